/*
 * Builds, once per process, the app-wide state that screens read through static fields: the
 * Retrofit client behind ApiService, the preferences file "app" with the saved project choice, and
 * the server addresses and debug flag from resources. Fields such as userInfo stay null until
 * other screens set them; token guards against a null userInfo.
 */
package com.obdevo.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.garraro.Jview.J;
import com.obdevo.app.ui.bean.CityResult;
import com.obdevo.app.ui.bean.ExamInfoResult;
import com.obdevo.app.ui.bean.LiveOnlineResult;
import com.obdevo.app.ui.bean.PractiseTitleListResult;
import com.obdevo.app.ui.bean.UserInfo;
import com.obdevo.app.ui.bean.VipInfoResult;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: the app-wide state the screens share, the server client and the settings
 * (res/values/config.xml). The signed-in user, the project and the VIP state are filled by the
 * sign-in and home screens.
 */
public class APP extends Application {

    /**
     * Kept so that mToast can show a toast without a screen's context.
     */
    private static APP app;

    /**
     * Both are set in onCreate, before any screen runs.
     */
    public static ApiService apiService;
    public static SharedPreferences shared;

    public static UserInfo userInfo;
    public static ExamInfoResult.ProjectBean examInfoBean;
    public static VipInfoResult vipInfoResult;
    public static LiveOnlineResult liveOnlineResult;
    public static PractiseTitleListResult practiseTitleListResult;
    public static List<CityResult.ProvListBean> provinceBeanList;

    public static int projectID;
    public static int examType;
    public static String examName;
    public static boolean changeType;
    public static boolean isOpen;
    public static boolean isDebug;

    public static String htmlUrl;
    public static String picUrl;
    public static String refererDomain;
    public static String isUseAiMore;
    public static String isRememberTime;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        isDebug = getResources().getBoolean(R.bool.is_debug);
        Logger.addLogAdapter(new AndroidLogAdapter());

        // The project choice that ExamTypeAct saves outlives a restart.
        shared = getSharedPreferences("app", Context.MODE_PRIVATE);
        // With nothing saved yet, these read 0, 0 and an empty name.
        projectID = shared.getInt("projectID", 0);
        examType = shared.getInt("examType", 0);
        examName = shared.getString("examName", "");

        // Gson turns each JSON reply into the RxResult beans, and the RxJava adapter makes every
        // ApiService method return an Observable. The base URL comes from the api_url resource.
        apiService = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        htmlUrl = getString(R.string.html_url);
        picUrl = getString(R.string.pic_url);
        refererDomain = getString(R.string.referer_domain);

        J.BuilderTitleView()
                .setImageRes(android.R.drawable.ic_menu_revert, android.R.drawable.ic_menu_directions)
                .setShow(false, true, false, false)
                .setTitleColor(getResources().getColor(R.color.colorAPP))
                .build();
    }

    /** The signed-in user's token, or "" when nobody is signed in. */
    public static String token() {
        return userInfo == null ? "" : userInfo.getBody().getToken();
    }

    public static void mToast(String text) {
        // Uses the application as its context, so the toast still shows after the calling screen
        // has finished.
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }
}
