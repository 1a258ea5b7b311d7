/*
 * Shows a searchable, paged list of questions in a RecyclerView inside a SmartRefreshLayout. Every
 * load goes through getMyRequestionResult, which cancels any pending request and asks for page
 * pagerNum with 10 items, filtered by search. Results are appended to mList on the main thread.
 * Refresh, search and clear reset to page 1 and empty the list, while load-more advances the page.
 * refreshType tells the response which indicator to stop.
 */
package com.obdevo.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class AllRequestionFragment extends BaseFragment {
    @Bind(R.id.recyclerMyQuestion)
    RecyclerView recyclerMyQuestion;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.edSerch)
    EditText edSerch;

    /**
     * The adapter is built over this same list object. Rows therefore change only by mutating it
     * and calling notifyDataSetChanged, never by replacing it. It is null until initRecyclerView
     * runs, which is why it is null-checked before clearing.
     */
    private List<QuestionResultBean.BodyBean.MyAnswerListBean> mList;
    private SingleReAdpt<QuestionResultBean.BodyBean.MyAnswerListBean> adapter;
    /**
     * Copied from edSerch only when a search or clear button is pressed, so typing alone does not
     * change what later pages ask for.
     */
    private String search = "";
    /**
     * 1 for a refresh and 2 for a load-more. The response handlers read it to choose between
     * finishRefresh and finishLoadmore.
     */
    private int refreshType = 1;
    private int pagerNum = 1;
    /**
     * The pending page request; a new one drops it, and so does the view going away.
     */
    private Subscription pageRequest;

    @Override
    protected void onCreat() {
        setContentView(R.layout.all_question_fragment);
    }

    @Override
    protected void init() {
        initRecyclerView();

    }

    @OnClick({R.id.imgSearch, R.id.imgCance, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                pagerNum = 1;
                search = edSerch.getText().toString();
                if (mList != null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                getMyRequestionResult();
                break;
            case R.id.imgCance:
                pagerNum = 1;
                edSerch.setText("");
                search = edSerch.getText().toString();
                if (mList != null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                getMyRequestionResult();
                break;
            case R.id.tvSearch:
                pagerNum = 1;
                search = edSerch.getText().toString();
                if (mList != null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                getMyRequestionResult();
                break;
        }
    }

    @Override
    protected void onResult(int request, Intent data) {

    }

    private void initRecyclerView() {
        // With this off, load-more runs only when the user pulls up at the end of the list, not
        // automatically on reaching it.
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

                holder.getTextView(R.id.tvRequestion).setVisibility(View.GONE);
                holder.getTextView(R.id.tvZhang).setVisibility(View.GONE);
                holder.getTextView(R.id.tvReBack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's bean goes in as a Serializable under dataBean, with type 1.
                        // The Bundle travels as the bundle extra, so whatever reads it must use
                        // those same keys.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataBean",data);
                        bundle.putInt("type",1);
                        Intent intent = new Intent(getActivity(), RequestionAct.class);
                        intent.putExtra("bundle",bundle);
                        startActivity(intent);
                    }
                });
                holder.getTextView(R.id.tvZhang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(getActivity(), "点赞成功！", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        };
        recyclerMyQuestion.setAdapter(adapter);
        //网络获取更新数据
        getMyRequestionResult();

        //刷新加载更多监听
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, so with 2 pages loaded this asks for page
                // 3. If that fails, _onError steps it back to 2.
                pagerNum++;
                refreshType =2;
                getMyRequestionResult();
            }
        });
        //刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mList !=null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                // Resets refreshType to 1 as well, replacing a 2 left over from an earlier
                // load-more.
                pagerNum = 1;
                refreshType = 1;
                getMyRequestionResult();
            }
        });
    }

    private void getMyRequestionResult() {
        // Dropping the previous subscription stops a slow earlier response, such as page 2 of an
        // old search, from being appended after the list was cleared for a new search.
        if (pageRequest != null) {
            pageRequest.unsubscribe();
        }
        // APP.userInfo must already hold a user, since the mobile is read through that chain
        // without checks. The call runs on a new thread, and results return on the main thread,
        // where mList and the views are touched.
        pageRequest = APP.apiService.getAllQuestionResult(search,APP.examType,APP.userInfo.getBody().getUser().getMobile(),pagerNum,10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<QuestionResultBean.BodyBean>() {
                    @Override
                    protected void _onNext(QuestionResultBean.BodyBean questionResultBean) {
                        // Appends rather than replaces, which is why every page-1 path clears
                        // mList before requesting.
                        mList.addAll(questionResultBean.getMyAnswerList());
                        if (refreshType == 1){
                            smartRefresh.finishRefresh();
                        } else if (refreshType == 2){
                            smartRefresh.finishLoadmore();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String msg) {
                        // A failed load-more steps the page back, so the next pull asks for it
                        // again.
                        if (refreshType == 1){
                            smartRefresh.finishRefresh();
                        } else if (refreshType == 2){
                            smartRefresh.finishLoadmore();
                            pagerNum--;
                        }
                        APP.mToast(msg);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Until this runs, the @Bind fields are null, and the view code in initRecyclerView
        // depends on them.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the pending request is dropped first.
        if (pageRequest != null) {
            pageRequest.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

}
