/*
 * Turns orientation angles, sent as messages by OrientationSensorListener, into a requested screen
 * orientation for the activity passed to the constructor. Each band within 10 degrees of 0, 90,
 * 180 or 270 selects one orientation. Angles between bands leave the orientation unchanged. The
 * static flags are shared by every instance and gate the portrait and landscape choices.
 */
package com.obdevo.app.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

public class ChangeOrientationHandler extends Handler {
	/** 判断是否可以竖屏*/
	public static boolean canShu = true;
	/** 判断是否可以横屏*/
	public static boolean canHeng = true;
	private Activity activity;

	public ChangeOrientationHandler(Activity ac) {
		activity = ac;
	}

	/**
	 * 注意：这个方法使用了主线程，不要在这里面进行耗时的操作
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == OrientationSensorListener.ORIENTATION && msg.arg1 != -1) {

			int orientation = msg.arg1;
			// 0表示正方向
			// 90表示左横向
			// 180表示向上反转
			// 270表示右横向

			//根据角度变换屏幕旋转方向
			if (orientation > 80 && orientation < 100) { // 左横向
				if (canHeng) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				}
			} else if (orientation > 170 && orientation < 190) { // 向上反转
				if (canShu) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
				}

			} else if (orientation > 260 && orientation < 280) { // 右横向
				if (canHeng) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}

			} else if ((orientation > 350 || orientation < 10)) { // 正方向
				if (canShu) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		}
		super.handleMessage(msg);
	}
}
