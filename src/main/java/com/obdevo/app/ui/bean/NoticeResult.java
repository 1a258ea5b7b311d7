/*
 * Carries examTypeId, projectType and a nested ReadNotifyBean with two int status values; every
 * member is a plain accessor with no checks.
 */
package com.obdevo.app.ui.bean;

public class NoticeResult {

    private int examTypeId;
    private int projectType;
    private ReadNotifyBean readNotify;

    public int getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(int examTypeId) {
        this.examTypeId = examTypeId;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public ReadNotifyBean getReadNotify() {
        return readNotify;
    }

    public void setReadNotify(ReadNotifyBean readNotify) {
        this.readNotify = readNotify;
    }

    /**
     * Both statuses are raw ints that read as 0 until set; no constants or range checks here give
     * them meaning.
     */
    public static class ReadNotifyBean {

        private int answerStatus;
        private int msgStatus;

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }
    }
}
