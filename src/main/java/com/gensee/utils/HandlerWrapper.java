/*
 * Wraps an Android Handler that may be absent, so callers can send or post without null checks.
 * Every method except postForce becomes a logged no-op while no handler is set.
 */
package com.gensee.utils;

import android.os.Handler;

public class HandlerWrapper {

    private Handler mHandler;

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * True once a non-null handler has been set.
     */
    public boolean isOk() {
        return (mHandler != null);
    }

    public void sendMessage(int what, Object obj) {
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(what, obj));
        } else {
            GenseeLog.w(onGetLogTag() + " there is a msg " + what + " arived,but the ui handler is null");
        }
    }

    public void sendMessageDelayed(int what, Object obj, long time) {
        if (mHandler != null) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(what, obj),
                    time);
        } else {
            GenseeLog.w(onGetLogTag() + " there is a msg " + what + " arived,but the ui handler is null");
        }
    }

    public void removeMessages(int what) {
        if (mHandler != null) {
            mHandler.removeMessages(what);
        } else {
            GenseeLog.w(onGetLogTag() + " there is a msg " + what + " arived,but the ui handler is null");
        }
    }

    public void post(Runnable runble) {
        if (mHandler != null) {
            mHandler.post(runble);
        } else {
            GenseeLog.w(onGetLogTag() + " post faild");
        }

    }

    /**
     * Unlike post, this runs the task at once on the calling thread when no handler is set, so the
     * work is not dropped. The field is read once into a local so that a concurrent
     * setHandler(null) cannot null it between the check and the post.
     */
    public void postForce(Runnable runble) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(runble);
        } else {
            runble.run();
        }
    }

    private String onGetLogTag() {
        return "HandlerWrapper";
    }
}
