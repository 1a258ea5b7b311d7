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

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public List<ExamTypeListBean> getExamTypeList() {
            return examTypeList;
        }

        public void setExamTypeList(List<ExamTypeListBean> examTypeList) {
            this.examTypeList = examTypeList;
        }

        public static class ExamTypeListBean {

            private int examTypeId;
            private String examTypeName;

            public int getExamTypeId() {
                return examTypeId;
            }

            public void setExamTypeId(int examTypeId) {
                this.examTypeId = examTypeId;
            }

            public String getExamTypeName() {
                return examTypeName;
            }

            public void setExamTypeName(String examTypeName) {
                this.examTypeName = examTypeName;
            }
        }
    }
}
