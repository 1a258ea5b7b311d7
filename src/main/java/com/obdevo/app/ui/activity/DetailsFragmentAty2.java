/*
 * Hosts one fragment below a title bar and picks it from the "type" extra: a web page fragment for
 * "html" and "image", or the about page for "about". The static goHtmlAty helpers build the Intent
 * with type, name and url extras, and init reads these back. onCreate must bind views before init,
 * because init sets text on the bound title view. onCreate also registers an accelerometer
 * listener that posts to a ChangeOrientationHandler, until onDestroy. An inner
 * OrientationEventListener, on when an orientationType extra is given, maps device angles to
 * requested screen orientations.
 */
package com.obdevo.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garraro.Jbase.BaseFragment;
import com.garraro.Jbase.BaseFragmentActivity;
import com.garraro.Jutils.SysUtils;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.R;
import com.obdevo.app.ui.fragment.HtmlFragment;
import com.obdevo.app.ui.fragment.Personal_aboutFragment;
import com.obdevo.app.utils.ChangeOrientationHandler;
import com.obdevo.app.utils.OrientationSensorListener;

public class DetailsFragmentAty2 extends BaseFragmentActivity {

    /**
     * Filled by the generated view binder when ButterKnife.bind runs, and null before that.
     */
    @Bind(R.id.title)
    JtitleView mTitle;

    private OrientationSensorListener listener;
    private SensorManager sm;
    private Handler handler2;
    private Sensor sensor;
    public SreenOrientationListener mSreenOrientationListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        SysUtils.setSTATUScolor(this, Color.parseColor("#059B76"));

        // Must follow setContentView so that R.id.title exists, and precede init, which uses
        // mTitle.
        ButterKnife.bind(this);

        // 获取传感器管理者
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 获取加速度传感器
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //实例化Handler
        handler2 = new ChangeOrientationHandler(DetailsFragmentAty2.this);

        // The listener passes accelerometer readings to handler2, which holds a reference to this
        // activity.
        listener = new OrientationSensorListener(handler2);

        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);

        init();

    }

    public static void goHtmlAty(Activity aty, String name, String url) {
        Intent intent = new Intent(aty, DetailsFragmentAty2.class);
        intent.putExtra("type", "html");
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        aty.startActivity(intent);
    }

    public static void goHtmlAty(Context aty, String name, String url) {
        Intent intent = new Intent(aty, DetailsFragmentAty2.class);
        intent.putExtra("type", "html");
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        aty.startActivity(intent);
    }

    /**
     * Writes the same extras as the other overloads plus orientationType, which init reads.
     */
    public static void goHtmlAty(Activity aty, String name, String url, String orientationType) {
        Intent intent = new Intent(aty, DetailsFragmentAty2.class);
        intent.putExtra("type", "html");
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("orientationType", orientationType);
        aty.startActivity(intent);
    }

    /**
     * The caller gets this page's outcome under the requestCode it passes here.
     */
    public static void goHtmlAtyForResult(Activity aty, String name, String url, int requestCode) {
        Intent intent = new Intent(aty, DetailsFragmentAty2.class);
        intent.putExtra("type", "html");
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        aty.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init() {
        // Reads the extras written by the goHtmlAty helpers, and name becomes the title text.
        String type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("name");

        String orientationType = getIntent().getStringExtra("orientationType");
        if (!TextUtils.isEmpty(orientationType)) {
            mSreenOrientationListener = new SreenOrientationListener(this);
            mSreenOrientationListener.enable();
        }

        // Tapping the title bar's left control closes the activity.
        mTitle.setTitle(title).setLeftListerner(v -> finish()).start();

        // If the type extra is missing, this String switch throws a NullPointerException; any
        // value other than the three cases adds no fragment and leaves the container empty.
        switch (type) {
            case "html":
                Bundle bundle = new Bundle();
                bundle.putString("url", getIntent().getStringExtra("url"));
                HtmlFragment fragment = new HtmlFragment();
                fragment.setArguments(bundle);
                initFragment(fragment);
                break;
            case "about":
                initFragment(new Personal_aboutFragment());
                break;
            // Reuses HtmlFragment and adds isZoom, which defaults to true when the caller did not
            // set it.
            case "image":
                Bundle bundle01 = new Bundle();
                bundle01.putString("url", getIntent().getStringExtra("url"));
                bundle01.putBoolean("isZoom", getIntent().getBooleanExtra("isZoom", true));
                HtmlFragment fragment01 = new HtmlFragment();
                fragment01.setArguments(bundle01);
                initFragment(fragment01);
                break;
        }
    }

    /**
     * Adds rather than replaces, so each call stacks another fragment in fram_details; init calls
     * it once.
     */
    private void initFragment(BaseFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fram_details, fragment)
                .commit();
    }

    @Override
    protected void onResult(int requestCode, Intent data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sm.unregisterListener(listener);
        if (mSreenOrientationListener != null) {
            mSreenOrientationListener.disable();
        }
    }

    /**
     * As an inner class it can call the activity's setRequestedOrientation directly.
     */
    class SreenOrientationListener extends OrientationEventListener {
        public SreenOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // ORIENTATION_UNKNOWN means no angle could be determined, so nothing is requested.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            // Each band spans 20 degrees around 0, 90, 180 or 270, with both ends excluded. An
            // angle between bands, such as 45, keeps the last requested orientation, while 95
            // requests reverse landscape.
            if (orientation > 350 || orientation < 10) {
                //0度：竖屏模式
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.i("orientation", "orientation" + 0);
            } else if (orientation > 80 && orientation < 100) {
                //90度：横屏模式
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                Log.i("orientation", "orientation" + orientation);

            } else if (orientation > 170 && orientation < 190) {
                //180 度：反向竖屏模式
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                Log.i("orientation", "orientation" + 180);
            } else if (orientation > 260 && orientation < 280) {
                //270度：反向横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                Log.i("orientation", "orientation" + orientation);
            }
        }
    }
}
