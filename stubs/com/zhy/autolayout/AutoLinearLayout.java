// Stand-in for com.zhy autolayout's AutoLinearLayout (not served from any registry), written for this project:
// a plain LinearLayout, since this app's layouts are written in dp and need no percentage scaling.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
