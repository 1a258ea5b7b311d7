package com.obdevo.app.ui.bean;

import java.util.List;

/**
 * The user's surveys.
 */
public class ExamListResult {

    public static class BodyBean {

        private List<ExamListBean> examList;

        public List<ExamListBean> getExamList() {
            return examList;
        }

        public void setExamList(List<ExamListBean> examList) {
            this.examList = examList;
        }

        /**
         * One survey; cnt is how many times the user has done it. Sorts newest start date first,
         * then by id.
         */
        public static class ExamListBean implements Comparable<ExamListBean> {

            private int examId;
            private String examName;
            private long startDate;
            private int cnt;

            public int getExamId() {
                return examId;
            }

            public void setExamId(int examId) {
                this.examId = examId;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public long getStartDate() {
                return startDate;
            }

            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }

            @Override
            public int compareTo(ExamListBean o) {
                if (startDate != o.startDate) {
                    return startDate > o.startDate ? -1 : 1;
                }
                return examId < o.examId ? -1 : (examId == o.examId ? 0 : 1);
            }
        }
    }
}
