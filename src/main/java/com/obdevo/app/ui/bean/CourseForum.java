package com.obdevo.app.ui.bean;

/**
 * The user's review of a course; forum is null when there is none yet.
 */
public class CourseForum {

    public static class BodyBean {

        private ForumBean forum;

        public ForumBean getForum() {
            return forum;
        }

        /**
         * grade runs 2..10 (two per star); remark is the text.
         */
        public static class ForumBean {

            private int grade;
            private String remark;

            public int getGrade() {
                return grade;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
