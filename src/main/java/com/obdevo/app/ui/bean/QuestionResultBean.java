/*
 * Wraps a body holding examTypeId, projectType and a list of answer entries, each with ids, flags,
 * sender details and message text. Every level implements Serializable so the whole tree can be
 * serialized together. Each nested class added later must implement it too, or Java serialization
 * of the tree fails.
 */
package com.obdevo.app.ui.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionResultBean implements Serializable{

    /**
     * Null until set; callers reach the list through getBody().getMyAnswerList() and must handle
     * either step being null.
     */
    private BodyBean body;


    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable{

        private int examTypeId;

        private int projectType;
        /**
         * The getter returns the stored list itself, not a copy.
         */
        private List<MyAnswerListBean> myAnswerList;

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

        public List<MyAnswerListBean> getMyAnswerList() {
            return myAnswerList;
        }

        public void setMyAnswerList(List<MyAnswerListBean> myAnswerList) {
            this.myAnswerList = myAnswerList;
        }

        public static class MyAnswerListBean implements Serializable{

            /**
             * Starts at 1 for each new instance rather than 0, so an entry keeps type 1 unless
             * setMesssageType runs or deserialization restores another value.
             */
            private int messsageType=1;   //消息类型

            private int agentId;
            private int agree;
            private int answerId;
            private int examTypeId;
            private String mobile;
            private String msg;
            /**
             * msgTime as a long and msgTime1 as a String are kept side by side with no conversion
             * between them.
             */
            private long msgTime;
            private String msgTime1;
            /**
             * readFlag, replayFlag and shareFlag are plain ints with no constants here defining
             * their values.
             */
            private int readFlag;
            private int replayFlag;
            private int seq;
            private int shareFlag;
            private int userId;
            private String username;

            public int getMesssageType() {
                return messsageType;
            }

            public void setMesssageType(int messsageType) {
                this.messsageType = messsageType;
            }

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
