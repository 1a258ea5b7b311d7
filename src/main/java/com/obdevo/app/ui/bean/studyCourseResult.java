/*
 * Holds a course-study result: an exam type id, a project type, and two independent lists. One
 * list holds CourseStudyListBean records and the other StudyListBean progress figures. The outer
 * getters and setters store and return the lists by reference, and neither list is derived from
 * the other. The nested classes are static field holders with no logic.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

public class studyCourseResult {

    private int examTypeId;
    private int projectType;
    /**
     * Both lists start null and stay null until their own setters run, so a reader must check each
     * one separately. Setting one never touches the other.
     */
    private List<CourseStudyListBean> courseStudyList;
    private List<StudyListBean> studyList;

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

    public List<CourseStudyListBean> getCourseStudyList() {
        return courseStudyList;
    }

    public void setCourseStudyList(List<CourseStudyListBean> courseStudyList) {
        this.courseStudyList = courseStudyList;
    }

    public List<StudyListBean> getStudyList() {
        return studyList;
    }

    public void setStudyList(List<StudyListBean> studyList) {
        this.studyList = studyList;
    }

    /**
     * One course-study record: ids for the course, the record, the section and the user, plus a
     * course name, a message, three length values and two time fields.
     */
    public static class CourseStudyListBean {

        private int courseId;
        private String courseName;
        private int courseStudyRecordId;
        private String msg;
        /**
         * msgLength and msgLength2 are ints, but msgLength3 is a double. In
         * studyTestResult.TestStudyListBean all three are ints, so copying msgLength3 from this
         * type into that one needs an explicit cast from double to int.
         */
        private int msgLength;
        private int msgLength2;
        private double msgLength3;
        /**
         * Time is carried twice, as a long and as a String, each with its own setter. Nothing here
         * derives one from the other.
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

        public double getMsgLength3() {
            return msgLength3;
        }

        public void setMsgLength3(double msgLength3) {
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

    /**
     * Same field names as SchoolRecordResult.StudyListBean, but precent is a double here. A value
     * such as 37.5 is kept as is, where the int version holds whole numbers only.
     */
    public static class StudyListBean {

        private double precent;
        private int sectionType;
        private int studyCnt;
        private int totalCnt;

        public double getPrecent() {
            return precent;
        }

        public void setPrecent(double precent) {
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
}
