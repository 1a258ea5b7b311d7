/*
 * Holds a project and the exam types offered under it, as Gson parses them from a reply. Each exam
 * type pairs a numeric id with a name.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

/**
 * A project and its exam types.
 */
public class ExamInfoResult {

    public static class ProjectBean {

        private int projectId;
        private List<ExamTypeListBean> examTypeList;

        public int getProjectId() {
            return projectId;
        }

        public List<ExamTypeListBean> getExamTypeList() {
            return examTypeList;
        }

        public static class ExamTypeListBean {

            /**
             * A numeric id, the same kind of value that ApiService sends as examType.
             */
            private int examTypeId;
            private String examTypeName;

            public int getExamTypeId() {
                return examTypeId;
            }

            public String getExamTypeName() {
                return examTypeName;
            }
        }
    }
}
