/*
 * Shows a course-review screen where the user picks a one-to-five star rating, types a comment and
 * submits both for the course passed in the launching Intent. onCreate reads the course bean, sets
 * the free/member badge through checkIsVip, then init draws the course images and title and
 * fetches any review the user already left, pre-filling stars and text. Star taps and the save
 * button all arrive at onClick, and selectXing keeps the star images and the grade field in step.
 * Saving is refused until grade is non-zero; otherwise grade and text go to the server and the
 * screen closes on success.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garraro.Jbase.BaseActivity;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.CourseForum;
import com.obdevo.app.ui.bean.DirectDetailsResult;
import com.obdevo.app.ui.bean.LiveDirectResult;
import com.obdevo.app.ui.bean.OnlineRecordResult;
import com.obdevo.app.utils.CheckVipUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class School_PinJiaAty extends BaseActivity {
    @Bind(R.id.img_topBG)
    ImageView mImgTopBG;

    @Bind(R.id.tv_toVideo)
    TextView mTvToVideo;

    @Bind(R.id.ll_top_toSign)
    LinearLayout mLiTopToSign;

    @Bind(R.id.title)
    JtitleView title;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_isVip)
    TextView tvIsVip;
    @Bind(R.id.tvSectionCount)
    TextView tvSectionCount;

    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    int isPlayType = -1;
    /**
     * True when the course may be opened: always for a free course, and for a paid one only when
     * the user is VIP for its exam type; set by checkIsVip.
     */
    boolean hasRead = true;
    private int vipStatus = 0;
    private int chargeType = 0;
    private boolean isRechange = false;
    @Bind(R.id.tv_maxNum)
    TextView tv_maxNum;
    @Bind(R.id.savePinJia)//保存
    Button coursePJ;
    @Bind(R.id.pingjia1)
    ImageView pingjia1;//评价
    @Bind(R.id.pingjia2)
    ImageView pingjia2;//评价
    @Bind(R.id.pingjia3)
    ImageView pingjia3;//评价
    @Bind(R.id.pingjia4)
    ImageView pingjia4;//评价
    @Bind(R.id.pingjia5)
    ImageView pingjia5;//评价
    @Bind(R.id.et_content)
    EditText et_content;
    /**
     * Score sent to the server, always twice the star count: 0 means no star picked yet, otherwise
     * 2, 4, 6, 8 or 10.
     */
    int grade = 0;
    private List<OnlineRecordResult.LiveCourseStudyListBean> mlist = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_jia);
        ButterKnife.bind(this);
        et_content.clearFocus();

        // The course must arrive as the "bean" extra; the lines below use it at once, so the
        // screen cannot start without it.
        mDirectBean = (LiveDirectResult.LiveCourseListBean) getIntent().getSerializableExtra("bean");
        // A missing count falls back to 0 and shows as "共0节".
        tvSectionCount.setText("共" + getIntent().getIntExtra("sectionCount", 0) + "节");
        // chargeType has to be read before checkIsVip, which branches on it.
        chargeType = mDirectBean.getChargeType();
        checkIsVip();
        init();

        // Keeps the tv_maxNum counter in step with the comment box; the three callbacks fire in
        // order for every edit.
        et_content.addTextChangedListener(new TextWatcher() {
            /**
             * @param charSequence 变化前的字符串
             * @param i 开始改变的位置
             * @param i1 将被替换的字符数
             * @param i2 替换后的新字符数
             */
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("Seachal:", "变化前:" + charSequence + ";" + i+";"+i1+";"+i2);
                tv_maxNum.setText(i1+"/300");

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("Seachal:", "变化:" + charSequence + ";" + i+";"+i1+";"+i2);
                tv_maxNum.setText(i2+"/300");

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("Seachal:", "变化后:" + editable + ";");
                // afterTextChanged runs last, so its full-length value is what stays on screen;
                // pasting 12 characters into a 5-character text ends at "17/300". Nothing here
                // trims input at 300.
                tv_maxNum.setText(editable.length()+"/300");
            }
        });
    }

    /**
     * A chargeType of 0 marks the course free (green badge, readable); any other value gives the
     * orange member badge, readable only when CheckVipUtils.isVip returns 1 for the course's exam
     * type.
     */
    private void checkIsVip() {
        int vipStatus = CheckVipUtils.isVip(mDirectBean.getExamTypeId());
        if (chargeType == 0) {
            tvIsVip.setText("免费");
            tvIsVip.setTextColor(Color.parseColor("#059b76"));
            tvIsVip.setBackgroundResource(R.drawable.shape_line_notvip);
            hasRead = true;
        } else {
            tvIsVip.setText("会员");
            tvIsVip.setTextColor(Color.parseColor("#F88437"));
            tvIsVip.setBackgroundResource(R.drawable.shape_line_isvip);
            if (vipStatus == 1) {
                hasRead = true;
            } else {
                hasRead = false;
            }
        }
    }

    DirectDetailsResult directDetailsResult;
    LiveDirectResult.LiveCourseListBean mDirectBean;
    OnlineRecordResult onlineRecordResult;
    long nowTime;
    private Handler h;

    @Override
    protected void init() {
        setTitle("课程评价");

        if (mDirectBean != null) {

            // The top cover uses the server picture when one is set, otherwise a local image
            // picked by price: above 0 gets the VIP image, 0 or less the free one.
            if (mDirectBean.getPictureUrl() != null && mDirectBean.getPictureUrl().length() > 0) {
                Glide.with(this).load(APP.picUrl + mDirectBean.getPictureUrl()).into(mImgTopBG);
            } else {
                if (mDirectBean.getPrice() > 0) {
                    Glide.with(this).load(R.drawable.zhibo_img_vip).into(mImgTopBG);
                } else {
                    Glide.with(this).load(R.drawable.zhibo_img_free).into(mImgTopBG);
                }
            }
            //获取已有的评价
            APP.apiService.getCourseForum(APP.userInfo.getBody().getUser().getMobile(), mDirectBean.getLiveCourseId())
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<CourseForum.BodyBean>() {
                        @Override
                        protected void _onNext(CourseForum.BodyBean courseBean) {
                            // The server grade is halved with integer division to get stars, and
                            // selectXing then writes grade back as stars times two, so a stored 7
                            // shows 3 stars and becomes 6.
                            if(courseBean!=null){
                                CourseForum.BodyBean.ForumBean forum = courseBean.getForum();
                                //评分
                                int grade =forum.getGrade();
                                selectXing(grade/2);
                                //备注信息
                                String remark = forum.getRemark();
                                et_content.setText(remark);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // A failed lookup is only printed, leaving the stars empty and the
                            // text box blank.
                            System.out.print(message);
                        }
                    });

            tvTitle.setText(mDirectBean.getLiveCourseName());
            // Unlike the cover, the head image always loads picUrl plus the picture path, even
            // when that path is empty.
            Glide.with(this).load(APP.picUrl+mDirectBean.getPictureUrl()).into(imgHead);
        }

    }

    @Override
    protected void onResult(int request, Intent data) {

    }

    /**
     * Gives each thread its own lazily created SimpleDateFormat, since one instance must not be
     * shared across threads.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();
    /**
     * All five stars and the save button share this handler, which switches on the clicked view's
     * id.
     */
    @OnClick({R.id.pingjia1,R.id.pingjia2,R.id.pingjia3,R.id.pingjia4,R.id.savePinJia,R.id.pingjia5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pingjia1:
                selectXing(1);
                break;
            case R.id.pingjia2:
                selectXing(2);
                break;
            case R.id.pingjia3:
                selectXing(3);
                break;
            case R.id.pingjia4:
                selectXing(4);
                break;
            case R.id.pingjia5:
                selectXing(5);
                break;
            case R.id.savePinJia://保存评价
                String content = et_content.getText().toString();
                // grade is 0 only until a star is picked or an earlier review loads, so this
                // blocks saving an unrated review; empty text is allowed.
                if (grade == 0) {
                    APP.mToast("请选择评分");
                    return;
                }
                //使用接口提交评价
                APP.apiService.addCourseForum(APP.userInfo.getBody().getUser().getMobile(), mDirectBean.getLiveCourseId(), grade, content)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<Object>() {
                            // On success the user is told and the screen closes; on failure the
                            // message is shown and the screen stays open for another try.
                            @Override
                            protected void _onNext(Object o) {
                            APP.mToast("保存成功");
                              finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                System.out.print(message);
                                APP.mToast(message);
                            }
                        });

                break;
            default:
                break;
        }
    }

    //星星
    void selectXing(int checkCount) {//checkCount是星级
        // Two points per star, e.g. 4 stars gives 8.
        grade = checkCount * 2;
        // Every star is first reset to the h_star image so that lowering the rating clears stars
        // that were lit before.
        pingjia1.setImageResource(R.drawable.x20200403h_star);
        pingjia2.setImageResource(R.drawable.x20200403h_star);
        pingjia3.setImageResource(R.drawable.x20200403h_star);
        pingjia4.setImageResource(R.drawable.x20200403h_star);
        pingjia5.setImageResource(R.drawable.x20200403h_star);
        // Cases fall through on purpose: starting at the chosen count, every lower star also gets
        // the star image, e.g. 3 sets stars 3, 2 and 1. A count outside 1–5 sets none, though
        // grade is still updated.
        switch (checkCount) {

            case 5:
                pingjia5.setImageResource(R.drawable.x20200403star);
            case 4:
                pingjia4.setImageResource(R.drawable.x20200403star);

            case 3:
                pingjia3.setImageResource(R.drawable.x20200403star);
            case 2:
                pingjia2.setImageResource(R.drawable.x20200403star);

            case 1:
                pingjia1.setImageResource(R.drawable.x20200403star);
        }

    }

}
