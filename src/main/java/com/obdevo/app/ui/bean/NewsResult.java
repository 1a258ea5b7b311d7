package com.obdevo.app.ui.bean;

import java.util.List;

/**
 * The notices of an exam type. A notice with both weixinRemark and weixinCode is a WeChat notice;
 * readStatus is 1 once the user has read it.
 */
public class NewsResult {

    private List<NewsBean> newList;

    public List<NewsBean> getNewList() {
        return newList;
    }

    public void setNewList(List<NewsBean> newList) {
        this.newList = newList;
    }

    public static class NewsBean {

        private int newMsgId;
        private String msgName;
        private String oneWord;
        private String imageUrl;
        private String msgContentUrl;
        private String weixinRemark;
        private String weixinCode;
        private int readStatus;

        public int getNewMsgId() {
            return newMsgId;
        }

        public void setNewMsgId(int newMsgId) {
            this.newMsgId = newMsgId;
        }

        public String getMsgName() {
            return msgName;
        }

        public void setMsgName(String msgName) {
            this.msgName = msgName;
        }

        public String getOneWord() {
            return oneWord;
        }

        public void setOneWord(String oneWord) {
            this.oneWord = oneWord;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMsgContentUrl() {
            return msgContentUrl;
        }

        public void setMsgContentUrl(String msgContentUrl) {
            this.msgContentUrl = msgContentUrl;
        }

        public String getWeixinRemark() {
            return weixinRemark;
        }

        public void setWeixinRemark(String weixinRemark) {
            this.weixinRemark = weixinRemark;
        }

        public String getWeixinCode() {
            return weixinCode;
        }

        public void setWeixinCode(String weixinCode) {
            this.weixinCode = weixinCode;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
