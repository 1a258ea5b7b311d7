/*
 * Settings screen with three switches drawn as on/off images. onCreate reads the SMS and
 * home-reminder states from APP.userInfo and the online switch from the "Online" SharedUtils
 * store; then init sets the title and the back action. Each tap in onViewClicked flips a local
 * boolean and its icon. The SMS and home switches then send both flags to the server and write the
 * confirmed value back into APP.userInfo, while the online switch only updates APP.isOpen and the
 * store.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.utils.SharedUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：设置界面
 */
public class OnLineDesignAct extends BaseActivity {

    @Bind(R.id.title)
    JtitleView title;
    @Bind(R.id.tvText)
    TextView tvText;
    @Bind(R.id.imgOpen)
    ImageView imgOpen;
    @Bind(R.id.imgNot)
    ImageView imgNot;
    @Bind(R.id.shouYe)
    ImageView shouYe;
    /**
     * True when the online switch shows on; it is always the inverse of the stored isOpen value.
     */
    private boolean onLine = false;
    //默认短信是关闭状态
    private boolean notice = false;
    //默认首页提醒是关闭状态
    private boolean shouyeTX = false;
    //点击后的标识
    private int smsFlag=0;
    private int notiFlag=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_design);
        ButterKnife.bind(this);
        // Only 0 and 1 are handled. Any other smsReceive value leaves notice false, smsFlag 0 and
        // the layout's own icon.
        if (APP.userInfo.getBody().getUser().getSmsReceive()==0){
            imgNot.setImageResource(R.drawable.off_img);
            smsFlag=0;
            notice = false;
        }else if (APP.userInfo.getBody().getUser().getSmsReceive()==1){
            smsFlag=1;
            imgNot.setImageResource(R.drawable.open_img);
            notice = true;
        }

        // Same mapping for notify: 0 shows off, 1 shows on, and any other value keeps the
        // defaults.
        if (APP.userInfo.getBody().getUser().getNotify()==0){
            shouYe.setImageResource(R.drawable.off_img);
            notiFlag=0;
            shouyeTX = false;
        }else if (APP.userInfo.getBody().getUser().getNotify()==1){
            notiFlag=1;
            shouYe.setImageResource(R.drawable.open_img);
            shouyeTX = true;
        }

        // SharedUtils is pointed at the "Online" store before any get or put, and later clicks
        // write to that same store.
        SharedUtils.init(this, "Online");
        try {
            // A stored isOpen of true means the switch is shown off: true sets onLine to false and
            // shows the off icon. A read that throws is treated as off.
            boolean isbo = SharedUtils.getBoolean("isOpen");
            if (isbo) {
                onLine = false;
                imgOpen.setImageResource(R.drawable.off_img);
            } else {
                onLine = true;
                imgOpen.setImageResource(R.drawable.open_img);
            }
        } catch (Exception e) {
            onLine = false;
            imgOpen.setImageResource(R.drawable.off_img);
        }
       init();
    }

    @Override
    protected void init() {
        setTitle("设置");
        setOnBackListener(new OnBackListener() {
            @Override
            public void onBackLister() {
                OnLineDesignAct.this.finish();
            }
        });

    }


    @Override
    protected void onResult(int request, Intent data) {

    }


    @OnClick({R.id.imgOpen, R.id.imgNot, R.id.shouYe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgOpen:
                // Tapping while on stores isOpen as true and sets APP.isOpen to true; tapping
                // while off stores false. This switch makes no server call.
                if (onLine){
                    imgOpen.setImageResource(R.drawable.off_img);
                    APP.isOpen = true;
                    SharedUtils.put("isOpen", true);
                    onLine = false;
                }else {
                    imgOpen.setImageResource(R.drawable.open_img);
                    onLine = true;
                    APP.isOpen= false;
                    SharedUtils.put("isOpen", false);
                }

                break;
            case R.id.imgNot:
                // The icon and flag change before the request is sent, so the screen shows the new
                // state while the request is still pending; a failure turns them back.
                if (notice){
                    imgNot.setImageResource(R.drawable.off_img);
                    smsFlag=0;
                    notice = false;
                }else {
                    smsFlag=1;
                    imgNot.setImageResource(R.drawable.open_img);
                    notice = true;
                }
                // The flags are sent as strings. For example, turning SMS on while the home
                // reminder is off sends "1" and "0".
                APP.apiService.getIsNotice(APP.userInfo.getBody().getUser().getMobile(),""+smsFlag,""+notiFlag)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<Object>() {
                            @Override
                            protected void _onNext(Object o) {
                                if (smsFlag==0){
                                    Toast.makeText(OnLineDesignAct.this, "您已关闭短信提醒", Toast.LENGTH_SHORT).show();

                                }else {
                                    Toast.makeText(OnLineDesignAct.this, "您已开启短信提醒", Toast.LENGTH_SHORT).show();

                                }
                                // Writing smsFlag back into APP.userInfo makes the next onCreate
                                // of this screen start from the value the server accepted.
                                APP.userInfo.getBody().getUser().setSmsReceive(smsFlag);

                            }

                            @Override
                            protected void _onError(String msg) {
                                // The server kept the old value, so the switch goes back to it.
                                notice = !notice;
                                smsFlag = notice ? 1 : 0;
                                imgNot.setImageResource(notice ? R.drawable.open_img : R.drawable.off_img);
                                APP.mToast(msg);
                            }
                        });
                break;
            case R.id.shouYe:
                if (shouyeTX){
                    shouYe.setImageResource(R.drawable.off_img);
                    notiFlag=0;
                    shouyeTX = false;
                }else {
                    shouYe.setImageResource(R.drawable.open_img);
                    notiFlag=1;
                    shouyeTX = true;
                }
                // Same request as the SMS switch, carrying the flipped notiFlag and the unchanged
                // smsFlag.
                APP.apiService.getIsNotice(APP.userInfo.getBody().getUser().getMobile(),""+smsFlag,""+notiFlag)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<Object>() {
                            @Override
                            protected void _onNext(Object o) {
                                // Reads shouyeTX when the response arrives, not when the request
                                // was sent.
                                if (!shouyeTX){
                                    Toast.makeText(OnLineDesignAct.this, "您已关闭首页提醒", Toast.LENGTH_SHORT).show();

                                }else {
                                    Toast.makeText(OnLineDesignAct.this, "您已开启首页提醒", Toast.LENGTH_SHORT).show();

                                }
                                // Stores the accepted notify value in the shared user info, which
                                // onCreate reads next time.
                                APP.userInfo.getBody().getUser().setNotify(notiFlag);

                            }

                            @Override
                            protected void _onError(String msg) {
                                shouyeTX = !shouyeTX;
                                notiFlag = shouyeTX ? 1 : 0;
                                shouYe.setImageResource(shouyeTX ? R.drawable.open_img : R.drawable.off_img);
                                APP.mToast(msg);
                            }
                        });
                break;
        }
    }
}
