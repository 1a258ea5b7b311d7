/*
 * Returns 1 if the global VIP info has any entry whose exam type id equals the argument, and 0
 * otherwise, including when no VIP info has been loaded yet.
 */
package com.obdevo.app.utils;

import android.util.Log;

import com.obdevo.app.APP;

public class CheckVipUtils {
    public static int isVip( int examTypeId) {
        int vipStatus = 0;
        if(APP.vipInfoResult != null) {
            for (int i = 0 ; i < APP.vipInfoResult.getVipInfoList().size() ; i++) {
                if (APP.vipInfoResult.getVipInfoList().get(i).getExamTypeId() == examTypeId) {
                    vipStatus = 1;
                }
            }
        }else {
            vipStatus = 0;
            Log.e("vipStatus----",vipStatus+"    "+examTypeId);
        }
        Log.e("vipStatus",vipStatus+"    "+examTypeId);
        return vipStatus;
    }
}
