package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garraro.Jbase.BaseFragmentActivity;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;

/**
 * The app's main screen: the launcher, and what ExamTypeAct restarts after a switch of exam type.
 * Its content belongs to the full app; here it shows the title bar with the chosen exam type's
 * name (APP.examName), whose back control closes the app.
 */
public class MainFragmentActivity extends BaseFragmentActivity {

    private JtitleView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        title = (JtitleView) findViewById(R.id.title);
        init();
    }

    @Override
    protected void init() {
        title.setTitle(APP.examName).setLeftListerner(new JtitleView.OnLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).start();
    }

    @Override
    protected void onResult(int requestCode, Intent data) {

    }
}
