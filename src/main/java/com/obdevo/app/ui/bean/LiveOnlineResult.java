package com.obdevo.app.ui.bean;

/**
 * Online courses by subject; only the types are used here.
 */
public class LiveOnlineResult {

    public static class SubjectListBean {
    }
}
