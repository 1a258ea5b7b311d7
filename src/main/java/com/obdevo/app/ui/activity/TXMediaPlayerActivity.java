/*
 * Plays one on-demand video full screen and layers touch controls over it: a seek bar, pause, a
 * playback-speed panel, a quality panel and drag gestures for seeking, volume and brightness.
 * Player progress events write the position into the static startpos, which a repeating runnable
 * copies to the seek bar and time label. A separate one-second tick counts watched seconds for the
 * study report. The position is saved per video id in shared preferences on pause, quality change
 * and destroy, and is sought back to when the player is prepared. Watched time is reported when
 * the back icon is tapped, when playback ends, on pause and on destroy. Seconds from a failed
 * report are kept for the next one.
 */
package com.obdevo.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.utils.AudioUtil;
import com.obdevo.app.utils.L;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TXMediaPlayerActivity extends Activity {
    @Bind(R.id.videoView)
    TXCloudVideoView videoView;
    @Bind(R.id.video_layout)
    FrameLayout videoLayout;

    @Bind(R.id.chronometer1)
    Chronometer ch;
    @Bind(R.id.max_back)
    ImageView mMaxBack;
    TXVodPlayer mVodPlayer;
    /**
     * Playback position in milliseconds. Progress events, the seek bar and horizontal drags all
     * write it. Because it is static, it outlives this instance and is seen by the next one in the
     * same process.
     */
    private static long startpos;
    private float mPosX, mPosY, mCurPosX, mCurPosY;
    /**
     * A horizontal drag of this many pixels or more seeks by the full MOVE_MAX_PROGRESS (60000
     * ms). Shorter drags seek in proportion.
     */
    private static final int FLING_MIN_VELOCITY = 2500;
    private static final int MOVE_MAX_PROGRESS = 60000;
    /**
     * Pixel threshold for drags. It starts at 50 for picking a direction, drops to 5 once one is
     * chosen, and drops to 0 after a downward move. Each finger lift resets it to 50.
     */
    private static int FLING_MIN_DISTANCE = 50;
    @Bind(R.id.rela_maxShowBtn)
    AutoRelativeLayout mRelaMaxShowBtn;
    /**
     * True means the next tap on the video layout shows the control bar. False means it hides the
     * controls.
     */
    boolean isShowBtn;
    /**
     * Static, so the chosen rate carries over to the next instance. It sets the player rate at
     * each begin event and sets the position refresh period.
     */
    static float speed = 1.0f;
    @Bind(R.id.speedLayout)
    AutoLinearLayout speedLayout;
    @Bind(R.id.qualityLayout)
    AutoLinearLayout qualityLayout;
    /**
     * The key is this prefix plus video_id, and the stored value is a position in milliseconds.
     */
    private static final String VIDEO_KEY = "VIDEO_KEY_";
    int ctrl = 0;

    /**
     * Starts the one-second tick that counts watched seconds in currentSecond. A tick already
     * running is dropped first, so a second start (a restarted stream's begin event) keeps one.
     */
    void timeStart() {
        handler.removeCallbacks(updateThread);
        handler.post(updateThread);
    }

    /**
     * Cancels the watched-seconds tick and the position refresh before stopping the player, so
     * neither keeps running on a stopped stream.
     */
    void timeStop() {
        handler.removeCallbacks(updateThread);
        handler2.removeCallbacks(posHandle);
        mVodPlayer.stopPlay(false);

    }

    Activity nowActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nowActivity = this;
        setContentView(R.layout.activity_txmedia_player);
        // The view fields are null until this bind, so it must come before any code below that
        // uses them.
        ButterKnife.bind(this);
        // Keeps the screen from sleeping while this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With the immersive flag, the hidden bars stay hidden while the user interacts, until
        // they swipe from a screen edge.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // hide nav bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // hide status bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN

                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        TXVodPlayConfig config = new TXVodPlayConfig();
        Map<String, String> head = new HashMap<>();
        // Every request the player makes for this video carries a referer header taken from
        // APP.refererDomain.
        head.put("referer", APP.refererDomain);
        config.setHeaders(head);
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setConfig(config);
        mVodPlayer.setPlayerView(videoView);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // Created here but only enabled in onResume and disabled in onPause.
        mSreenOrientationListener = new SreenOrientationListener(this);
        //Intent获取参数
        parseIntent(getIntent());
        mMaxBack.setOnClickListener(view -> {
            handler2.removeCallbacks(posHandle);
            handler.removeCallbacks(updateThread);
            studyCourseStat();
            finish();


        });

        // Shows the static speed and the starting quality 3. When the video offers no quality
        // choice, the standard icon is shown instead.
        setQualityImg(hasQuality, nowQuality);
        setSpeedImg(speed);
        videoView.requestFocus();
        // Starts at the path as given. The quality URLs are used only through rePlay.
        mVodPlayer.startPlay(video_path);
        // Starts the repeating refresh that copies startpos to the seek bar and time label.
        handler2.post(posHandle);

        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Progress events arrive repeatedly, so only the other events are logged.
                if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    Log.d("事件：", event + "-->" + param + ":toString-->" + param.toString());
                }
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // Both values are in milliseconds. Setting the seek bar's maximum to the
                        // duration makes its progress units milliseconds as well.
                        startpos = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        sumLength = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        mSeekMax.setMax((int) sumLength);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // The rate is set again at each begin event because a restart after a
                        // quality change or resume begins a new stream.
                        mVodPlayer.setRate(speed);
                        imgPause.setImageResource(R.drawable.video_pause);
                        timeStart();
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        // Seeks to the saved position. It is stored in milliseconds and the seek
                        // takes seconds, so 95400 becomes 95.
                        mVodPlayer.seek(APP.shared.getInt(VIDEO_KEY + video_id, 0) / 1000);
                        break;

                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        // The ticks and player are stopped before leaving. Resetting startpos last
                        // means onPause, which runs after this handler, saves 0, so the next
                        // playback of this video starts at the beginning. onDestroy then skips its
                        // save and report.
                        if (mVodPlayer != null) {
                        ch.stop();
                        timeStop();
                        TXMediaPlayerActivity.this.onBackPressed();
                        Log.e("videoView", "完成");
                        studyCourseStat();
                        startpos = 0;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle bundle) {
            }
        });
        mSeekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for changes made in code too, such as posHandle's setProgress, so startpos
                // and the bar hold the same value.
                startpos = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops posHandle from moving the bar under the finger until tracking ends.
                isZeekController = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The bar is in milliseconds and the seek takes seconds.
                mVodPlayer.seek(startpos / 1000);
                imgPause.setImageResource(R.drawable.video_pause);
                isZeekController = false;
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the 3-second auto-hide countdown that changeHandle checks.
                moveTime = System.currentTimeMillis();
                if (isShowBtn) {
                    mRelaMaxShowBtn.setVisibility(View.VISIBLE);
                } else {
                    mRelaMaxShowBtn.setVisibility(View.GONE);
                    qualityLayout.setVisibility(View.GONE);
                    speedLayout.setVisibility(View.GONE);
                }
                isShowBtn = !isShowBtn;

                // Starts a changeHandle check, which hides the controls once 3 seconds pass
                // without activity.
                changeHandle.sendMessage(new Message());
            }
        });
        moveTime = System.currentTimeMillis();
        changeHandle.sendMessage(new Message());
        // The screen width splits drags into a left half and a right half.
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The touch-down point is the reference for the drag. The controls are
                        // shown and the auto-hide countdown restarts.
                        mPosX = event.getX();
                        mPosY = event.getY();
                        isMove = false;
                        moveTime = System.currentTimeMillis();
                        mRelaMaxShowBtn.setVisibility(View.VISIBLE);
                        changeHandle.sendMessage(new Message());
                        break;
                    case MotionEvent.ACTION_UP:
                        AudioUtil.getInstance(getBaseContext());
                        // Puts the direction-picking threshold back for the next gesture.
                        FLING_MIN_DISTANCE = 50;
                        //左右滑动结束后跳转到新的进度
                        if (fx.equals("左") || fx.equals("右")) {
                            mVodPlayer.seek(tempPross / 1000);
                            isZeekController = false;
                        }
                        // Clears the direction so the next gesture picks one again.
                        fx = "";
                        if (isMove) {
                            mPosX = 0;
                            mPosY = 0;
                            mCurPosX = 0;
                            mCurPosY = 0;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        isMove = true;
                        moveTime = System.currentTimeMillis();
                        if (fx != "") {
                            AudioUtil mAudioUtil = AudioUtil.getInstance(getBaseContext());
                            // Screen y grows downward, so a positive difference means the finger
                            // moved down. Within a chosen direction the label can flip up or down
                            // in the same half. A horizontal label flips only when this event has
                            // no vertical movement.
                            if (mCurPosY - mPosY > 0) {
                                // At zero, the reference point below follows every event for the
                                // rest of the gesture.
                                FLING_MIN_DISTANCE = 0;
                                //声音
                                if (mCurPosX < outMetrics.widthPixels / 2 && mPosX < outMetrics.widthPixels / 2) {
                                    if (fx.equals("左上"))
                                        fx = "左下";
                                } else if (mCurPosX > outMetrics.widthPixels / 2 && mPosX > outMetrics.widthPixels / 2) {
//                                    亮度
                                    if (fx.equals("右上"))
                                        fx = "右下";

                                }

                            } else if (mCurPosY - mPosY < 0) {
                                //声音
                                if (mCurPosX < outMetrics.widthPixels / 2 && mPosX < outMetrics.widthPixels / 2) {
                                    if (fx.equals("左下"))
                                        fx = "左上";
                                } else if (mCurPosX > outMetrics.widthPixels / 2 && mPosX > outMetrics.widthPixels / 2) {
//                                    亮度
                                    if (fx.equals("右下"))
                                        fx = "右上";

                                }

                            } else if (mCurPosX - mPosX < 0) {
                                if (fx.equals("右"))
                                    fx = "左";
                            } else if (mCurPosX - mPosX > 0) {
                                if (fx.equals("左"))
                                    fx = "右";
                            }
                            switch (fx) {
                                case "左":
                                    //左滑减小
                                    if (Math.abs(mCurPosX - mPosX) >= FLING_MIN_VELOCITY) {
                                        // Seeks back in proportion to the distance. For example,
                                        // 100 px gives 100 / 2500 × 60000 = 2400 ms back, and 2500
                                        // px or more gives the full 60000 ms.
                                        startpos = (long) (mSeekMax.getProgress() - FLING_MIN_VELOCITY * 1.0f / FLING_MIN_VELOCITY * MOVE_MAX_PROGRESS);
                                    } else {
                                        startpos = (long) (mSeekMax.getProgress() - Math.abs(mCurPosX - mPosX) * 1.0f / FLING_MIN_VELOCITY * MOVE_MAX_PROGRESS);
                                    }
                                    mSeekMax.setProgress((int) startpos);
                                    tempPross = startpos;
                                    // Like dragging the bar: posHandle leaves it alone until the
                                    // finger lifts, and each move counts once.
                                    isZeekController = true;
                                    // Moving the reference to the current x makes each event seek
                                    // only by the distance since the previous event.
                                    mPosX = mCurPosX;
                                    break;
                                case "右":
                                    //右滑增大
                                    if (Math.abs(mCurPosX - mPosX) >= FLING_MIN_VELOCITY) {
                                        startpos = (long) (mSeekMax.getProgress() + FLING_MIN_VELOCITY * 1.0f / FLING_MIN_VELOCITY * MOVE_MAX_PROGRESS);
                                    } else {
                                        startpos = (long) (mSeekMax.getProgress() + Math.abs(mCurPosX - mPosX) * 1.0f / FLING_MIN_VELOCITY * MOVE_MAX_PROGRESS);
                                    }
                                    mSeekMax.setProgress((int) startpos);
                                    tempPross = startpos;
                                    isZeekController = true;
                                    mPosX = mCurPosX;
                                    break;
                                //声音增大
                                case "左上":
                                    // Each move event adds 0.1 to the level, which is capped at
                                    // 100 and at the device's media maximum. The whole-number
                                    // level set on the device changes only after several events.
                                    tempVolume += 0.1;
                                    tempVolume = tempVolume > 100 ? 100 : tempVolume;
                                    int tempVol = (int) tempVolume;
                                    if (tempVol > mAudioUtil.getMediaMaxVolume())
                                        tempVol = mAudioUtil.getMediaMaxVolume();
                                    mAudioUtil.setMediaVolume(tempVol);
                                    break;
                                //声音减小
                                case "左下":
                                    // Each move event lowers the level by 0.1, with a floor of 0.
                                    tempVolume -= 0.1;
                                    tempVolume = tempVolume < 0 ? 0 : tempVolume;
                                    int tempVol2 = (int) tempVolume;
                                    mAudioUtil.setMediaVolume(tempVol2 < 0 ? 0 : tempVol2);
                                    break;
                                //亮度增大
                                case "右上":

                                    // Each move event raises the level by 2, capped at 255. The
                                    // level is handed to AudioUtil with this window.
                                    tempBrightness += 2;
                                    tempBrightness = tempBrightness > 255 ? 255 : tempBrightness;
                                    int x = (int) tempBrightness;
                                    mAudioUtil.setBrightness(getWindow(), x < 0 ? 0 : x);
                                    break;
                                // 亮度减小
                                case "右下":
                                    tempBrightness -= 2;
                                    // Going down, the level stops at 10.
                                    tempBrightness = tempBrightness < 10 ? 10 : tempBrightness;
                                    int y = (int) tempBrightness;
                                    mAudioUtil.setBrightness(getWindow(), y < 0 ? 0 : y);
                                    break;

                            }
                        } else {
                            // This branch runs on each move until a direction is chosen. It
                            // captures the current media volume as the starting level.
                            AudioUtil mAudioUtil = AudioUtil.getInstance(getBaseContext());
                            tempVolume = mAudioUtil.getMediaVolume();
                            // Brightness starts from the screen's level on the first drag, and
                            // from the window's own after that.
                            if (tempBrightness == 0) {
                                tempBrightness = mAudioUtil.getScreenBrightness();
                            }
                            // Vertical movement is checked first, so a drag past the threshold on
                            // both axes counts as vertical. A vertical label is chosen only when
                            // the start and current x lie in the same half. Otherwise fx stays
                            // empty and the next event tries again. For example, a start at y=400
                            // and a move to y=460 gives 60 > 50, which is a downward drag.
                            if ((mCurPosY - mPosY) > 0 && (Math.abs(mCurPosY - mPosY) > FLING_MIN_DISTANCE)) {
                                FLING_MIN_DISTANCE = 5;
                                //声音
                                if (mCurPosX < outMetrics.widthPixels / 2 && mPosX < outMetrics.widthPixels / 2) {
                                    fx = "左下";
                                } else if (mCurPosX > outMetrics.widthPixels / 2 && mPosX > outMetrics.widthPixels / 2) {
//                                    亮度
                                    fx = "右下";
                                }

                            } else if ((mCurPosY - mPosY) < 0 && (Math.abs(mCurPosY - mPosY) > FLING_MIN_DISTANCE)) {
                                FLING_MIN_DISTANCE = 5;
                                //声音
                                if (mCurPosX < outMetrics.widthPixels / 2 && mPosX < outMetrics.widthPixels / 2) {
                                    fx = "左上";
                                } else if (mCurPosX > outMetrics.widthPixels / 2 && mPosX > outMetrics.widthPixels / 2) {
//                                    亮度
                                    fx = "右上";
                                }

                            } else if ((mCurPosX - mPosX) < 0 && (Math.abs(mCurPosX - mPosX) > FLING_MIN_DISTANCE)) {
                                FLING_MIN_DISTANCE = 5;
                                fx = "左";
                            } else if ((mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > FLING_MIN_DISTANCE)) {
                                FLING_MIN_DISTANCE = 5;
                                fx = "右";

                            }
                        }

                        // The reference point only moves forward once the movement passes the
                        // threshold (a horizontal seek moves it itself on every event). Small
                        // jitter keeps adding up from the old point instead of being dropped.
                        if (Math.abs(mCurPosX - mPosX) > FLING_MIN_DISTANCE) {
                            mPosX = event.getX();
                        }
                        if (Math.abs(mCurPosY - mPosY) > FLING_MIN_DISTANCE) {
                            mPosY = event.getY();
                        }
                        //移动事件
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Sets the brightness of this window only. The platform range is 0 to 1, and a negative value
     * falls back to the system setting.
     */
    public void setBrightness(float percent) {
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.screenBrightness = percent;
        getWindow().setAttributes(localLayoutParams);
    }

    @Bind(R.id.video_time)
    TextView videoTime;
    Handler handler = new Handler();
    /**
     * Counts wall-clock seconds while playing, whatever the rate. The count is what
     * studyCourseStat reports.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            { //更新视频当前播放时间

                currentSecond++;
            }
            handler.postDelayed(updateThread, 1000);
        }
    };


    /**
     * 得到设备屏幕的宽度
     */
    DisplayMetrics outMetrics = new DisplayMetrics();
    boolean isMove = false;
    /**
     * Hides the controls 3 seconds after moveTime. If moveTime was set 1000 ms ago, cha is -2000,
     * so the check runs again in 2000 ms.
     */
    Handler changeHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long cha = System.currentTimeMillis() - (moveTime + 3000);
            L.e("差值时间：" + cha + "-----ABS:" + Math.abs(cha));
            // An open speed or quality panel, or an active seek, keeps the controls visible, and
            // the check is repeated.
            if (cha >= 0 && !speedLayoutIsShow && !isZeekController) {
                isShowBtn = true;
                mRelaMaxShowBtn.setVisibility(View.GONE);
                qualityLayout.setVisibility(View.GONE);
                speedLayout.setVisibility(View.GONE);

            } else {
                changeHandle.sendMessageDelayed(new Message(), Math.abs(cha));
            }
        }
    };
    long moveTime = 0;
    private boolean speedLayoutIsShow = false;
    public SreenOrientationListener mSreenOrientationListener;

    private boolean isZeekController = false;

    Handler handler2 = new Handler();
    /**
     * Runs every 1000 / speed ms, so every 800 ms at 1.25×. The time label is left unchanged until
     * the position is above 0.
     */
    Runnable posHandle = new Runnable() {
        @Override
        public void run() {
            //更新播放位置
            if (!isZeekController) {
                mSeekMax.setProgress((int) startpos);
            }
            if (startpos > 0) {
                ctrl = 1;
                videoTime.setText(getStrTime(startpos) + "/" + getStrTime(sumLength));
            }
            handler2.postDelayed(posHandle, (long) (1000 / speed));
        }
    };
    /**
     * Turns milliseconds into mm:ss with no hour field. For example, 125000 gives "02:05" and
     * 3725000 gives "62:05".
     */
    String getStrTime(long sumTime) {
        long ss = sumTime / (1000);
        long M = ss / 60;
        long S = ss % 60;

        String m = "";
        if (M < 10) {
            m += "0" + M;
        } else {
            m += M + "";
        }
        String s = "";
        if (S < 10) {
            s += "0" + S;
        } else {
            s += S + "";
        }
        return m + ":" + s;
    }


    @Bind(R.id.seek_max)
    SeekBar mSeekMax;
    @Bind(R.id.speed_1_0)
    ImageView speed_1_0;
    @Bind(R.id.speed_1_25)
    ImageView speed_1_25;
    @Bind(R.id.speed_1_5)
    ImageView speed_1_5;
    @Bind(R.id.speed_1_75)
    ImageView speed_1_75;
    @Bind(R.id.speed_2_0)
    ImageView speed_2_0;
    @Bind(R.id.speed_now)
    ImageView speed_now;
    @Bind(R.id.img_pause)
    ImageView imgPause;
    @Bind(R.id.quality_low)
    ImageView qualityLow;

    @Bind(R.id.quality_medium)
    ImageView qualityMedium;
    @Bind(R.id.quality_high)
    ImageView qualityHigh;

    @Bind(R.id.img_quality)
    ImageView imgQuality;

    /**
     * Video duration in milliseconds, taken from progress events.
     */
    static long sumLength = 0;
    private String video_path, video_name;
    private int video_id;
    private int video_time;
    /**
     * Quality 1 to 3, as mapped in getQualityByUrl. It starts at 3.
     */
    int nowQuality = 3;
    /**
     * Direction label of the current drag. It is empty until the drag passes the threshold.
     */
    String fx = "";
    /**
     * Seek target of a horizontal drag, in milliseconds, used when the finger lifts.
     */
    long tempPross = 0;
    float tempVolume = 0;
    /**
     * A value of 0 means the brightness has not been read yet.
     */
    float tempBrightness = 0;
    Handler handler3 = new Handler();
    /**
     * Restarts the stream at the URL for nowQuality.
     */
    Runnable rePlay = new Runnable() {
        @Override
        public void run() {
            mVodPlayer.stopPlay(true);
            mVodPlayer.startPlay(getQualityByUrl(video_path, nowQuality));
            // Restarts the auto-hide countdown after the restart.
            moveTime = System.currentTimeMillis();
        }
    };

    private void parseIntent(Intent intent) {
        // getExtras() is dereferenced, so the activity needs an intent that carries extras.
        // video_progress goes into the static startpos.
        video_path = intent.getExtras().getString("video_path");
        video_name = intent.getExtras().getString("video_name");
        video_id = intent.getExtras().getInt("video_id");
        video_time = intent.getIntExtra("video_time", 0);
        startpos = intent.getExtras().getInt("video_progress");
        timeLength = intent.getIntExtra("timeLength", 0);
        hasQuality = intent.getBooleanExtra("hasQuality",false);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back after onPause stopped the player, the whole onCreate runs again: a new
        // player, the views rebound and the listeners re-registered. The old player and its view
        // are released first, as onDestroy does.
        mVodPlayer.stopPlay(true);
        videoView.onDestroy();
        onCreate(null);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        // Saves the position before stopping. The report runs after the tick is stopped, so the
        // counted seconds are final.
        Log.e("videoView", "当前位置：" + startpos);

        Log.e("videoView", "开始进入后台");
        APP.shared.edit().putInt(VIDEO_KEY + video_id, (int) startpos).commit();
        timeStop();
        studyCourseStat();
        super.onPause();
        // Orientation changes are not followed while the activity is in the background.
        mSreenOrientationListener.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a position is known. Playback restarts at video_path, then rePlay
        // restarts it at the URL for the chosen quality, and the icons are refreshed.
        if (startpos > 0) {
            timeStart();
            mVodPlayer.seek(startpos / 1000);
            mVodPlayer.startPlay(video_path);
            ctrl = 1;
            handler3.postDelayed(rePlay, 0);
            setQualityImg(hasQuality, nowQuality);
            setSpeedImg(speed);
        }
        mSreenOrientationListener.enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and its view.
        mVodPlayer.stopPlay(true);
        videoView.onDestroy();

        // Skipped when startpos is 0, for example after the end event reset it.
        if (startpos > 0) {
            APP.shared.edit().putInt(VIDEO_KEY + video_id, (int) startpos).commit();
            studyCourseStat();
        }
    }

    private boolean hasQuality;

    /**
     * Seconds counted since the last report that was sent.
     */
    private long currentSecond = 0; // 当前播放时间
    private int timeLength;//视频的总时长

    /**
     * 设置播放记录
     */
    private void studyCourseStat() {
        Double playLenght;
        // Nothing is sent when no seconds were counted. Minutes are rounded up: position 130000 ms
        // gives 2.17, sent as 3, and 61 counted seconds give 2.
        if (currentSecond > 0) {
            if ("1".equals(APP.isRememberTime)) {
                playLenght = Math.ceil((startpos + 0.0) / 1000.0 / 60.0);
            } else {
                playLenght = Math.ceil((currentSecond + 0.0) / 60.0);
            }

            // The count is cleared before the request, so another call while this one is pending
            // does not send the same seconds again.
            final long reported = currentSecond;
            currentSecond = 0;
            Log.e("video_id", video_id + "----------------" + currentSecond);
            Log.e("video_id", video_id + "  " + APP.userInfo.getBody().getUser().getMobile() + "  " + playLenght.intValue() + "  " + playLenght.intValue() + "   " + ch.getText());
            APP.apiService.getCourseRecord(video_id, APP.userInfo.getBody().getUser().getMobile(),
                    0, timeLength + "", playLenght.intValue() + "")
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<Object>() {
                        @Override
                        protected void _onNext(Object o) {
                            // A successful report clears the static studyRecord of
                            // School_Online_DetailsAty.
                            School_Online_DetailsAty.studyRecord = null;
                            Log.e("studyCourseStat", "记录成功");
                        }

                        @Override
                        protected void _onError(String message) {
                            // The seconds go back, so the next report carries them again.
                            currentSecond += reported;
                        }
                    });

        }
    }

    /**
     * Stops both ticks before leaving. No report is sent here.
     */
    public void onBackPressed() {
        handler2.removeCallbacks(posHandle);
        handler.removeCallbacks(updateThread);
        super.onBackPressed();
    }


    /**
     * The binder attaches a click listener for each of these ids, and all of them come to this
     * method.
     */
    @OnClick({R.id.speed_now, R.id.speed_1_0, R.id.speed_1_25, R.id.speed_1_5, R.id.speed_1_75, R.id.speed_2_0, R.id.img_pause, R.id.img_quality, R.id.quality_low, R.id.quality_medium, R.id.quality_high})
    public void onClick(View view) {
        switch (view.getId()) {
                case R.id.speed_now:
                // Opening the speed panel closes the quality panel. speedLayoutIsShow keeps the
                // auto-hide from closing either panel.
                if (speedLayout.getVisibility() == View.VISIBLE) {
                    speedLayout.setVisibility(View.GONE);
                    speedLayoutIsShow = false;
                } else {
                    qualityLayout.setVisibility(View.GONE);
                    speedLayout.setVisibility(View.VISIBLE);
                    speedLayoutIsShow = true;
                }
                break;
            case R.id.speed_1_0:
                speed_now.setImageResource(R.drawable.speed1_0);
                // The rate is applied now and stored in the static speed, which is applied again
                // at the next begin event and sets the refresh period.
                mVodPlayer.setRate(1f);
                speed = 1f;
                speedLayout.setVisibility(View.GONE);
                moveTime = System.currentTimeMillis();
                speedLayoutIsShow = false;
                break;
            case R.id.speed_1_25:
                speed_now.setImageResource(R.drawable.speed1_25);
                mVodPlayer.setRate(1.25f);
                speed = 1.25f;
                speedLayout.setVisibility(View.GONE);
                moveTime = System.currentTimeMillis();
                speedLayoutIsShow = false;
                break;
            case R.id.speed_1_5:
                speed_now.setImageResource(R.drawable.speed1_5);
                mVodPlayer.setRate(1.5f);
                speed = 1.5f;
                speedLayout.setVisibility(View.GONE);
                moveTime = System.currentTimeMillis();
                speedLayoutIsShow = false;
                break;
            case R.id.speed_1_75:
                speed_now.setImageResource(R.drawable.speed1_75);
                mVodPlayer.setRate(1.75f);
                speed = 1.75f;
                speedLayout.setVisibility(View.GONE);
                moveTime = System.currentTimeMillis();
                speedLayoutIsShow = false;
                break;
            case R.id.speed_2_0:
                speed_now.setImageResource(R.drawable.speed2_0);
                mVodPlayer.setRate(2f);
                speed = 2f;
                speedLayout.setVisibility(View.GONE);
                moveTime = System.currentTimeMillis();
                speedLayoutIsShow = false;
                break;


            case R.id.img_pause:

                // Pausing also stops the watched-seconds tick and the position refresh. Resuming
                // posts both again.
                if (mVodPlayer.isPlaying()) {
                    imgPause.setImageResource(R.drawable.video_play);
                    mVodPlayer.pause();
                    handler.removeCallbacks(updateThread);
                    handler2.removeCallbacks(posHandle);
                } else {
                    imgPause.setImageResource(R.drawable.video_pause);
                    mVodPlayer.resume();
                    handler.post(updateThread);

                    handler2.post(posHandle);
                }
                moveTime = System.currentTimeMillis();
                break;
            case R.id.img_quality:

                // The quality panel opens only when the intent said the video has quality choices.
                if (hasQuality) {
                    if (qualityLayout.getVisibility() == View.VISIBLE) {
                        qualityLayout.setVisibility(View.GONE);
                        speedLayoutIsShow = false;
                    } else {
                        speedLayout.setVisibility(View.GONE);
                        qualityLayout.setVisibility(View.VISIBLE);
                        speedLayoutIsShow = true;
                    }
                }

                break;
            case R.id.quality_low:
                imgQuality.setImageResource(R.drawable.video_liu);
                nowQuality = 1;

                // The position is saved so the prepared event of the restarted stream seeks back
                // to it. speed is reset to 1.0, which the new stream's begin event applies.
                currentPosition = startpos;
                APP.shared.edit().putInt(VIDEO_KEY + video_id, (int) startpos).commit();
                handler2.removeCallbacks(posHandle);
                handler3.postDelayed(rePlay, 0);
                handler2.post(posHandle);

                qualityLayout.setVisibility(View.GONE);
                speedLayoutIsShow = false;
                speed=1.0f;
                speed_now.setImageResource(R.drawable.speed1_0);
                break;
            case R.id.quality_medium:
                imgQuality.setImageResource(R.drawable.video_biao);
                nowQuality = 2;
                currentPosition = startpos;
                APP.shared.edit().putInt(VIDEO_KEY + video_id, (int) startpos).commit();
                handler2.removeCallbacks(posHandle);
                handler3.postDelayed(rePlay, 0);
                handler2.post(posHandle);

                qualityLayout.setVisibility(View.GONE);
                speedLayoutIsShow = false;
                speed=1.0f;
                speed_now.setImageResource(R.drawable.speed1_0);
                break;
            case R.id.quality_high:
                imgQuality.setImageResource(R.drawable.video_gao);
                nowQuality = 3;
                currentPosition = startpos;
                APP.shared.edit().putInt(VIDEO_KEY + video_id, (int) startpos).commit();
                handler2.removeCallbacks(posHandle);
                handler3.postDelayed(rePlay, 0);
                handler2.post(posHandle);

                qualityLayout.setVisibility(View.GONE);
                speedLayoutIsShow = false;
                speed=1.0f;
                speed_now.setImageResource(R.drawable.speed1_0);
                break;

        }
    }

    long currentPosition = 0;

    /**
     * Swaps the rendition suffix for the one the quality asks for. For example, with quality 1
     * "a.f30.mp4" becomes "a.f10.mp4". A URL with none of these suffixes, or a quality outside 1
     * to 3, is returned unchanged.
     */
    String getQualityByUrl(String tempString, int quality) {
        String result = tempString;
        switch (quality) {
            case 1:
                result = result.replace(".f20.mp4", ".f10.mp4");
                result = result.replace(".f30.mp4", ".f10.mp4");
                break;
            case 2:
                result = result.replace(".f10.mp4", ".f20.mp4");
                result = result.replace(".f30.mp4", ".f20.mp4");
                break;
            case 3:
                result = result.replace(".f10.mp4", ".f30.mp4");
                result = result.replace(".f20.mp4", ".f30.mp4");
                break;
        }
        return result;
    }

    /**
     * Without quality choices the standard icon is shown whatever nowQuality is.
     */
    private void setQualityImg(boolean hasQuality, int nowQuality) {
        if (!hasQuality) {
            imgQuality.setImageResource(R.drawable.video_biao);
        } else if (nowQuality == 3) {
            imgQuality.setImageResource(R.drawable.video_gao);
        } else if (nowQuality == 2) {
            imgQuality.setImageResource(R.drawable.video_biao);
        } else {
            imgQuality.setImageResource(R.drawable.video_liu);
        }
    }
    /**
     * Matches exact rates only. Any other value leaves the icon as it is.
     */
    private void setSpeedImg(float speed){
        if(speed == 1.0f){
            speed_now.setImageResource(R.drawable.speed1_0);
        }else if(speed == 1.25f){
            speed_now.setImageResource(R.drawable.speed1_25);
        }else if(speed == 1.5f){
            speed_now.setImageResource(R.drawable.speed1_5);
        }else if(speed == 1.75f){
            speed_now.setImageResource(R.drawable.speed1_75);
        }else if(speed == 2.0f){
            speed_now.setImageResource(R.drawable.speed2_0);
        }
    }

    /**
     * 自动选择横竖屏
     */
    class SreenOrientationListener extends OrientationEventListener {

        public SreenOrientationListener(Context context) {
            super(context);
        }


        @Override
        public void onOrientationChanged(int orientation) {

            // Near 90° the screen turns to reverse landscape and near 270° to landscape. Near 0°
            // and 180° it only logs, so it never asks for portrait.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }

            if (orientation > 350 || orientation < 10) {
                Log.i("orientation", "orientation" + 0);

            } else if (orientation > 80 && orientation < 100) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                Log.i("orientation", "orientation" + orientation);

            } else if (orientation > 170 && orientation < 190) {
                Log.i("orientation", "orientation" + 180);

            } else if (orientation > 260 && orientation < 280) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                Log.i("orientation", "orientation" + orientation);

            }

        }
    }
}
