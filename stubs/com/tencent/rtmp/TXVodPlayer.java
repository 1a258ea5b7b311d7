// Stand-in for Tencent LiteAV's TXVodPlayer (a native player, not served from any registry), written for this
// project from TXMediaPlayerActivity: it decodes nothing and simulates a clip's playback clock and events.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Timing rules (all events are delivered on the main looper, to the listener set at delivery time):
 * <ul>
 * <li>startPlay(url) (non-empty url) first stops any current play, then starts at position 0, rate 1.0, playing;
 * it posts PLAY_EVT_VOD_PLAY_PREPARED, then PLAY_EVT_PLAY_BEGIN, and a PLAY_EVT_PLAY_PROGRESS tick every
 * {@link #TICK_MS} ms while playing. A null or empty url returns -1 and plays nothing.</li>
 * <li>The clip lasts {@link #DURATION_MS} (the stand-in cannot read a real file's length).</li>
 * <li>Position advances by elapsed {@link SystemClock#uptimeMillis()} x rate while playing. Each tick reports
 * EVT_PLAY_PROGRESS_MS (position) and EVT_PLAY_DURATION_MS (duration) as ints; the tick that reaches the
 * duration reports the duration, then PLAY_EVT_PLAY_END, and playing stops.</li>
 * <li>seek(seconds) sets the position at once (clamped to 0..duration), keeps the playing/paused state, and is
 * reported by the next tick; it is ignored before startPlay. A seek after the end allows resume again.</li>
 * <li>setRate(rate > 0) applies from that moment (time already played keeps the old rate).</li>
 * <li>pause() freezes the position and stops the ticks; resume() continues (no new BEGIN event).</li>
 * <li>stopPlay drops all pending events and ticks and resets to position 0, not playing.</li>
 * </ul>
 */
public class TXVodPlayer {

    /** Length of every clip, in ms: 10 minutes. */
    public static final int DURATION_MS = 10 * 60 * 1000;
    /** Period of the PLAY_EVT_PLAY_PROGRESS tick while playing, in ms. */
    public static final int TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private int renderMode;
    private String playUrl;

    /** Bumped by every startPlay/stopPlay, so events of an older play are not delivered. */
    private int session;
    private boolean started;
    private boolean playing;
    private boolean ended;
    private double positionMs;
    private long lastClock;
    private float rate = 1f;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when playback starts, -1 for a null or empty url. */
    public int startPlay(String url) {
        stopPlay(false);
        if (url == null || url.length() == 0) {
            return -1;
        }
        final int mySession = session;
        playUrl = url;
        started = true;
        playing = true;
        ended = false;
        positionMs = 0;
        rate = 1f;
        lastClock = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mySession == session) {
                    fire(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mySession == session) {
                    fire(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                }
            }
        });
        scheduleTick();
        return 0;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!started || ended || playing) {
            return;
        }
        playing = true;
        lastClock = SystemClock.uptimeMillis();
        scheduleTick();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The url of the current play, null when stopped. The stand-in's own (LiteAV has no such getter), for tests. */
    public String getPlayUrl() {
        return playUrl;
    }

    /** Seek to a whole second. */
    public void seek(int seconds) {
        seekMs(seconds * 1000.0);
    }

    /** Seek to a (fractional) second; a long argument lands here. */
    public void seek(float seconds) {
        seekMs(seconds * 1000.0);
    }

    public void setRate(float rate) {
        if (rate <= 0) {
            return;
        }
        advance();
        this.rate = rate;
    }

    /** Stops playback and drops pending events; clearLastFrame has no effect (nothing is drawn). Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        session++;
        started = false;
        playing = false;
        ended = false;
        positionMs = 0;
        playUrl = null;
        return 0;
    }

    // ---- internals ----

    private void seekMs(double ms) {
        if (!started) {
            return;
        }
        advance();
        positionMs = Math.max(0, Math.min(ms, DURATION_MS));
        if (positionMs < DURATION_MS) {
            ended = false;
        }
    }

    /** Adds the time played since lastClock at the current rate. */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            positionMs = Math.min(DURATION_MS, positionMs + (now - lastClock) * (double) rate);
        }
        lastClock = now;
    }

    private void scheduleTick() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        int mySession = session;
        advance();
        boolean reachedEnd = positionMs >= DURATION_MS;
        if (reachedEnd) {
            positionMs = DURATION_MS;
            playing = false;
            ended = true;
        }
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
        fire(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (mySession != session) {
            return;
        }
        if (reachedEnd) {
            fire(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        } else if (playing) {
            scheduleTick();
        }
    }

    private void fire(int event, Bundle param) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            l.onPlayEvent(this, event, param);
        }
    }
}
