/*
 * Holds an online course's outline: a list of chapters, each with its own list of sections,
 * exposed only through getters. With no setters or constructors, the fields are filled from
 * outside, and any list left unfilled stays null, so code walking chapters and then sections must
 * allow for that.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

/**
 * An online course: its chapters, each with its sections. sectionType 0 is a video (timeLength in
 * minutes), 1 a document.
 */
public class OnlineDetailsResult {

    private List<ChapterListBean> chapterList;

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public static class ChapterListBean {

        private String chapterName;
        private List<SectionListBean> sectionList;

        public String getChapterName() {
            return chapterName;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        /**
         * sectionId is the only numeric key in the outline; chapters carry a name but no id.
         */
        public static class SectionListBean {

            private int sectionId;
            private String sectionName;
            private int sectionType;
            private int timeLength;

            public int getSectionId() {
                return sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public int getSectionType() {
                return sectionType;
            }

            public int getTimeLength() {
                return timeLength;
            }
        }
    }
}
