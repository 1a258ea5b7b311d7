/*
 * Shows the user's notice list and keeps it current. onCreate binds the views and calls init,
 * which builds a fresh list and adapter with initRecycle and then loads data with getNewsResult.
 * The same pair runs again on each later onResume and when the city picker returns with request
 * code 3. The adapter and the news callback share the newsList field, so a response always fills
 * whichever list and adapter are current. Tapping a row opens either a WeChat dialog or an HTML
 * detail page, and also reports the notice as read to the server.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garraro.Jbase.BaseActivity;
import com.garraro.Jutils.RecyclerView.BaseReHolder;
import com.garraro.Jutils.RecyclerView.SingleReAdpt;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.CityResult;
import com.obdevo.app.ui.bean.NewsResult;
import com.obdevo.app.utils.HTTPutils;
import com.obdevo.app.utils.WXshpaeDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知
 */
public class Notice_Act extends BaseActivity {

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
    //首次onResume时不刷新,之后每次回到页面都刷新
    private int fromType = 0;

    /**
     * 新闻列表数据
     */
    List<NewsResult.NewsBean> newsList;
    /**
     * 新闻列表适配器
     */
    private SingleReAdpt newsAdpt;
    /**
     * 新闻请求页码,默认为第一页
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_layout);
        ButterKnife.bind(this);
        // Made visible here so getNewsResult can fill it with the address name, and so tapping it
        // can open the city picker through onViewClicked.
        tvTitleExamDir.setVisibility(View.VISIBLE);
        init();
    }

    @Override
    protected void init() {
        imgBack.setVisibility(View.VISIBLE);
        tvTitleCity.setText("通知");
        initRecycle();
        getNewsResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume comes right after onCreate, whose init has already loaded the list,
        // so it only flips the flag. Every later return to the page rebuilds and reloads the list,
        // which also picks up read states changed by a row tap.
        if (fromType == 0) {
            fromType = 1;
        } else {
            initRecycle();
            getNewsResult();
        }
    }

    @Override
    protected void onResult(int request, Intent data) {
        // 3 is the request code that onViewClicked passes to goActivity for CityAty, so choosing a
        // city reloads the notices.
        if (request == 3) {
            initRecycle();
            getNewsResult();
        }
    }

    /**
     * 刷新列表
     */
    private void initRecycle() {
        // Every call replaces both the list and the adapter, so a reload starts from an empty list
        // and the RecyclerView gets a new adapter.
        newsList = new ArrayList<>();
        newsAdpt = new SingleReAdpt<NewsResult.NewsBean>(Notice_Act.this, R.layout.recycler_home_news, newsList) {
            @Override
            protected void BindData(BaseReHolder holder, final int position, NewsResult.NewsBean data) {
                TextView tvNotice = holder.getTextView(R.id.item_notice);
                // A row counts as a WeChat notice only when weixinRemark and weixinCode are both
                // non-null and non-empty. Such rows show a fixed local image; all others load
                // APP.picUrl plus the item's imageUrl, with a placeholder shown while it loads.
                if (newsList.get(position).getWeixinRemark() != null && newsList.get(position).getWeixinRemark().length()>0 && newsList.get(position).getWeixinCode() != null && newsList.get(position).getWeixinCode().length()>0) {
                    Glide.with(Notice_Act.this).load(R.drawable.huodong_img_weixin).into(holder.getImageView(R.id.item_img));
                } else {
                    Glide.with(Notice_Act.this).load(APP.picUrl + data.getImageUrl()).placeholder(R.drawable.huodong_img_kecheng).into(holder.getImageView(R.id.item_img));
                    Log.e("newsAdpt", APP.picUrl + data.getImageUrl());
                }
                holder.getTV(R.id.item_title).setText(data.getMsgName());
                holder.getTV(R.id.item_msg).setText(data.getOneWord());
                // A readStatus of 1 shows the read label; any other value, including 0, shows
                // unread.
                if (newsList.get(position).getReadStatus()==1){
                    tvNotice.setText("已读");
                }else {
                    tvNotice.setText("未读");
                }
            }
        };
        newsAdpt.setOnItemClickListener(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the same WeChat test as BindData. WeChat rows open WXshpaeDialog with the
                // name, remark and code; other rows open the HTML page at msgContentUrl.
                if (newsList.get(position).getWeixinRemark() != null && newsList.get(position).getWeixinRemark().length()>0 && newsList.get(position).getWeixinCode() != null && newsList.get(position).getWeixinCode().length()>0) {
                    new WXshpaeDialog(Notice_Act.this).show(newsList.get(position).getMsgName(), newsList.get(position).getWeixinRemark(), newsList.get(position).getWeixinCode());
                } else {
                    DetailsFragmentAty2.goHtmlAty(Notice_Act.this, newsList.get(position).getMsgName(), newsList.get(position).getMsgContentUrl());
                }
                //更新已读
                APP.apiService.getUpdataNoticeStatus(newsList.get(position).getNewMsgId(), APP.userInfo.getBody().getUser().getUserid())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<Object>() {


                            @Override
                            protected void _onNext(Object dataBean) {

                            }

                            @Override
                            protected void _onError(String msg) {

                            }
                        });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(newsAdpt);
    }

    /**
     * 获取新闻数据
     */
    private void getNewsResult() {
        // The province list is cached in APP.provinceBeanList and fetched only when it is absent
        // or empty. In both branches the address from HTTPutils replaces the title label only when
        // it is non-empty.
        if (APP.provinceBeanList == null || APP.provinceBeanList.size() == 0) {
            APP.apiService.getCityList("")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<CityResult>() {
                        @Override
                        protected void _onNext(CityResult cityResult) {
                            APP.provinceBeanList = cityResult.getProvList();
                            String address = HTTPutils.getAddressName();
                            if (!address.equals("")) {
                                tvTitleExamDir.setText(address);
                            }
                        }

                        @Override
                        protected void _onError(String msg) {

                        }
                    });
        } else {
            String address = HTTPutils.getAddressName();
            if (!address.equals("")) {
                tvTitleExamDir.setText(address);
            }
        }
        // Runs at the same time as the city request rather than after it, and asks for page pageNo
        // using the user's mobile and APP.examType.
        APP.apiService.getNews((pageNo), 20000, 1, APP.userInfo.getBody().getUser().getMobile(), APP.examType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<NewsResult>() {
                    @Override
                    protected void _onNext(NewsResult newsResult) {
                        // Clearing before adding makes each response replace the rows instead of
                        // appending to them, so a repeated load does not duplicate notices.
                        newsList.clear();
                        newsList.addAll(newsResult.getNewList());
                        newsAdpt.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String msg) {
                        // On failure the list keeps what it held, which right after initRecycle is
                        // nothing.
                        Toast.makeText(Notice_Act.this, "获取新闻数据失败！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @OnClick({R.id.imgBack, R.id.tv_title_examDir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                this.finish();
                break;
            case R.id.tv_title_examDir:
                // Opens the city picker with request code 3, which onResult handles by reloading
                // the notices.
                goActivity(CityAty.class, 3);
                break;
        }
    }
}
