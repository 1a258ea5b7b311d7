/*
 * Adapts a VideoAty to View.OnClickListener: each click passes the clicked view to that activity's
 * _lambda$onCreate$1, and lambdaFactory$ returns a new wrapper per call.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class VideoAty$$Lambda$2 implements View.OnClickListener {
    private final VideoAty arg$1;

    private VideoAty$$Lambda$2(VideoAty videoAty) {
        this.arg$1 = videoAty;
    }

    public static View.OnClickListener lambdaFactory$(VideoAty videoAty) {
        return new VideoAty$$Lambda$2(videoAty);
    }

    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$onCreate$1(view);
    }
}
