/*
 * Lists provinces and their cities in one SuperAdapter, with a province row above each group of
 * city rows, and lets the user pick a city. The province list is fetched from the server only when
 * APP.provinceBeanList is null or empty, and it is then kept there, so later visits build the rows
 * without a request. Tapping a city row stores its code and closes the screen with RESULT_OK,
 * which reaches the caller's onActivityResult.
 */
package com.obdevo.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jutils.RecyclerView.DataHolder;
import com.garraro.Jutils.RecyclerView.LayoutWrapper;
import com.garraro.Jutils.RecyclerView.SuperAdapter;
import com.garraro.Jutils.RecyclerView.SuperViewHolder;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.CityResult;
import com.obdevo.app.utils.HTTPutils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * City picker: each province followed by its cities (APP.provinceBeanList, fetched when empty).
 * Tapping a city saves its code in APP.shared under HTTPutils.CITY_CODE and returns RESULT_OK.
 */
public class CityAty extends BaseActivity {

    private RecyclerView recycler;
    private SuperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        recycler = (RecyclerView) findViewById(R.id.recycler_city);
        // init uses recycler, so the layout is set and the view is found first.
        init();
    }

    @Override
    protected void init() {
        setTitle("选择城市");
        // The order of the layouts fixes the view types: province rows are type 0 and city rows
        // are type 1.
        adapter = new SuperAdapter(this, new int[]{R.layout.item_city_province, R.layout.item_city});
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        if (APP.provinceBeanList == null || APP.provinceBeanList.size() == 0) {
            // The request runs on a new thread and its reply is observed on the main thread,
            // because showCities changes the adapter.
            APP.apiService.getCityList("")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<CityResult>() {
                        @Override
                        protected void _onNext(CityResult cityResult) {
                            APP.provinceBeanList = cityResult.getProvList();
                            showCities();
                        }

                        @Override
                        protected void _onError(String msg) {
                            // Shows a fixed message instead of the server's, and the list stays
                            // empty.
                            Toast.makeText(CityAty.this, "获取城市数据失败！", Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            showCities();
        }
    }

    private void showCities() {
        DataHolder<CityResult.ProvListBean> provinceHolder = new DataHolder<CityResult.ProvListBean>() {
            @Override
            public void bind(Context context, SuperViewHolder holder, CityResult.ProvListBean item, int position) {
                ((TextView) holder.getView(R.id.tv_province)).setText(item.getProvinceName());
            }
        };
        DataHolder<CityResult.ProvListBean.CityListBean> cityHolder = new DataHolder<CityResult.ProvListBean.CityListBean>() {
            @Override
            public void bind(Context context, SuperViewHolder holder, final CityResult.ProvListBean.CityListBean item, int position) {
                ((TextView) holder.getView(R.id.tv_city)).setText(item.getCityName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // apply writes the file in the background, but the new value can already
                        // be read through APP.shared when the caller reads it.
                        APP.shared.edit().putString(HTTPutils.CITY_CODE, item.getCityCode()).apply();
                        // Set before finish so that the result goes back with the closing screen.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        };
        // Flattens the tree in order: two provinces with three and two cities give seven rows,
        // each group starting with its province row.
        List<LayoutWrapper> rows = new ArrayList<>();
        for (CityResult.ProvListBean province : APP.provinceBeanList) {
            rows.add(new LayoutWrapper<>(R.layout.item_city_province, province, provinceHolder));
            // Each province's city list must be non-null for this loop.
            for (CityResult.ProvListBean.CityListBean city : province.getCityList()) {
                rows.add(new LayoutWrapper<>(R.layout.item_city, city, cityHolder));
            }
        }
        adapter.setData(rows);
    }

    @Override
    protected void onResult(int requestCode, Intent data) {

    }
}
