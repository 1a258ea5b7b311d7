/*
 * Holds the user's survey list from getExamList; each survey is ordered by its own compareTo.
 */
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

            public String getExamName() {
                return examName;
            }

            public long getStartDate() {
                return startDate;
            }

            public int getCnt() {
                return cnt;
            }

            /**
             * Comparisons are used instead of subtraction, so large values cannot overflow. For
             * example, start dates 200 and 100 give -1, so the later survey comes first. Equal
             * dates with ids 3 and 5 give -1, so id 3 comes first, and equal dates with equal ids
             * give 0.
             */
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
