/*
 * Tests DetailsFragmentAty2, whose "type" extra picks the fragment shown in fram_details. "html"
 * and "image" load the "url" extra into a WebView, with zoom turned on only for "image". "about"
 * shows Personal_aboutFragment with the app name and version. The screen also registers an
 * accelerometer listener that sets the requested orientation from each reading, and removes the
 * listener when the activity is destroyed. Every test starts signed in through TestSupport.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.garraro.Jview.JtitleView;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.fragment.HtmlFragment;
import com.obdevo.app.ui.fragment.Personal_aboutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class DetailsFragmentAty2Test {

    /**
     * Robolectric's WebView shadow records the URL passed to it, so the assertions compare against
     * this exact string.
     */
    private static final String URL = "http://127.0.0.1:8090/notice/2.html";

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
    }

    /**
     * The controller is returned before setup so a test can add a sensor before the activity's
     * lifecycle runs.
     */
    private ActivityController<DetailsFragmentAty2> build(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsFragmentAty2.class)
                .putExtra("type", type).putExtra("name", "报名通知").putExtra("url", URL);
        return Robolectric.buildActivity(DetailsFragmentAty2.class, intent);
    }

    private Fragment shown(DetailsFragmentAty2 aty) {
        return aty.getSupportFragmentManager().findFragmentById(R.id.fram_details);
    }

    @Test
    public void htmlPageShowsTitleAndUrlAndBackFinishes() {
        DetailsFragmentAty2 aty = build("html").setup().get();
        JtitleView title = aty.findViewById(R.id.title);
        assertEquals("报名通知", ((TextView) title.getChildAt(0)).getText().toString());
        assertTrue(shown(aty) instanceof HtmlFragment);
        WebView web = aty.findViewById(R.id.web_html);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().supportZoom());
        // Child 1 of the title is the back control, and clicking it finishes the activity.
        title.getChildAt(1).performClick();
        assertTrue(aty.isFinishing());
    }

    @Test
    public void imageZoomsAndAboutShowsAppNameAndVersion() {
        DetailsFragmentAty2 image = build("image").setup().get();
        WebView web = image.findViewById(R.id.web_html);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().supportZoom());
        assertTrue(web.getSettings().getBuiltInZoomControls());

        DetailsFragmentAty2 about = build("about").setup().get();
        assertTrue(shown(about) instanceof Personal_aboutFragment);
        assertEquals("Obdevo", ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        // The version line is the prefix "版本 " followed by the version name.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void accelerometerTurnsTheScreen() {
        ActivityController<DetailsFragmentAty2> controller = build("image");
        // The sensor must exist before setup, because the listener is registered during the
        // lifecycle. With no accelerometer present, the listener count checked below would not be
        // 1.
        SensorManager sm = (SensorManager) controller.get().getSystemService(android.content.Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSm = shadowOf(sm);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSm.addSensor(sensor);
        DetailsFragmentAty2 aty = controller.setup().get();
        assertEquals(1, shadowSm.getListeners().size());
        // Traced pairwise: +9.8 on x gives LANDSCAPE. The flat reading, with all gravity on z, is
        // expected to leave LANDSCAPE standing. -9.8 on x gives REVERSE_LANDSCAPE, and -9.8 on y
        // gives REVERSE_PORTRAIT.
        float[][] readings = {{9.8f, 0, 0}, {0, 0, 9.8f}, {-9.8f, 0, 0}, {0, -9.8f, 0}};
        int[] expected = {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT};
        for (int i = 0; i < readings.length; i++) {
            shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor).setValues(readings[i]).setTimestamp(i + 1).build());
            // Idling lets any posted orientation change apply before getRequestedOrientation is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], aty.getRequestedOrientation());
        }
        // Running through destroy shows that the listener is unregistered, leaving none on the
        // manager.
        controller.pause().stop().destroy();
        assertEquals(0, shadowSm.getListeners().size());
    }
}
