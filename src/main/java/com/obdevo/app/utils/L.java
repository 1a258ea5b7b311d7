/*
 * Static logging helpers that pass a string to the Logger library only while APP.isDebug is true,
 * so release builds log nothing.
 */
package com.obdevo.app.utils;

import com.orhanobut.logger.Logger;
import com.obdevo.app.APP;

/**
 * 日志类型
 */
public class L {

    public static void e(String str) {
        if (APP.isDebug)
            Logger.e(str);
    }

    public static void w(String str) {
        if (APP.isDebug)
            Logger.w(str);
    }

    public static void i(String str) {
        if (APP.isDebug)
            Logger.i(str);
    }

    public static void d(String str) {
        if (APP.isDebug)
            Logger.d(str);
    }

    /**
     * Hands the string to Logger.json for formatted JSON output.
     */
    public static void Json(String str) {
        if (APP.isDebug)
            Logger.json(str);
    }
}
