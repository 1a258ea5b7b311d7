// Stand-in for Tencent LiteAV's ITXVodPlayListener (not served from any registry), written for this project:
// the player's callbacks, called on the main looper.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    /** event is one of the TXLiveConstants.PLAY_EVT_* values; param is never null. */
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    /** Network statistics; the stand-in player never calls it. */
    void onNetStatus(TXVodPlayer player, Bundle status);
}
