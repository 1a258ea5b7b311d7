/*
 * Adapts a VideoAty to SweetDialog.OnSweetClick: a click hands the dialog that fired it to the
 * activity's _lambda$showtitleDialog$3, and lambdaFactory$ builds a new wrapper each time it is
 * called.
 */
package com.obdevo.app.ui.activity;

import com.obdevo.app.utils.SweetDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class VideoAty$$Lambda$4 implements SweetDialog.OnSweetClick {
    private final VideoAty arg$1;

    private VideoAty$$Lambda$4(VideoAty videoAty) {
        this.arg$1 = videoAty;
    }

    public static SweetDialog.OnSweetClick lambdaFactory$(VideoAty videoAty) {
        return new VideoAty$$Lambda$4(videoAty);
    }

    @LambdaForm$Hidden
    public void onClick(SweetDialog sweetDialog) {
        this.arg$1._lambda$showtitleDialog$3(sweetDialog);
    }
}
