// Stand-in for com.zhy autolayout's AutoRelativeLayout (not served from any registry), written for this project:
// a plain RelativeLayout, since this app's layouts are written in dp and need no percentage scaling.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
