/*
 * Checks two pieces of core app code under Robolectric. The first test seeds the "app" preferences
 * and reruns APP.onCreate, then compares APP's static fields and the look of a fresh JtitleView.
 * The second test feeds RxSubscribe parsed replies and thrown errors, and records which callback
 * each one reaches, in order.
 */
package com.obdevo.app;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.garraro.Jview.JtitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdevo.app.ui.bean.RxResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    // APP.onCreate restores the project choice ExamTypeAct saved, builds the client, reads the settings and title defaults
    @Test
    public void startRestoresProjectChoice() {
        APP app = (APP) RuntimeEnvironment.getApplication();
        // commit() writes at once, so the values are in place before onCreate reads them back.
        // They use the same keys that ExamTypeActTest's assertStored checks after a switch.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putInt("projectID", 1).putInt("examType", 12).putString("examName", "二级").commit();
        // Clearing the client first means the assertNotNull below can only pass if onCreate built
        // a new one, not because an earlier test left one behind.
        APP.apiService = null;
        app.onCreate();
        assertEquals(1, APP.projectID);
        assertEquals(12, APP.examType);
        assertEquals("二级", APP.examName);
        assertNotNull(APP.apiService);
        assertEquals("http://127.0.0.1:8090/", APP.htmlUrl);
        assertEquals("http://127.0.0.1:8090/pic/", APP.picUrl);

        // The view is created after onCreate so it picks up the defaults set there: child 1
        // visible, child 2 gone, background colorAPP.
        JtitleView title = new JtitleView(app);
        assertEquals(View.VISIBLE, title.getChildAt(1).getVisibility());
        assertEquals(View.GONE, title.getChildAt(2).getVisibility());
        assertEquals(app.getResources().getColor(R.color.colorAPP), ((ColorDrawable) title.getBackground()).getColor());
    }

    // RxSubscribe: success code -> _onNext(body), other code -> _onError(msg), thrown error -> readable message
    @Test
    public void subscriberPaths() {
        List<String> seen = new ArrayList<>();
        RxSubscribe<String> sub = new RxSubscribe<String>() {
            @Override
            protected void _onNext(String s) { seen.add("next " + s); }

            @Override
            protected void _onError(String message) { seen.add("error " + message); }
        };
        Gson gson = new Gson();
        // The TypeToken keeps the generic argument, so Gson builds an RxResult whose body is a
        // String rather than an untyped value.
        java.lang.reflect.Type type = new TypeToken<RxResult<String>>() { }.getType();
        sub.onNext(gson.<RxResult<String>>fromJson("{\"code\":200,\"msg\":\"ok\",\"body\":\"b\"}", type));
        sub.onNext(gson.<RxResult<String>>fromJson("{\"code\":401,\"msg\":\"请先登录\",\"body\":\"b\"}", type));
        sub.onError(new SocketTimeoutException());
        sub.onError(new IOException("refused"));
        sub.onError(new RuntimeException());
        // Traced in order: code 200 passes body "b"; code 401 passes its msg; a timeout maps to a
        // fixed text; an IOException passes its own message "refused"; a RuntimeException with no
        // message falls back to the general failure text.
        assertEquals(Arrays.asList("next b", "error 请先登录", "error 网络连接超时", "error refused", "error 网络连接失败"), seen);
    }
}
