/*
 * Groups a study summary and a list of per-course study records under examTypeId and projectType.
 * Both nested types are static, so each can be created on its own and filled through setters. None
 * of the classes computes or checks anything.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

public class OnlineRecordResult {

    private int examTypeId;
    private int projectType;
    private StudyBean study;
    /**
     * Null until setLiveCourseStudyList is called; the getter returns the stored list itself, so
     * changes made to it are seen through this object.
     */
    private List<LiveCourseStudyListBean> liveCourseStudyList;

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

    public StudyBean getStudy() {
        return study;
    }

    public void setStudy(StudyBean study) {
        this.study = study;
    }

    public List<LiveCourseStudyListBean> getLiveCourseStudyList() {
        return liveCourseStudyList;
    }

    public void setLiveCourseStudyList(List<LiveCourseStudyListBean> liveCourseStudyList) {
        this.liveCourseStudyList = liveCourseStudyList;
    }

    /**
     * Adds studyCnt2, studyCnt3 and precent2 to the counters held by LiveCourseTotalResult's
     * StudyBean, and holds precent as a double.
     */
    public static class StudyBean {

        private int studyCnt2;
        private int studyCnt3;
        private double precent2;

        private double precent;
        private int sectionType;
        private int studyCnt;
        private int totalCnt;

        public int getStudyCnt2() {
            return studyCnt2;
        }

        public void setStudyCnt2(int studyCnt2) {
            this.studyCnt2 = studyCnt2;
        }

        public int getStudyCnt3() {
            return studyCnt3;
        }

        public void setStudyCnt3(int studyCnt3) {
            this.studyCnt3 = studyCnt3;
        }

        public double getPrecent2() {
            return precent2;
        }

        public void setPrecent2(double precent2) {
            this.precent2 = precent2;
        }

        public double getPrecent() {
            return precent;
        }

        /**
         * The setter takes an int while the field and getter use double, so through it precent
         * gets whole numbers only: 45 is read back as 45.0, whereas precent2 has a double setter
         * and can hold 45.5.
         */
        public void setPrecent(int precent) {
            this.precent = precent;
        }

        public int getSectionType() {
            return sectionType;
        }

        public void setSectionType(int sectionType) {
            this.sectionType = sectionType;
        }

        public int getStudyCnt() {
            return studyCnt;
        }

        public void setStudyCnt(int studyCnt) {
            this.studyCnt = studyCnt;
        }

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }

    }

    /**
     * One study record per list entry, with ids, a course name, message text and three separate
     * length counters.
     */
    public static class LiveCourseStudyListBean {

        private int courseId;
        private String courseName;
        private int courseStudyRecordId;
        private String msg;
        /**
         * msgLength, msgLength2 and msgLength3 are three independent ints, and none is computed
         * from msg.
         */
        private int msgLength;
        private int msgLength2;
        private int msgLength3;
        /**
         * msgTime is a long and msgTime1 a String; the two are stored independently and nothing
         * here converts one into the other.
         */
        private long msgTime;
        private String msgTime1;
        private int sectionId;
        private int userId;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseStudyRecordId() {
            return courseStudyRecordId;
        }

        public void setCourseStudyRecordId(int courseStudyRecordId) {
            this.courseStudyRecordId = courseStudyRecordId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMsgLength() {
            return msgLength;
        }

        public void setMsgLength(int msgLength) {
            this.msgLength = msgLength;
        }

        public int getMsgLength2() {
            return msgLength2;
        }

        public void setMsgLength2(int msgLength2) {
            this.msgLength2 = msgLength2;
        }

        public int getMsgLength3() {
            return msgLength3;
        }

        public void setMsgLength3(int msgLength3) {
            this.msgLength3 = msgLength3;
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

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
