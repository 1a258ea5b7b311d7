/*
 * Robolectric tests of helpers in utils: minute counting in CountUtils, the VIP check, the L
 * logger, AudioUtil volume and brightness, angle-to-orientation handling in
 * ChangeOrientationHandler and OrientationSensorListener, and HTTPutils' project update and
 * city-name lookup. Several of these read static fields on APP or ChangeOrientationHandler, so the
 * After method puts those statics back to the values the other tests expect. results collects the
 * HTTPutils callback's outcomes so a test can poll for them.
 */
package com.obdevo.app.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import com.google.gson.Gson;
import com.obdevo.app.APP;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.bean.CityResult;
import com.obdevo.app.ui.bean.VipInfoResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.*;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Filled by the HTTPutils callback; updateProjectAndError polls its size until each expected
     * call has arrived.
     */
    private final List<String> results = new ArrayList<>();

    @After
    public void reset() {
        APP.vipInfoResult = null;
        APP.provinceBeanList = null;
        // Restored because logsOnlyInDebug turns it off, and the orientation flags because
        // anglesToOrientations clears them.
        APP.isDebug = true;
        ChangeOrientationHandler.canHeng = true;
        ChangeOrientationHandler.canShu = true;
    }

    // minutes from "mm:ss": leading zero, cap at the length, +1 when the last character isn't 0, 0 on bad input
    @Test
    public void countMinutes() {
        // "05:31" gives 5 whole minutes, plus 1 because the last character is '1', so 6; "05:30"
        // ends in '0' and stays 5.
        assertEquals(6, CountUtils.getMin("05:31", 60));
        assertEquals(5, CountUtils.getMin("05:30", 60));
        // "12:31" with a length of 10 is capped at 10, then +1 for the '1', giving 11.
        assertEquals(11, CountUtils.getMin("12:31", 10));
        assertEquals(0, CountUtils.getMin("x", 60));
    }

    // not VIP while nothing is loaded; VIP only for the exam types in the loaded list
    @Test
    public void vipByExamType() {
        // With nothing loaded, APP.vipInfoResult is null and the answer is 0.
        assertEquals(0, CheckVipUtils.isVip(12));
        // Only exam type 12 is listed, so 12 gives 1 and 11 gives 0.
        APP.vipInfoResult = new Gson().fromJson("{\"vipInfoList\":[{\"examTypeId\":12}]}", VipInfoResult.class);
        assertEquals(1, CheckVipUtils.isVip(12));
        assertEquals(0, CheckVipUtils.isVip(11));
    }

    // L logs through Logger only when APP.isDebug
    @Test
    public void logsOnlyInDebug() {
        L.e("shown-line");
        APP.isDebug = false;
        L.e("hidden-line");
        String all = "";
        // Joins every message Robolectric captured from the log so either line can be looked for.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) all += item.msg + "\n";
        assertTrue(all.contains("shown-line"));
        assertFalse(all.contains("hidden-line"));
    }

    // the player's volume (up to the stream maximum) and brightness (never below 10 of 255)
    @Test
    public void volumeAndBrightness() {
        // A plain activity supplies both a context for AudioUtil and a window for the brightness
        // calls.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AudioUtil audio = AudioUtil.getInstance(a.getBaseContext());
        int max = audio.getMediaMaxVolume();
        assertTrue(max > 0);
        audio.setMediaVolume(max);
        assertEquals(max, audio.getMediaVolume());
        audio.setMediaVolume(0);
        assertEquals(0, audio.getMediaVolume());

        Window w = a.getWindow();
        // Brightness on a 0 to 255 scale becomes screenBrightness value/255: 128 gives about
        // 0.502.
        audio.setBrightness(w, 128);
        assertEquals(128 / 255f, w.getAttributes().screenBrightness, 0.001);
        // 0 is raised to the floor of 10, so about 0.039.
        audio.setBrightness(w, 0);
        assertEquals(10 / 255f, w.getAttributes().screenBrightness, 0.001);
    }

    // angles to requested orientations; -1 and in-between angles are ignored; canHeng/canShu block their turns
    @Test
    public void anglesToOrientations() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ChangeOrientationHandler h = new ChangeOrientationHandler(a);
        // 90 maps to reverse landscape, 180 to reverse portrait, 270 to landscape and 355 to
        // portrait; -1 and 45 must leave the last request, portrait, as it was.
        int[][] cases = {{90, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE}, {180, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {270, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE}, {355, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
                {-1, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}, {45, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}};
        for (int[] c : cases) {
            // handleMessage is called directly with what 888 and the angle in arg1, so no looper
            // has to run.
            h.handleMessage(h.obtainMessage(888, c[0], 0));
            assertEquals("angle " + c[0], c[1], a.getRequestedOrientation());
        }
        // With canHeng off, 270 no longer turns to landscape and portrait stays.
        ChangeOrientationHandler.canHeng = false;
        h.handleMessage(h.obtainMessage(888, 270, 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // With canShu off, 180 no longer turns to reverse portrait.
        ChangeOrientationHandler.canShu = false;
        h.handleMessage(h.obtainMessage(888, 180, 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    // accelerometer readings become message 888 with the angle: upright 0, turned left 90, flat -1
    @Test
    public void accelerometerToAngle() {
        List<Integer> angles = new ArrayList<>();
        // Records the angle from each message 888 the listener sends.
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 888) angles.add(msg.arg1);
            }
        };
        OrientationSensorListener listener = new OrientationSensorListener(h);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Gravity along +y (upright) should give 0, along -x (turned left) 90, and along z (lying
        // flat) -1.
        for (float[] v : new float[][]{{0, 9.8f, 0}, {-9.8f, 0, 0}, {0, 0, 9.8f}})
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(v).build());
        // The listener sends messages rather than calling the handler, so the looper is drained
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 90, -1), angles);
    }

    // updateProject reaches the server and calls back on the main thread; a server error gives its msg
    @Test
    public void updateProjectAndError() throws Exception {
        ApiServer s = TestSupport.signIn();
        HTTPutils.OnTaskClick callback = new HTTPutils.OnTaskClick() {
            // Records whether the success callback ran on the main looper.
            public void onSuccess(Object o) { results.add("ok main=" + (Looper.myLooper() == Looper.getMainLooper())); }
            public void onError(String ex) { results.add("error " + ex); }
        };
        HTTPutils.updateProject(ApiServer.MOBILE, ApiServer.PROJECT_ID, ApiServer.EXAM_TYPE_2, callback);
        TestSupport.waitFor(() -> results.size() == 1);
        assertEquals("ok main=true", results.get(0));
        // The server's user now carries the new project and exam type.
        assertEquals(ApiServer.PROJECT_ID, s.user().projectId);
        assertEquals(ApiServer.EXAM_TYPE_2, s.user().examType);

        // With the user gone the server answers with an error, and its message reaches onError
        // unchanged.
        s.users.remove(ApiServer.MOBILE);
        HTTPutils.updateProject(ApiServer.MOBILE, ApiServer.PROJECT_ID, ApiServer.EXAM_TYPE_1, callback);
        TestSupport.waitFor(() -> results.size() == 2);
        assertEquals("error 用户不存在", results.get(1));
    }

    // the saved city code's name from APP.provinceBeanList; "" when no list or no saved code
    @Test
    public void addressName() {
        // A code is saved while no province list is loaded, so the lookup returns "".
        APP.shared.edit().putString(HTTPutils.CITY_CODE, "3202").commit();
        assertEquals("", HTTPutils.getAddressName());
        // One province with two cities; the saved 3202 selects 无锡.
        APP.provinceBeanList = new Gson().fromJson("{\"provList\":[{\"provinceCode\":\"32\",\"cityList\":["
                + "{\"cityCode\":\"3201\",\"cityName\":\"南京\"},{\"cityCode\":\"3202\",\"cityName\":\"无锡\"}]}]}", CityResult.class).getProvList();
        assertEquals("无锡", HTTPutils.getAddressName());
        // With the list loaded but no saved code, the result is "" again.
        APP.shared.edit().remove(HTTPutils.CITY_CODE).commit();
        assertEquals("", HTTPutils.getAddressName());
    }
}
