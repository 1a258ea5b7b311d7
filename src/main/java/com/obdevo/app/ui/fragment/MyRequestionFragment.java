/*
 * Shows the signed-in user's questions for the current exam type in a pull-to-refresh list, ten
 * per page, and lets the user post a new question from the text row. Each resume rebuilds the
 * adapter and fetches page 1. Pull-down clears the list and fetches page 1 again, and pull-up
 * appends the next page. pagerNum and refreshType are shared state: they are set before every
 * request and read in its callbacks to decide which spinner to stop and whether to step the page
 * back. A successful post clears the input and reloads page 1. Tapping either link on a row opens
 * RequestionAct for that row.
 */
package com.obdevo.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseFragment;
import com.garraro.Jutils.RecyclerView.BaseReHolder;
import com.garraro.Jutils.RecyclerView.SingleReAdpt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.activity.RequestionAct;
import com.obdevo.app.ui.bean.QuestionResultBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyRequestionFragment extends BaseFragment {

    @Bind(R.id.recyclerMyQuestion)
    RecyclerView recyclerMyQuestion;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.imgSearch)
    ImageView imgSearch;
    @Bind(R.id.edSerch)
    EditText edSerch;
    @Bind(R.id.imgCance)
    ImageView imgCance;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    /**
     * The adapter keeps this exact list, and the callbacks fill or clear it in place and then
     * notify. Replacing it alone would leave the adapter showing the old list, which is why
     * initRecyclerView always replaces both together.
     */
    private List<QuestionResultBean.BodyBean.MyAnswerListBean> mList;
    private SingleReAdpt<QuestionResultBean.BodyBean.MyAnswerListBean> adapter;
    /**
     * 1 means the pending request is a pull-down refresh of page 1, and 2 means a load-more. The
     * response callbacks branch on this value.
     */
    private int refreshType = 1;
    /**
     * One-based page index sent to the server with a fixed page size of 10.
     */
    private int pagerNum = 1;
    /**
     * The pending page request and question post; a new page request drops the old one, and
     * both are dropped with the view.
     */
    private Subscription pageRequest, askRequest;

    @Override
    protected void onCreat() {
        setContentView(R.layout.my_question_fragment);
    }

    @Override
    protected void init() {

        // The search icon and clear button are hidden and the row's text field and button are
        // relabelled, so the search row serves as the question input.
        imgCance.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tvSearch.setText("提问");
        edSerch.setHint("请输入你要提问的问题");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means returning from RequestionAct reloads from page 1 with a
        // fresh adapter. The refresh and load-more listeners are set again, replacing the previous
        // ones.
        initRecyclerView();
    }

    @Override
    protected void onResult(int request, Intent data) {

    }

    private void initRecyclerView() {
        // Auto load-more is off, so the next page loads only when the user pulls up at the bottom.
        smartRefresh.setEnableAutoLoadmore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerMyQuestion.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        adapter = new SingleReAdpt<QuestionResultBean.BodyBean.MyAnswerListBean>(getActivity(), R.layout.item_recycler_question, mList) {
            @Override
            protected void BindData(BaseReHolder holder, int position, final QuestionResultBean.BodyBean.MyAnswerListBean data) {
                holder.getTextView(R.id.tvContest).setText(data.getMsg());
                holder.getTextView(R.id.tvName).setText(data.getUsername());
                holder.getTextView(R.id.tvData).setText(data.getMsgTime1());
                ImageView iamgeNotice = holder.getImageView(R.id.imgNoticeNew);
                // A readFlag of 0 shows the new badge, and any other value hides it. Both branches
                // are needed because holders are recycled, and a badge shown for one row would
                // otherwise stay visible on another.
                if (data.getReadFlag() == 0) {
                    iamgeNotice.setVisibility(View.VISIBLE);
                } else {
                    iamgeNotice.setVisibility(View.GONE);
                }
                // Both links open the same screen with the same extras: the row bean under
                // "dataBean" and type 0, packed in a Bundle stored under "bundle". The receiving
                // activity must read them from that key.
                holder.getTextView(R.id.tvReBack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataBean", data);
                        bundle.putInt("type", 0);
                        Intent intent = new Intent(getActivity(), RequestionAct.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
                holder.getTextView(R.id.tvRequestion).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataBean", data);
                        bundle.putInt("type", 0);
                        Intent intent = new Intent(getActivity(), RequestionAct.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerMyQuestion.setAdapter(adapter);

        // Reset before the first fetch because these fields may still hold a load-more state from
        // before the fragment was paused.
        pagerNum = 1;
        refreshType = 1;
        getMyRequestionResult();

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request goes out; a failed request steps it back.
                pagerNum++;
                refreshType = 2;
                getMyRequestionResult();
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // _onNext only appends, so the list is emptied first to make page 1 replace the
                // old rows instead of being added after them.
                if (mList != null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                pagerNum = 1;
                refreshType = 1;
                getMyRequestionResult();
            }
        });
    }

    private void getMyRequestionResult() {
        Log.e("dataBean", APP.examType + "  " + APP.userInfo.getBody().getUser().getMobile() + "   " + pagerNum + " ");
        // The previous page request is dropped so that a late response for an older page cannot
        // append its rows or stop the wrong spinner.
        if (pageRequest != null) {
            pageRequest.unsubscribe();
        }
        // The call runs on a new thread, and its callbacks run on the main thread because they
        // touch the list, the adapter and the refresh layout.
        pageRequest = APP.apiService.getMyQuestionResult(APP.examType, APP.userInfo.getBody().getUser().getMobile(), pagerNum, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<QuestionResultBean.BodyBean>() {
                    @Override
                    protected void _onNext(QuestionResultBean.BodyBean questionResultBean) {
                        // Rows are always appended. For example, a load-more from page 1 sends
                        // page 2 and adds rows 11–20 after the first ten, while a refresh sees an
                        // emptied list and gets page 1 alone.
                        mList.addAll(questionResultBean.getMyAnswerList());
                        // Only the spinner matching the pending request is stopped.
                        if (refreshType == 1) {
                            smartRefresh.finishRefresh();
                        } else if (refreshType == 2) {
                            smartRefresh.finishLoadmore();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String msg) {
                        if (refreshType == 1) {
                            smartRefresh.finishRefresh();
                        } else if (refreshType == 2) {
                            smartRefresh.finishLoadmore();
                            // Steps the page back so the next pull-up retries the same page. For
                            // example, page 2 moves to 3, the request fails, and the page returns
                            // to 2.
                            pagerNum--;
                        }
                        APP.mToast(msg);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view that the base class created. They stay valid
        // until onDestroyView unbinds them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the pending requests are dropped first.
        if (pageRequest != null) {
            pageRequest.unsubscribe();
        }
        if (askRequest != null) {
            askRequest.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        // Trimming makes a whitespace-only entry count as empty, so it is rejected with a toast
        // instead of being sent.
        String quention = edSerch.getText().toString().trim();
        if (quention != null && !quention.isEmpty()) {
            // Posts the question text for the current exam type under the signed-in user's mobile
            // number.
            askRequest = APP.apiService.getQuestion(APP.examType, APP.userInfo.getBody().getUser().getMobile(), quention)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<Object>() {
                        @Override
                        protected void _onNext(Object o) {
                            // After a successful post the input is cleared and the list is reset
                            // and fetched from page 1 again, the same way a pull-down refresh
                            // does.
                            edSerch.setText("");
                            Toast.makeText(getActivity(), "提问成功！", Toast.LENGTH_LONG).show();
                            if (mList != null) {
                                mList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            pagerNum = 1;
                            refreshType = 1;
                            getMyRequestionResult();
                        }

                        @Override
                        protected void _onError(String msg) {
                            APP.mToast(msg);
                        }
                    });

        } else {
            Toast.makeText(getActivity(), "提问内容不能为空！", Toast.LENGTH_LONG).show();
        }

    }
}
