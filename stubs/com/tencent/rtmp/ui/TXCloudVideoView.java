// Stand-in for Tencent LiteAV's TXCloudVideoView (not served from any registry), written for this project:
// a plain FrameLayout the player is attached to; the stand-in player draws nothing into it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the view's rendering resources; the stand-in holds none and only drops its children. */
    public void onDestroy() {
        removeAllViews();
    }
}
