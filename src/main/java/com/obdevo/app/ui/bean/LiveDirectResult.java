package com.obdevo.app.ui.bean;

import java.io.Serializable;

/**
 * Live courses. LiveCourseListBean travels in an Intent, so it is Serializable.
 */
public class LiveDirectResult {

    /**
     * chargeType 0 is free, any other value is for members.
     */
    public static class LiveCourseListBean implements Serializable {

        private int liveCourseId;
        private String liveCourseName;
        private int examTypeId;
        private int chargeType;
        private double price;
        private String pictureUrl;

        public int getLiveCourseId() {
            return liveCourseId;
        }

        public void setLiveCourseId(int liveCourseId) {
            this.liveCourseId = liveCourseId;
        }

        public String getLiveCourseName() {
            return liveCourseName;
        }

        public void setLiveCourseName(String liveCourseName) {
            this.liveCourseName = liveCourseName;
        }

        public int getExamTypeId() {
            return examTypeId;
        }

        public void setExamTypeId(int examTypeId) {
            this.examTypeId = examTypeId;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
