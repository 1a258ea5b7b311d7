package com.obdevo.app.utils;

import com.obdevo.app.APP;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.CityResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Server calls shared by several screens, and the city the user chose in CityAty.
 */
public class HTTPutils {

    /** APP.shared key of the city code CityAty saves. */
    public static final String CITY_CODE = "cityCode";

    public interface OnTaskClick {
        void onSuccess(Object o);

        void onError(String ex);
    }

    /** Tells the server the user's project and exam type; the callbacks run on the main thread. */
    public static void updateProject(String mobile, int projectID, int examType, final OnTaskClick onTaskClick) {
        APP.apiService.updateProject(mobile, projectID, examType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        onTaskClick.onSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        onTaskClick.onError(message);
                    }
                });
    }

    /** Name of the city saved by CityAty, looked up in APP.provinceBeanList; "" when none. */
    public static String getAddressName() {
        String code = APP.shared.getString(CITY_CODE, "");
        if (APP.provinceBeanList != null) {
            for (CityResult.ProvListBean province : APP.provinceBeanList) {
                for (CityResult.ProvListBean.CityListBean city : province.getCityList()) {
                    if (city.getCityCode().equals(code)) {
                        return city.getCityName();
                    }
                }
            }
        }
        return "";
    }
}
