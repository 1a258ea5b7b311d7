/*
 * Pairs one answer entry with one sub-entry under examTypeId and projectType, both as nested
 * static classes with plain accessors. Unlike QuestionResultBean, none of these types implements
 * Serializable, so as they are, instances cannot go through Java serialization or be passed as a
 * Serializable extra.
 */
package com.obdevo.app.ui.bean;

public class ReplayAnsResult {

    /**
     * Both nested objects are null until set, so a caller reading answer and answerSub must check
     * each one separately.
     */
    private AnswerBean answer;
    private AnswerSubBean answerSub;
    private int examTypeId;

    private int projectType;

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public AnswerSubBean getAnswerSub() {
        return answerSub;
    }

    public void setAnswerSub(AnswerSubBean answerSub) {
        this.answerSub = answerSub;
    }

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

    /**
     * Has the fields of QuestionResultBean's MyAnswerListBean, minus mobile, username and
     * messsageType and plus sex; with no initializers, every field starts at zero or null.
     */
    public static class AnswerBean {

        private int agentId;
        private int agree;
        /**
         * This answerId and the one in AnswerSubBean are separate fields, and nothing in these
         * classes keeps them equal.
         */
        private int answerId;
        private int examTypeId;
        private String msg;
        /**
         * msgTime and msgTime1 are stored independently as a long and a String, with no conversion
         * here.
         */
        private long msgTime;
        private String msgTime1;
        private int readFlag;
        private int replayFlag;
        private int seq;
        private int sex;
        private int shareFlag;
        private int userId;

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getAgree() {
            return agree;
        }

        public void setAgree(int agree) {
            this.agree = agree;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public int getExamTypeId() {
            return examTypeId;
        }

        public void setExamTypeId(int examTypeId) {
            this.examTypeId = examTypeId;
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

        public int getReadFlag() {
            return readFlag;
        }

        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }

        public int getReplayFlag() {
            return replayFlag;
        }

        public void setReplayFlag(int replayFlag) {
            this.replayFlag = replayFlag;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(int shareFlag) {
            this.shareFlag = shareFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds one sub-entry: its own answerSubId, the answerId it carries, message text and time, a
     * replayType int and two name strings.
     */
    public static class AnswerSubBean {

        private int answerId;
        private int answerSubId;
        private String msg;
        private long msgTime;
        private String msgTime1;
        /**
         * replayType is a raw int with no defined values in this class.
         */
        private int replayType;
        /**
         * replayUserName and username are independent strings; both stay null until their setters
         * run.
         */
        private String replayUserName;
        /**
         * sex appears as a separate int in both AnswerBean and AnswerSubBean, and the two are not
         * linked.
         */
        private int sex;
        private String username;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
