/*
 * Shows the signed-in user's survey exams as a list and opens the chosen one as a web page.
 * initRecycle builds a fresh empty list and adapter. getExamsResult then fetches exams for the
 * user's mobile number off the main thread and appends, sorts and redraws them. Every reload runs
 * these two in that order, so the data lands in the new adapter. onResume and a returning request
 * 3 both trigger that reload; the first onResume is skipped because init has already loaded the
 * list.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jutils.RecyclerView.BaseReHolder;
import com.garraro.Jutils.RecyclerView.SingleReAdpt;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.ExamListResult;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamListAct extends BaseActivity {
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.imgBack)
    ImageView imgBack;
    @Bind(R.id.tv_title_city)
    TextView tvTitleCity;
    @Bind(R.id.img_title_examType)
    ImageView imgTitleExamType;
    @Bind(R.id.tv_title_examType)
    TextView tvTitleExamType;
    @Bind(R.id.tv_title_examDir)
    TextView tvTitleExamDir;
    @Bind(R.id.ll_title_Type)
    AutoLinearLayout llTitleType;
    private SingleReAdpt examsAdpt;
    /**
     * Backing list shared by the adapter, the click listener and the network callback; initRecycle
     * replaces it along with the adapter, so both always point at the same list.
     */
    List<ExamListResult.BodyBean.ExamListBean> examsList;
    private int pageNo = 1;
    /**
     * The pending exam request; a reload drops it, so only the newest fills the list.
     */
    private Subscription examsRequest;
    /**
     * Stays 0 until the first onResume and is 1 from then on, letting onResume tell the first
     * showing, already loaded by init, from later returns.
     */
    private int fromType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_layout);
        ButterKnife.bind(this);
        // Hidden here, so the header entry that routes clicks to the city screen with request 3 is
        // not shown.
        tvTitleExamDir.setVisibility(View.GONE);
        init();
    }

    @Override
    protected void init() {
        imgBack.setVisibility(View.VISIBLE);
        tvTitleCity.setText("问卷调查");
        initRecycle();
        getExamsResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: launch runs init, which loads the list, then onResume with fromType 0, which
        // only flips it to 1; coming back later from an exam page finds 1 and reloads.
        if (fromType == 0) {
            fromType = 1;
        } else {
            initRecycle();
            getExamsResult();
        }
    }

    @Override
    protected void onResult(int request, Intent data) {
        switch (request) {


            // 3 is the request code onViewClicked passes when opening CityAty, so returning from
            // that screen reloads the list.
            case 3://修改城市

                initRecycle();
                getExamsResult();

                break;
        }
    }

    private void initRecycle() {
        // A new list and adapter on every call keep a reload from appending onto rows already
        // shown.
        examsList = new ArrayList<>();
        examsAdpt = new SingleReAdpt<ExamListResult.BodyBean.ExamListBean>(this, R.layout.recycler_home_exams, examsList) {
            @Override
            protected void BindData(BaseReHolder holder, int position, ExamListResult.BodyBean.ExamListBean data) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                TextView tvState=holder.getTextView(R.id.item_tv_state);
                holder.getTV(R.id.item_tv_title).setText(data.getExamName());
                Date date = new Date(data.getStartDate());
                holder.getTV(R.id.item_tv_time).setText("时间: " + format.format(date));
                // A count above zero shows the completed label, and zero or less shows the
                // not-completed one. Both branches set the text, so a recycled row never keeps a
                // stale state.
                if (examsList.get(position).getCnt()>0){
                    tvState.setText("已完成");
                }else {
                    tvState.setText("未完成");
                }
            }
        };
        //点击监听
        examsAdpt.setOnItemClickListener(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ExamListResult.BodyBean.ExamListBean data = examsList.get(position);
                Intent intent = new Intent(getBaseContext(), DetailsFragmentAty2.class);
                intent.putExtra("type", "html");
                intent.putExtra("name", "");
                // The exam page URL is APP.htmlUrl plus the exam id and the user's mobile number,
                // so APP.userInfo must hold a user here.
                intent.putExtra("url", APP.htmlUrl + "researchExamAction!produceExam.action?examId=" + data.getExamId() + "&mobile=" + APP.userInfo.getBody().getUser().getMobile());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setAdapter(examsAdpt);
    }

    private void getExamsResult() {
        // Needs APP.userInfo to be loaded. The request runs on a new thread and results arrive on
        // the main thread, so the list and adapter are only touched from the UI thread.
        if (examsRequest != null) {
            examsRequest.unsubscribe();
        }
        examsRequest = APP.apiService.getExamList(APP.userInfo.getBody().getUser().getMobile())
                //订阅线程
                .subscribeOn(Schedulers.newThread())
                //观察者线程
                .observeOn(AndroidSchedulers.mainThread())
                //设置回调
                .subscribe(new RxSubscribe<ExamListResult.BodyBean>() {
                    @Override
                    protected void _onNext(ExamListResult.BodyBean examsResult) {
                        // Results are appended to the list initRecycle last created, sorted by the
                        // bean's natural order, and then the whole adapter is refreshed.
                        examsList.addAll(examsResult.getExamList());
                        Collections.sort(examsList);
                        examsAdpt.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String msg) {
                        // On failure only a toast appears; the list stays as initRecycle left it,
                        // empty.
                        Toast.makeText(ExamListAct.this, "获取调查问卷数据失败！", Toast.LENGTH_LONG).show();
                    }
                });

    }

    @OnClick({R.id.imgBack, R.id.tv_title_examDir})
    public void onViewClicked(View view) {
        // imgBack closes the screen; tv_title_examDir opens CityAty with request code 3, whose
        // result comes back through onResult.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_title_examDir:
                goActivity(CityAty.class, 3);
                break;
        }
    }
}
