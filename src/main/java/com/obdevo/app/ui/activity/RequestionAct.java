/*
 * Shows a thread of replies for one answer passed in by the previous screen and lets the user post
 * new replies. onCreate binds the views, then init reads the bundle, decides whether the send bar
 * is shown and builds the list. mList is shared by the adapter and both network callbacks. It is
 * seeded with the original message, then grows by appended pages of replies and by each reply the
 * user sends. Replies are fetched ten per page, and pagerNum tracks the last page requested.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jutils.RecyclerView.BaseReHolder;
import com.garraro.Jutils.RecyclerView.SingleReAdpt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.QuestionResultBean;
import com.obdevo.app.ui.bean.ReplayAnsResult;
import com.obdevo.app.ui.bean.ReplayQuestionResult;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 回复问题
 */
public class RequestionAct extends BaseActivity {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.img_open_icon)
    ImageView imgOpenIcon;
    @Bind(R.id.edit_message)
    EditText editMessage;
    @Bind(R.id.tv_sendMsg)
    TextView tvSendMsg;
    @Bind(R.id.ll_send)
    AutoLinearLayout llSend;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.img_back)
    ImageView imgBack;
    //上级界面传的的数据 对象
    private QuestionResultBean.BodyBean.MyAnswerListBean data;
    private SingleReAdpt<ReplayQuestionResult.MyAnswerSubListBean> adapter;
    /**
     * Backing list of the adapter; entries are only ever appended, so the seeded original message
     * always stays at position 0.
     */
    private List<ReplayQuestionResult.MyAnswerSubListBean> mList;
    /**
     * Read from the bundle: 0 shows the send bar and any other value hides it, so the thread can
     * only be read.
     */
    private int type = 0;
    /**
     * Page index for getReplayResult; it starts at 1 and each load-more raises it before fetching.
     */
    private int pagerNum = 1;
    /**
     * The pending page of replies, dropped when the screen closes.
     */
    private Subscription pageRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requestion_layout_act);
        // Binding has to come before init, because init and initRecycler use llSend, recycler and
        // refresh at once.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void init() {
        // The caller must put a bundle under "bundle" that holds a serializable "dataBean"; getInt
        // returns 0 when "type" is absent, which leaves the send bar visible.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        data = (QuestionResultBean.BodyBean.MyAnswerListBean) bundle.getSerializable("dataBean");
        type = bundle.getInt("type");
        if (type == 0) {
            llSend.setVisibility(View.VISIBLE);
        } else {
            llSend.setVisibility(View.GONE);
        }
        initRecycler();
    }

    @Override
    protected void onResult(int request, Intent data) {

    }

    //初始化 回复信息 列表
    private void initRecycler() {
        // The original message becomes the first entry with replayType 0, so BindData draws it in
        // the message layout with name and time on the right.
        ReplayQuestionResult.MyAnswerSubListBean dataBeanOne = new ReplayQuestionResult.MyAnswerSubListBean();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        dataBeanOne.setMsg(data.getMsg());
        dataBeanOne.setReplayType(0);
        dataBeanOne.setMsgTime1(data.getMsgTime1());
        dataBeanOne.setReplayUserName(data.getUsername());
        dataBeanOne.setUsername(data.getUsername());
        dataBeanOne.setReplayUserName(data.getUsername());
        mList.add(dataBeanOne);

        // Pull-to-refresh is off and automatic load-more is disabled, so more pages load only when
        // the user drags at the bottom.
        refresh.setEnableRefresh(false);
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incrementing first means the first load-more asks for page 2, because
                // initRecycler already fetched page 1.
                pagerNum += 1;
                getReplayResult();
            }
        });
        adapter = new SingleReAdpt<ReplayQuestionResult.MyAnswerSubListBean>(this, R.layout.item_message_layout, mList) {
            @Override
            protected void BindData(BaseReHolder holder, int position,
                                    ReplayQuestionResult.MyAnswerSubListBean data) {
                AutoLinearLayout layoutSys = (AutoLinearLayout) holder.getView(R.id.layoutSys);
                AutoLinearLayout layoutMessage = (AutoLinearLayout) holder.getView(R.id.layoutMessage);
                TextView tvSys = holder.getTextView(R.id.tvSys);
                View view1 = holder.getView(R.id.view1);
                View view2 = holder.getView(R.id.view2);
                TextView tvMessage = holder.getTextView(R.id.tvMessage);
                TextView tvNameLeft = holder.getTextView(R.id.tvLeftName);
                TextView tvNameRight = holder.getTextView(R.id.tvRightName);
                TextView tvLeftTime = holder.getTextView(R.id.tvLefeTime);
                TextView tvRightTime = holder.getTextView(R.id.tvRightTime);
                Log.e("BindData", data.getReplayType() + "  " + data.getReplayUserName() + "   " + data.getMsgTime1());
                // Types 1 and 2 use layoutSys with view1 and the name and time on the left; every
                // other type, including the seeded 0, uses layoutMessage with view2 and the
                // right-hand name and time. Each branch sets the visibility of every view, which
                // matters because holders are reused for other rows.
                if (data.getReplayType() == 2 || data.getReplayType() == 1) {
                    layoutSys.setVisibility(View.VISIBLE);
                    layoutMessage.setVisibility(View.GONE);
                    tvSys.setText(data.getMsg());
                    view2.setVisibility(View.GONE);
                    view1.setVisibility(View.VISIBLE);
                    tvNameLeft.setText(data.getReplayUserName());
                    tvLeftTime.setText(data.getMsgTime1());
                } else {
                    layoutSys.setVisibility(View.GONE);
                    layoutMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText(data.getMsg());
                    view2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                    tvNameRight.setText(data.getReplayUserName());
                    tvRightTime.setText(data.getMsgTime1());
                }

            }
        };
        recycler.setAdapter(adapter);
        // The first page is requested only after mList and adapter exist, since the callback
        // writes to both.
        getReplayResult();
    }

    /**
     * 获取回复 消息
     */
    private void getReplayResult() {
        Log.e("getReplayResult", data.getAnswerId() + "");
        // Asks for page pagerNum with page size 10 on a new thread and delivers the result on the
        // main thread, where the list and views can be changed.
        pageRequest = APP.apiService.getReplayResult(data.getAnswerId(), pagerNum, 10).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<ReplayQuestionResult>() {
            @Override
            protected void _onNext(ReplayQuestionResult replayResult) {
                // Each page goes after what is already listed, and finishLoadmore ends the
                // footer's loading state.
                mList.addAll(replayResult.getMyAnswerSubList());
                refresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String msg) {
                // The failed page is asked for again on the next pull.
                pagerNum -= 1;
                refresh.finishLoadmore();
                APP.mToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageRequest.unsubscribe();
    }

    /**
     * 回复提问信息
     *
     * @param message 输入框内容
     */
    private void replayQuestion(final String message) {
        // The caller passes trimmed text, so input of only spaces arrives here empty and is
        // rejected without a request.
        if (message == null || message.isEmpty()) {
            Toast.makeText(this, "回复内容不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply is sent with the answer id and the signed-in user's mobile number from
        // APP.userInfo, which must already be set.
        APP.apiService.getReplayMessage(data.getAnswerId(), APP.userInfo.getBody().getUser().getMobile(), message)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<ReplayAnsResult>() {
                    @Override
                    protected void _onNext(ReplayAnsResult ansResult) {
                        // The new entry always takes the typed text; type, names and time come
                        // from the server's answerSub and stay unset when it is null.
                        ReplayQuestionResult.MyAnswerSubListBean reply =
                                new ReplayQuestionResult.MyAnswerSubListBean();
                        reply.setMsg(message);
                        if (ansResult.getAnswerSub() != null) {
                            reply.setReplayType(ansResult.getAnswerSub().getReplayType());
                            reply.setUsername(ansResult.getAnswerSub().getUsername());
                            reply.setReplayUserName(ansResult.getAnswerSub().getReplayUserName());
                            reply.setMsgTime1(ansResult.getAnswerSub().getMsgTime1());
                        }
                        mList.add(reply);
                        adapter.notifyDataSetChanged();
                        editMessage.setText("");
                        // Scrolls to the newest entry: with the seed, ten fetched replies and this
                        // one, mList holds 12 items and position 11 is shown.
                        recycler.scrollToPosition(mList.size() - 1);
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });

    }

    /**
     * Both the send text and the back image come here; back just closes the screen without setting
     * a result.
     */
    @OnClick({R.id.tv_sendMsg, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendMsg:
                replayQuestion(editMessage.getText().toString().trim());
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
