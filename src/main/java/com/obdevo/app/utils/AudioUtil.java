/*
 * Wraps the system AudioManager and the system settings store in one process-wide instance. It
 * reads and sets stream volumes, switches playback between the loudspeaker and the earpiece, and
 * reads or writes screen brightness either for a single window or in the system settings. The
 * private constructor captures the audio service and content resolver once, from the application
 * context supplied on the first getInstance call. autoBrightness is static and uses the context
 * passed to it instead. Writing to Settings.System needs the system write-settings permission.
 */
package com.obdevo.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class AudioUtil {
    /**
     * Created lazily and guarded by the synchronized getInstance, so concurrent first calls still
     * produce a single instance.
     */
    private static AudioUtil mInstance;
    private AudioManager mAudioManager;
    private ContentResolver resolver;

    private AudioUtil(Context context) {
        mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        resolver = context.getContentResolver();
    }

    /**
     * Only the first context's application context is kept, so no screen is held; later calls
     * ignore their argument.
     */
    public static synchronized AudioUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AudioUtil(context.getApplicationContext());
        }

        return mInstance;

    }

    public int getMediaMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMediaVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getCallMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    }

    public int getSystemMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    public int getSystemVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    public int getAlermMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    }

    /**
     * Volume runs from 0 to getMediaMaxVolume. These flags show the system volume panel and play a
     * feedback sound, whereas setCallVolume passes 0 and changes the volume silently.
     */
    public void setMediaVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

    public void setCallVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
    }

    /**
     * 设置扬声器外放状态
     */
    public void setSpeakerStatus(boolean on) {
        // Turning the speaker on just enables the speakerphone in normal mode. Turning it off
        // raises the call stream to its maximum, switches to communication mode, disables the
        // speakerphone and requests earpiece routing.
        if (on) {
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            int maxVolume = mAudioManager
                    .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
            // Requests the earpiece route for normal mode, with ROUTE_ALL as the mask of routes
            // this call may change.
            mAudioManager.setRouting(AudioManager.MODE_NORMAL,
                    AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
        }
    }

    // 判断是否开启了自动亮度调节
    public boolean isAutoBrightness() {
        // Stays false when the brightness-mode setting is missing, so a missing setting reads as
        // manual brightness.
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    // 获取屏幕的亮度
    public int getScreenBrightness() {
        // Returns 0 on any failure. Otherwise it returns the system brightness setting, which runs
        // from 0 to 255.
        int nowBrightnessValue = 0;
        try {
            nowBrightnessValue = Settings.System.getInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 设置当前屏幕亮度值 0--255
     */
    public void setBrightness(Window window, int brightness) {
        // Changes only this window's brightness and leaves the system setting alone. Values below
        // 10 are raised to 10, and the rest are mapped onto the window's 0–1 scale. For example,
        // 128 becomes about 0.502, and 5 becomes 10, which is about 0.039.
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness < 10) {
            brightness = 10;
        }
        Log.d("屏幕亮度", "前" + (lp.screenBrightness * 255));
        Log.d("屏幕亮度", "brightness：" + brightness);
        lp.screenBrightness = brightness * (1f / 255f);
        window.setAttributes(lp);
        Log.d("屏幕亮度", "后" + (lp.screenBrightness * 255));
        Log.d("屏幕亮度", "brightness：" + brightness);
    }

    // 设置为自动调节屏幕亮度
    public static boolean autoBrightness(Context activity, boolean flag) {
        // Returns the result of putInt, which is true when the mode was written.
        return Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                flag ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    // 保存当前的屏幕亮度值，并使之生效
    public void saveBrightness(int brightness) {
        Uri uri = Settings.System
                .getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                brightness);
        // Notifies observers of the brightness URI so that anything watching that setting learns
        // of the new value.
        resolver.notifyChange(uri, null);
    }
}
