/*
 * Holds a test-study result: an exam type id, a project type, one StudyBean summary and a list of
 * TestStudyListBean records. The summary carries two doubles (precent and precent2), a section
 * type, three counters and a total. Each record carries course, section and user ids, a message,
 * three int lengths and two time fields. No method computes anything: each one reads or writes a
 * field, and the study object and the list are returned by reference.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

public class studyTestResult {

    private int examTypeId;
    private int projectType;
    /**
     * A single object rather than a list, and null until setStudy runs.
     */
    private StudyBean study;
    /**
     * Null until setTestStudyList runs; the getter returns this same list, not a copy.
     */
    private List<TestStudyListBean> testStudyList;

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

    public List<TestStudyListBean> getTestStudyList() {
        return testStudyList;
    }

    public void setTestStudyList(List<TestStudyListBean> testStudyList) {
        this.testStudyList = testStudyList;
    }

    /**
     * Summary figures: counters studyCnt2, studyCnt3 and studyCnt4 beside totalCnt, plus the
     * doubles precent and precent2. No method relates the counters to the total or to each other.
     */
    public static class StudyBean {

        private double precent;
        private double precent2;
        private int sectionType;
        private int studyCnt2;
        private int studyCnt3;
        private int studyCnt4;
        private int totalCnt;

        public void setStudyCnt2(int studyCnt2) {
            this.studyCnt2 = studyCnt2;
        }

        public int getStudyCnt3() {
            return studyCnt3;
        }

        public void setStudyCnt3(int studyCnt3) {
            this.studyCnt3 = studyCnt3;
        }

        public int getStudyCnt4() {
            return studyCnt4;
        }

        public void setStudyCnt4(int studyCnt4) {
            this.studyCnt4 = studyCnt4;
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

        public void setPrecent(double precent) {
            this.precent = precent;
        }

        public int getSectionType() {
            return sectionType;
        }

        public void setSectionType(int sectionType) {
            this.sectionType = sectionType;
        }

        public int getStudyCnt2() {
            return studyCnt2;
        }

        public void setStudyCnt(int studyCnt) {
            this.studyCnt2 = studyCnt;
        }

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }
    }

    /**
     * One record of the test list. It has the same shape as studyCourseResult.CourseStudyListBean,
     * except that msgLength3 is an int here.
     */
    public static class TestStudyListBean {

        private int courseId;
        private String courseName;
        private int courseStudyRecordId;
        private String msg;
        private int msgLength;
        private int msgLength2;
        private int msgLength3;
        /**
         * The long and the String time fields are set independently, so one can be filled while
         * the other is left at its default.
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
