/*
 * Holds a study summary alongside examTypeId and projectType, as plain fields with getters and
 * setters and no logic.
 */
package com.obdevo.app.ui.bean;

public class LiveCourseTotalResult {

    private int examTypeId;
    private int projectType;
    private StudyBean study;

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

    /**
     * Four int counters with no rule tying them together; nothing links precent to studyCnt or
     * totalCnt, and each setter stores whatever it is given, with precent a whole number here.
     */
    public static class StudyBean {

        private int precent;
        private int sectionType;
        private int studyCnt;
        private int totalCnt;


        public int getPrecent() {
            return precent;
        }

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
}
