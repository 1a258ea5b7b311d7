/*
 * Holds study-progress figures: an exam type id, a project type, and a list of StudyListBean
 * entries. Each entry has an int precent, a section type, a study count and a total count. There
 * are only getters and setters; nothing is computed or checked.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

public class SchoolRecordResult {

    private int examTypeId;
    private int projectType;
    /**
     * Null until setStudyList runs; the getter returns this exact list.
     */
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

    public List<StudyListBean> getStudyList() {
        return studyList;
    }

    public void setStudyList(List<StudyListBean> studyList) {
        this.studyList = studyList;
    }

    public static class StudyListBean {

        /**
         * This is an int, while the same-named field in studyCourseResult.StudyListBean is a
         * double. The two nested types are therefore distinct and cannot be assigned to each
         * other.
         */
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
