/*
 * Pairs an attachment URL prefix string with an exam type id, each a plain field with a getter and
 * setter and no checks.
 */
package com.obdevo.app.ui.bean;

public class httpBean {

    private String attachPrefixUrl;
    private int examTypeId;

    public String getAttachPrefixUrl() {
        return attachPrefixUrl;
    }

    public void setAttachPrefixUrl(String attachPrefixUrl) {
        this.attachPrefixUrl = attachPrefixUrl;
    }

    public int getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(int examTypeId) {
        this.examTypeId = examTypeId;
    }
}
