package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    // The launcher's title bar names the exam type chosen before the app started; its back closes it.
    @Test
    public void launcherShowsTheChosenExamType() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("examName", "中级会计").commit();
        RuntimeEnvironment.getApplication().onCreate();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainFragmentActivity.class.getName(), launch.getComponent().getClassName());
        MainFragmentActivity act = Robolectric.buildActivity(MainFragmentActivity.class, launch).setup().get();
        ViewGroup title = (ViewGroup) act.findViewById(R.id.title);
        assertEquals("中级会计", ((TextView) title.getChildAt(0)).getText().toString());
        View back = title.getChildAt(1);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(act.isFinishing());
    }
}
