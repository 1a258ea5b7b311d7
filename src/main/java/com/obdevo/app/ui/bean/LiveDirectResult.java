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

        public String getLiveCourseName() {
            return liveCourseName;
        }

        public int getExamTypeId() {
            return examTypeId;
        }

        public int getChargeType() {
            return chargeType;
        }

        public double getPrice() {
            return price;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
