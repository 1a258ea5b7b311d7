package com.garraro.Jutils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * System bar helpers.
 */
public class SysUtils {

    /** Paints the window's status bar in the given colour (Android 5.0 and later). */
    public static void setSTATUScolor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
