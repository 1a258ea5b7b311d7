/*
 * Holds a reply-thread result: an exam type id and a project type as ints, plus a list of
 * MyAnswerSubListBean entries. Each entry is one message with its ids, text, two time fields, a
 * reply type and two user names. There is no logic here: every member is a getter or setter over a
 * private field.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

public class ReplayQuestionResult {

    private int examTypeId;
    private int projectType;
    /**
     * Stays null until setMyAnswerSubList runs. The getter hands back this same list, not a copy,
     * so changes made through it are seen by every holder of this result.
     */
    private List<MyAnswerSubListBean> myAnswerSubList;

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

    public List<MyAnswerSubListBean> getMyAnswerSubList() {
        return myAnswerSubList;
    }

    public void setMyAnswerSubList(List<MyAnswerSubListBean> myAnswerSubList) {
        this.myAnswerSubList = myAnswerSubList;
    }

    /**
     * One entry of the sub-list. It is static, so it can be created and filled without an
     * enclosing ReplayQuestionResult.
     */
    public static class MyAnswerSubListBean {
        /**
         * Starts at 1 rather than 0, so an entry keeps messageType 1 unless setMessageType is
         * called with another value.
         */
        private int messageType=1;
        private int answerId;
        private int answerSubId;
        private String msg;
        /**
         * msgTime is a long and msgTime1 a String. Each has its own setter, and nothing here keeps
         * the two in step.
         */
        private long msgTime;
        private String msgTime1;
        private int replayType;
        private String replayUserName;
        private String username;

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public int getAnswerSubId() {
            return answerSubId;
        }

        public void setAnswerSubId(int answerSubId) {
            this.answerSubId = answerSubId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(long msgTime) {
            this.msgTime = msgTime;
        }

        public String getMsgTime1() {
            return msgTime1;
        }

        public void setMsgTime1(String msgTime1) {
            this.msgTime1 = msgTime1;
        }

        public int getReplayType() {
            return replayType;
        }

        public void setReplayType(int replayType) {
            this.replayType = replayType;
        }

        public String getReplayUserName() {
            return replayUserName;
        }

        public void setReplayUserName(String replayUserName) {
            this.replayUserName = replayUserName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
