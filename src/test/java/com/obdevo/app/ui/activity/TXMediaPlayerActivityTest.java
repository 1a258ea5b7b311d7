/*
 * Robolectric tests that drive TXMediaPlayerActivity through an Intent built by play, then move
 * simulated time on the main looper with idle and assert on the seek bar's progress, which the
 * tests read as the playback position in milliseconds. Each test signs in to a local ApiServer in
 * setUp, which also resets the static APP.isRememberTime and the player's static speed so no test
 * inherits another's choices. The tests cover auto-hiding controls, pause and resume, speed and
 * quality switches that rewrite the play URL, and swipe gestures. They also check the study
 * minutes reported to the server on leaving and the position kept in APP.shared under VIDEO_KEY_
 * plus the video id.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.bean.studyCourseResult;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TXMediaPlayerActivityTest {

    /**
     * Server returned by TestSupport.signIn; the tests read the signed-in user's studyMinutes from
     * it to check what the activity reported.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
        // These statics live across tests in the same JVM, so a value set by one test, such as
        // speed 2.0, would otherwise carry into the next player.
        APP.isRememberTime = null;
        TXMediaPlayerActivity.speed = 1f;
    }

    /**
     * Builds the player for one video id and takes it through create, start and resume. The path
     * ends in .f30.mp4, and the tests expect quality switches to swap that part for f20 (medium)
     * or f10 (low). The progress extra is always 0, so any later start position must come from
     * what the activity stored itself.
     */
    static ActivityController<TXMediaPlayerActivity> play(int videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TXMediaPlayerActivity.class)
                .putExtra("video_path", "http://127.0.0.1:8090/video/" + videoId + ".f30.mp4").putExtra("video_name", "v")
                .putExtra("video_id", videoId).putExtra("video_progress", 0).putExtra("timeLength", 45).putExtra("hasQuality", true);
        return Robolectric.buildActivity(TXMediaPlayerActivity.class, intent).setup();
    }

    /**
     * Advances the main looper's clock by ms and runs each posted task that falls due, so playback
     * updates land as if that much time had passed.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Drains the main looper after the click so work the click posted has run before the next
     * assertion.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the bar's listener around setProgress, the way a user's drag does, so the activity
     * sees a start and a stop of tracking; setProgress alone would fire neither callback.
     */
    static void seek(TXMediaPlayerActivity a, int ms) {
        SeekBar bar = a.findViewById(R.id.seek_max);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(ms);
        l.onStopTrackingTouch(bar);
    }

    /**
     * The tests treat this progress as milliseconds played, for example about 50000 after 50 s of
     * looper time.
     */
    static int position(TXMediaPlayerActivity a) {
        return ((SeekBar) a.findViewById(R.id.seek_max)).getProgress();
    }

    /**
     * Allows 2500 ms either way: an expected 50000 accepts anything from 47500 to 52500.
     */
    static void assertNear(int expectedMs, int actualMs) {
        assertTrue("expected about " + expectedMs + " but was " + actualMs, Math.abs(expectedMs - actualMs) <= 2500);
    }

    /**
     * Compares constant states rather than drawables, since each getDrawable call can return a
     * separate instance of the same image.
     */
    static void assertImage(TXMediaPlayerActivity a, int drawable, int id) {
        assertSame(a.getDrawable(drawable).getConstantState(), ((ImageView) a.findViewById(id)).getDrawable().getConstantState());
    }

    // Plays from the start, controls hide, pause/resume, quality, seconds watched reported on back, position saved per video
    @Test
    public void playPauseResumeAndReportOnBack() throws Exception {
        // Set here so the test can later see the activity clear it on back.
        School_Online_DetailsAty.studyRecord = new studyCourseResult();
        ActivityController<TXMediaPlayerActivity> c = play(502);
        TXMediaPlayerActivity a = c.get();
        assertEquals("http://127.0.0.1:8090/video/502.f30.mp4", a.mVodPlayer.getPlayUrl());
        Thread.sleep(3100); // the auto-hide reads the wall clock, which idleFor does not move
        idle(3500);
        assertEquals(View.GONE, a.findViewById(R.id.rela_maxShowBtn).getVisibility());
        click(a.findViewById(R.id.video_layout));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rela_maxShowBtn).getVisibility());
        // 3500 plus 46500 ms of looper time gives about 50000 ms played.
        idle(46500);
        assertNear(50000, position(a));
        assertEquals(0xFFCCCCCC, ((SeekBar) a.findViewById(R.id.seek_max)).getProgressBackgroundTintList().getDefaultColor()); // a light track on the dark bar
        // Elapsed over total with a 10:00 total; either 49 or 50 seconds is accepted, since the
        // position may sit just under or over 50 s.
        assertTrue(((TextView) a.findViewById(R.id.video_time)).getText().toString().matches("00:(49|50)/10:00"));
        assertImage(a, R.drawable.video_pause, R.id.img_pause);
        click(a.findViewById(R.id.img_pause));
        assertImage(a, R.drawable.video_play, R.id.img_pause);
        // A minute paused must leave the position where it was.
        idle(60000);
        assertNear(50000, position(a));
        click(a.findViewById(R.id.img_pause));
        // Resumed for 30 s, so the position goes from about 50000 to 80000.
        idle(30000);
        assertNear(80000, position(a));
        click(a.findViewById(R.id.img_quality));
        click(a.findViewById(R.id.quality_medium));
        // The medium choice swaps f30 for f20, and playback continues from the current position:
        // 30 s later it is about 110000.
        assertEquals("http://127.0.0.1:8090/video/502.f20.mp4", a.mVodPlayer.getPlayUrl());
        idle(30000);
        assertNear(110000, position(a));
        click(a.findViewById(R.id.max_back));
        assertTrue(a.isFinishing());
        // The report arrives at the server asynchronously, so the test polls; about 110 s of
        // watching is recorded as 2 minutes.
        TestSupport.waitFor(() -> server.user().studyMinutes.containsKey(502));
        assertEquals(2, (int) server.user().studyMinutes.get(502));
        assertNull(School_Online_DetailsAty.studyRecord);
        // The saved position is checked only after pause, stop and destroy have run.
        c.pause().stop().destroy();
        assertNear(110000, APP.shared.getInt("VIDEO_KEY_502", 0));

        // A new player for 502 resumes near the saved 110000 even though the Intent's progress is
        // 0, while 501 has nothing saved and sits near 500 after one second.
        TXMediaPlayerActivity again = play(502).get();
        idle(1000);
        assertNear(110000, position(again));
        TXMediaPlayerActivity other = play(501).get();
        idle(1000);
        assertNear(500, position(other));
    }

    // Speed and quality choices, a seek, minutes by position when isRememberTime is "1"
    @Test
    public void speedQualityAndSeek() throws Exception {
        // With "1" the report follows the position rather than the time watched; the server starts
        // 501 at 20 minutes and expects 6 more, from a final position near 310 s.
        APP.isRememberTime = "1";
        TXMediaPlayerActivity a = play(501).get();
        click(a.findViewById(R.id.speed_now));
        assertEquals(View.VISIBLE, a.findViewById(R.id.speedLayout).getVisibility());
        // At 2.0x, 10 s of looper time moves the position by about 20000.
        click(a.findViewById(R.id.speed_2_0));
        assertEquals(View.GONE, a.findViewById(R.id.speedLayout).getVisibility());
        assertImage(a, R.drawable.speed2_0, R.id.speed_now);
        idle(10000);
        assertNear(20000, position(a));

        click(a.findViewById(R.id.img_quality));
        assertEquals(View.VISIBLE, a.findViewById(R.id.qualityLayout).getVisibility());
        // Low quality swaps in f10 and also puts the speed back to 1.0, so the next 10 s adds only
        // about 10000.
        click(a.findViewById(R.id.quality_low));
        assertEquals("http://127.0.0.1:8090/video/501.f10.mp4", a.mVodPlayer.getPlayUrl());
        assertImage(a, R.drawable.video_liu, R.id.img_quality);
        assertImage(a, R.drawable.speed1_0, R.id.speed_now);
        idle(10000);
        assertNear(30000, position(a));

        // A seek to 300000 followed by 10 s of playing lands near 310000.
        seek(a, 300000);
        idle(10000);
        assertNear(310000, position(a));
        click(a.findViewById(R.id.max_back));
        TestSupport.waitFor(() -> server.user().studyMinutes.get(501) != 20);
        assertEquals(20 + 6, (int) server.user().studyMinutes.get(501));
    }

    /**
     * Sends one event whose down time and event time are both now, at the given coordinates and
     * with meta state 0.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    // A slow swipe seeks by the whole finger distance; brightness starts from the screen's; a quality switch doesn't freeze
    @Test
    public void swipeSeekBrightnessAndQuickQualitySwitch() {
        TXMediaPlayerActivity a = play(503).get();
        View video = a.findViewById(R.id.videoView);
        idle(1000);
        int start = position(a);
        // The finger moves 2060 px to the right with a 1.5 s pause partway through; the expected
        // end is start plus 48000 from the swipe plus 500 played during the final idle.
        touch(video, MotionEvent.ACTION_DOWN, 10, 200);
        touch(video, MotionEvent.ACTION_MOVE, 70, 200);
        touch(video, MotionEvent.ACTION_MOVE, 1070, 200);
        idle(1500);
        touch(video, MotionEvent.ACTION_MOVE, 2070, 200);
        touch(video, MotionEvent.ACTION_UP, 2070, 200);
        idle(500);
        assertNear(start + 48000 + 500, position(a));

        // Starting brightness is 200 of 255; a 70 px upward drag at x=300 must raise it to
        // 202/255, which shows the gesture starts from the screen's value.
        Settings.System.putInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        touch(video, MotionEvent.ACTION_DOWN, 300, 300);
        touch(video, MotionEvent.ACTION_MOVE, 300, 240);
        touch(video, MotionEvent.ACTION_MOVE, 300, 230);
        touch(video, MotionEvent.ACTION_UP, 300, 230);
        assertEquals(202 / 255f, a.getWindow().getAttributes().screenBrightness, 0.001);

        click(a.findViewById(R.id.img_quality));
        // Measures wall time across the second quality click; more than 1.5 s would mean the
        // switch held the main thread.
        long before = System.nanoTime();
        click(a.findViewById(R.id.quality_low));
        assertTrue(System.nanoTime() - before < 1_500_000_000L);
    }

    // The end of the video closes the player, reports and resets the saved position
    @Test
    public void endOfVideo() throws Exception {
        ActivityController<TXMediaPlayerActivity> c = play(504);
        TXMediaPlayerActivity a = c.get();
        idle(1000);
        // 590000 is near the end of the video, and 12000 ms more runs past it, so the activity
        // finishes by itself.
        seek(a, 590000);
        idle(12000);
        assertTrue(a.isFinishing());
        TestSupport.waitFor(() -> server.user().studyMinutes.containsKey(504));
        // The short watch is reported as 1 minute.
        assertEquals(1, (int) server.user().studyMinutes.get(504));
        c.pause();
        // The default -1 tells a reset to 0 apart from a key that was never written.
        assertEquals(0, APP.shared.getInt("VIDEO_KEY_504", -1));
    }
}
