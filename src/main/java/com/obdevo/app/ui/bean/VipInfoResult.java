package com.obdevo.app.ui.bean;

import java.util.List;

/**
 * The exam types the user has paid for.
 */
public class VipInfoResult {

    private List<VipInfoListBean> vipInfoList;

    public List<VipInfoListBean> getVipInfoList() {
        return vipInfoList;
    }

    public static class VipInfoListBean {

        private int examTypeId;

        public int getExamTypeId() {
            return examTypeId;
        }
    }
}
