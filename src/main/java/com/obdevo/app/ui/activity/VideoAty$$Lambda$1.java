/*
 * Adapts a VideoAty to BaseActivity.OnBackListener: each back callback calls that activity's
 * _lambda$onCreate$0, and lambdaFactory$ builds a fresh wrapper on every call.
 */
package com.obdevo.app.ui.activity;

import com.garraro.Jbase.BaseActivity;

import java.lang.invoke.LambdaForm$Hidden;

final class VideoAty$$Lambda$1 implements BaseActivity.OnBackListener {
    private final VideoAty arg$1;

    private VideoAty$$Lambda$1(VideoAty videoAty) {
        this.arg$1 = videoAty;
    }

    public static BaseActivity.OnBackListener lambdaFactory$(VideoAty videoAty) {
        return new VideoAty$$Lambda$1(videoAty);
    }

    @LambdaForm$Hidden
    public void onBackLister() {
        this.arg$1._lambda$onCreate$0();
    }
}
