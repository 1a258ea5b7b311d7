package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garraro.Jbase.BaseFragmentActivity;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.OnlineDetailsResult;
import com.obdevo.app.ui.bean.studyCourseResult;
import com.obdevo.app.ui.fragment.SchoolRecordFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An online course (extra courseId): loads its chapters and sections into result, then has the
 * hosted SchoolRecordFragment fetch and show the user's study record. studyRecord caches that
 * record; it is cleared here and by TXMediaPlayerActivity after it reports study time.
 */
public class School_Online_DetailsAty extends BaseFragmentActivity {

    public int CourseID;
    public OnlineDetailsResult result;
    public static studyCourseResult studyRecord;

    SchoolRecordFragment recordFragment;
    private Subscription detailsRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_online_details);
        studyRecord = null;
        init();
    }

    @Override
    protected void init() {
        CourseID = getIntent().getIntExtra("courseId", 0);
        JtitleView title = (JtitleView) findViewById(R.id.title);
        title.setTitle("学习记录").setLeftListerner(new JtitleView.OnLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).start();
        recordFragment = new SchoolRecordFragment();
        framList.clear();
        addAllFragment(R.id.fragment_record, recordFragment);
        showFragment(0);
        detailsRequest = APP.apiService.getOnlineDetails(APP.userInfo.getBody().getUser().getMobile(), CourseID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<OnlineDetailsResult>() {
                    @Override
                    protected void _onNext(OnlineDetailsResult data) {
                        result = data;
                        recordFragment.updata();
                        recordFragment.getStudyRecord(CourseID);
                    }

                    @Override
                    protected void _onError(String msg) {
                        APP.mToast(msg);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the player, which clears studyRecord after it reports study time.
        if (result != null && studyRecord == null) {
            recordFragment.getStudyRecord(CourseID);
        }
    }

    @Override
    protected void onDestroy() {
        // A late reply would reach a fragment that has left this screen.
        detailsRequest.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResult(int requestCode, Intent data) {
    }
}
