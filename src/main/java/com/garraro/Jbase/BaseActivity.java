package com.garraro.Jbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garraro.Jutils.SysUtils;
import com.garraro.Jview.JtitleView;
import com.garraro.R;

/**
 * Base of the app's screens: status bar colour (J.BuilderBaseAty), a JtitleView title with a back
 * control, and results delivered to onResult when they are RESULT_OK.
 */
public abstract class BaseActivity extends Activity {

    /** Status bar colour for every screen; 0 leaves the theme's colour. */
    public static int APPcolor = 0;

    private OnBackListener onBackListener;

    public interface OnBackListener {
        void onBackLister();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (APPcolor != 0) {
            SysUtils.setSTATUScolor(this, APPcolor);
        }
    }

    protected abstract void init();

    protected abstract void onResult(int requestCode, Intent data);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onResult(requestCode, data);
        }
    }

    /**
     * Shows text in the content view's JtitleView (id title); its left control goes back through
     * the OnBackListener, or finishes the screen when none is set.
     */
    public void setTitle(String text) {
        JtitleView title = (JtitleView) findViewById(R.id.title);
        title.setTitle(text).setLeftListerner(new JtitleView.OnLeftListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    onBackListener.onBackLister();
                } else {
                    finish();
                }
            }
        }).start();
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void goActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
