package com.obdevo.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.obdevo.app.ui.bean.ExamInfoResult;
import com.obdevo.app.ui.bean.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.ApiServer;

/** Runs the API stand-in for the tests and signs its test user in as the sign-in screen does. */
public final class TestSupport {

    private static ApiServer server;

    private TestSupport() {
    }

    /** The running stand-in on the port config.xml names, with fresh data. */
    public static ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start(8090);
        } else {
            server.reseed();
        }
        return server;
    }

    /** Fresh stand-in data; APP holds its user, the project and the first exam type. */
    public static ApiServer signIn() throws Exception {
        // ButterKnife turns its click listeners back on by a post that a test may have left unrun.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ApiServer s = server();
        ApiServer.User user = s.user();
        Gson gson = new Gson();
        APP.userInfo = gson.fromJson("{\"body\":{\"token\":\"" + user.token + "\",\"user\":{\"userid\":" + user.userid
                + ",\"mobile\":\"" + user.mobile + "\",\"smsReceive\":" + user.smsReceive + ",\"notify\":" + user.notify + "}}}",
                UserInfo.class);
        APP.examInfoBean = gson.fromJson("{\"projectId\":" + ApiServer.PROJECT_ID + ",\"examTypeList\":["
                + "{\"examTypeId\":" + ApiServer.EXAM_TYPE_1 + ",\"examTypeName\":\"" + s.examTypes.get(ApiServer.EXAM_TYPE_1) + "\"},"
                + "{\"examTypeId\":" + ApiServer.EXAM_TYPE_2 + ",\"examTypeName\":\"" + s.examTypes.get(ApiServer.EXAM_TYPE_2) + "\"}]}",
                ExamInfoResult.ProjectBean.class);
        APP.projectID = ApiServer.PROJECT_ID;
        APP.examType = ApiServer.EXAM_TYPE_1;
        APP.examName = s.examTypes.get(ApiServer.EXAM_TYPE_1);
        APP.vipInfoResult = null;
        APP.provinceBeanList = null;
        return s;
    }

    /** A finger drag of dy dp (down > 0, up < 0) on the view, then the main looper idled. */
    public static void drag(View layout, int dy) {
        float d = layout.getResources().getDisplayMetrics().density, x = 50 * d, y = 150 * d;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy * d / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy * d, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy * d, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the steps while the stand-in is held, so their requests wait; then lets the replies come
     * and returns what the main thread threw meanwhile (on a device, a crash).
     */
    public static List<Throwable> crashesWhileHeld(ApiServer server, Runnable steps) throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            synchronized (server) {
                steps.run();
            }
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(old);
        }
        return crashes;
    }

    /** Idles the main looper until the condition holds (server calls run on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
