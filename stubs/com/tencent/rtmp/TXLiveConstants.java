// Stand-in for Tencent LiteAV's TXLiveConstants (not served from any registry), written for this project:
// the event codes, bundle keys and render mode the app uses (values are this stand-in's own).
package com.tencent.rtmp;

public class TXLiveConstants {

    /** The stream is ready; sent once after startPlay, before PLAY_EVT_PLAY_BEGIN. */
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    /** Playback has begun; sent once after startPlay, right after PLAY_EVT_VOD_PLAY_PREPARED. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Periodic position report, with EVT_PLAY_PROGRESS_MS and EVT_PLAY_DURATION_MS. */
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    /** The position reached the duration. */
    public static final int PLAY_EVT_PLAY_END = 2006;

    /** Bundle key (int): the position in milliseconds. */
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    /** Bundle key (int): the duration in milliseconds. */
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    private TXLiveConstants() {
    }
}
