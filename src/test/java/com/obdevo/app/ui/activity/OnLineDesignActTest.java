/*
 * Tests the three switches of OnLineDesignAct, each an ImageView whose drawable resource shows its
 * state. The SMS and home-reminder switches go through the server. flip taps one of them and
 * checks its icon at once, then waits for APP.userInfo to hold both flags before checking the
 * toast and the server's user record. The online switch changes only APP.isOpen and the "Online"
 * preferences, and a rebuilt activity must show the stored state.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OnLineDesignActTest {

    private ApiServer server;
    private OnLineDesignAct a;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
        a = Robolectric.buildActivity(OnLineDesignAct.class).setup().get();
    }

    private int icon(int id) {
        // Robolectric's shadow records the resource id a drawable was created from, so each state
        // is read by resource id rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static UserInfo.BodyBean.UserBean user() {
        return APP.userInfo.getBody().getUser();
    }

    /** Taps a server switch; waits until APP.userInfo holds the accepted value. */
    private void flip(int id, final int sms, final int notify, String toast) throws Exception {
        a.findViewById(id).performClick();
        // The expected flag depends on the switch: imgNot shows sms and any other id shows notify.
        // The icon is checked right after the click, before the server answers.
        assertEquals(id == R.id.imgNot ? sms : notify, icon(id) == R.drawable.open_img ? 1 : 0);
        TestSupport.waitFor(() -> user().getSmsReceive() == sms && user().getNotify() == notify);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(sms, server.user().smsReceive);
        assertEquals(notify, server.user().notify);
    }

    private boolean storedOpen() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Online", Context.MODE_PRIVATE);
        // A missing key reads as false.
        return p.getBoolean("isOpen", false);
    }

    // The switches show the user's state; each flips both ways: SMS and home reminder (both flags
    // reach the stand-in and APP.userInfo), online (APP.isOpen and the store)
    @Test
    public void eachSwitchBothWays() throws Exception {
        assertEquals(R.drawable.open_img, icon(R.id.imgNot));
        assertEquals(R.drawable.off_img, icon(R.id.shouYe));
        assertEquals(R.drawable.open_img, icon(R.id.imgOpen));
        // The flags start as sms 1 and notify 0, matching the icons above. Each call passes the
        // pair expected after its tap, so the four taps end back at 1 and 0.
        flip(R.id.imgNot, 0, 0, "您已关闭短信提醒");
        flip(R.id.imgNot, 1, 0, "您已开启短信提醒");
        flip(R.id.shouYe, 1, 1, "您已开启首页提醒");
        flip(R.id.shouYe, 1, 0, "您已关闭首页提醒");

        a.findViewById(R.id.imgOpen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the icon runs opposite to the flag: after the tap it shows off_img while APP.isOpen
        // and the stored isOpen are true, and the second tap reverses all three.
        assertEquals(R.drawable.off_img, icon(R.id.imgOpen));
        assertTrue(APP.isOpen);
        assertTrue(storedOpen());
        // A new instance must take its online state from the stored value, not from the previous
        // activity's views.
        a = Robolectric.buildActivity(OnLineDesignAct.class).setup().get();
        assertEquals(R.drawable.off_img, icon(R.id.imgOpen));
        a.findViewById(R.id.imgOpen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.open_img, icon(R.id.imgOpen));
        assertFalse(APP.isOpen);
        assertFalse(storedOpen());
    }
}
