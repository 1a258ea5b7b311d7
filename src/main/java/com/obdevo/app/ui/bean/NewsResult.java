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

        public String getMsgName() {
            return msgName;
        }

        public String getOneWord() {
            return oneWord;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMsgContentUrl() {
            return msgContentUrl;
        }

        public String getWeixinRemark() {
            return weixinRemark;
        }

        public String getWeixinCode() {
            return weixinCode;
        }

        public int getReadStatus() {
            return readStatus;
        }
    }
}
