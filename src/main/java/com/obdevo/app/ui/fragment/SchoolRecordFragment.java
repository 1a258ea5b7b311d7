/*
 * Shows a user's study record for one online course: video and document totals at the top and,
 * below them, a list where each chapter title is followed by its sections, each with its own
 * progress. The course id and outline are copied from the hosting School_Online_DetailsAty in init
 * or updata. getStudyRecord fetches the record off the main thread only while the activity's
 * static studyRecord is null, stores it there and calls showStudyRecord on the main thread. When
 * each row is bound, showStudyRecord joins the outline's sections with the record's per-section
 * entries by section id, and div does the rounded division used for the video totals.
 */
package com.obdevo.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garraro.Jbase.BaseFragment;
import com.garraro.Jutils.RecyclerView.DataHolder;
import com.garraro.Jutils.RecyclerView.LayoutWrapper;
import com.garraro.Jutils.RecyclerView.SuperAdapter;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.activity.School_Online_DetailsAty;
import com.obdevo.app.ui.bean.OnlineDetailsResult;
import com.obdevo.app.ui.bean.studyCourseResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络课程学习记录
 */
public class SchoolRecordFragment extends BaseFragment{
    @Bind(R.id.tvVideoStudyCnt)
    TextView tvVideoStudyCnt;
    @Bind(R.id.tvVideototalCnt)
    TextView tvVideototalCnt;
    @Bind(R.id.tvVideoPrecent)
    TextView tvVideoPrecent;
    @Bind(R.id.tvTextStudyCnt)
    TextView tvTextStudyCnt;
    @Bind(R.id.tvTextTotalCnt)
    TextView tvTextTotalCnt;
    @Bind(R.id.tvTextPrecent)
    TextView tvTextPrecent;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.tv_tips)
    TextView tips;
    /**
     * Stays -1 until init or updata copies the host activity's value.
     */
    int CourseID = -1;
    /**
     * Course outline taken from the host activity; showStudyRecord walks its chapter list, so init
     * or updata must have run and the host's result must be loaded before a record is shown.
     */
    OnlineDetailsResult onlineDetailsResult;
    //适配器的数据
    List<LayoutWrapper> wrapperList;
    /**
     * The pending record request, dropped with the view.
     */
    private Subscription recordRequest;

    //章节标题布局与小节条目布局
    int [] layoutIds = new int[]{R.layout.recycler_item_title,R.layout.recycler_practise_online_reocrd,};
    @Override
    protected void onCreat() {
        setContentView(R.layout.fragmnet_school_record);
    }

    @Override
    protected void init() {
        // Both casts require the host to be School_Online_DetailsAty; any other host activity
        // makes them throw ClassCastException.
        CourseID = ((School_Online_DetailsAty) getActivity()).CourseID;
        onlineDetailsResult = ((School_Online_DetailsAty) getActivity()).result;
        tips.setSelected(true);
    }

    /**
     * Only re-reads the host's fields; nothing is fetched or redrawn until showStudyRecord runs
     * again.
     */
    public void updata() {
        CourseID = ((School_Online_DetailsAty) getActivity()).CourseID;
        onlineDetailsResult = ((School_Online_DetailsAty) getActivity()).result;
    }

    @Override
    protected void onResult(int request, Intent data) {
    }
    private void getResult(final int courseId, final OnlineDetailsResult onlineDetailsResult) {
        if(School_Online_DetailsAty.studyRecord==null){
            final List<studyCourseResult.CourseStudyListBean> mlist=new ArrayList<>();
            recordRequest = APP.apiService.getCourseRecordResult(APP.userInfo.getBody().getUser().getMobile(),courseId+"")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<studyCourseResult>() {

                        @Override
                        protected void _onNext(studyCourseResult data) {
                            School_Online_DetailsAty.studyRecord=data;
                            List<studyCourseResult.StudyListBean> mListStudy = data.getStudyList();
                            if(mListStudy!=null){
                                for (int i = 0; i < mListStudy.size(); i++) {
                                    if(mListStudy.get(i).getSectionType()==0){
                                        tvVideoStudyCnt.setText(""+div(mListStudy.get(i).getStudyCnt(),60,2));
                                        tvVideototalCnt.setText(""+div(mListStudy.get(i).getTotalCnt(),60,2));
                                        tvVideoPrecent.setText(div(mListStudy.get(i).getPrecent(),1,1)+"%");

                                    }else if(mListStudy.get(i).getSectionType()==1){
                                        tvTextStudyCnt.setText(""+ mListStudy.get(i).getStudyCnt());
                                        tvTextTotalCnt.setText(""+ mListStudy.get(i).getTotalCnt());
                                        tvTextPrecent.setText(mListStudy.get(i).getPrecent()+"%");

                                    }
                                }
                            }
                            mlist.addAll(data.getCourseStudyList());
                            wrapperList = new ArrayList<>();
                            DataHolder<String> titleHolder = (context, holder, item, position) -> {
                                ((TextView)holder.getView(R.id.item_title)).setText(item);//这里不需要使用position
                            };
                            DataHolder<OnlineDetailsResult.ChapterListBean.SectionListBean> dataHolder  = (context, holder, bean, position) ->
                            {
                                OnlineDetailsResult.ChapterListBean.SectionListBean data2 = (OnlineDetailsResult.ChapterListBean.SectionListBean) wrapperList.get(position).getData();
                                if (data2.getSectionType() == 0) {
                                    ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学0%");
                                    ((TextView)holder.getView(R.id.tvTotalTime)).setText(0+"/" + data2.getTimeLength()+"分钟");
                                } else {
                                    ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" + 0 + "%");
                                    ((TextView)holder.getView(R.id.tvTotalTime)).setText("未读");
                                }
                                ((ProgressBar)holder.getView(R.id.tvJDBFB)).setProgress(0);
                                ((TextView)holder.getView(R.id.tvTotalTime)).setTextColor(Color.parseColor("#888888"));
                                for (int i = 0; i < mlist.size(); i++) {
                                    if (data2.getSectionId() == mlist.get(i).getSectionId()) {
                                        if (data2.getSectionType() == 0) {
                                            if (mlist.get(i).getMsgLength3() >= 100) {
                                                ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学100%");
                                            } else {
                                                ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" + String.format("%.1f", (mlist.get(i).getMsgLength3())) + "%");
                                            }
                                            ((ProgressBar)holder.getView(R.id.tvJDBFB)).setProgress(new Double(mlist.get(i).getMsgLength3()>100?100:mlist.get(i).getMsgLength3()).intValue());
                                            ((TextView)holder.getView(R.id.tvTotalTime)).setText(new Double(mlist.get(i).getMsgLength2()).intValue() + "/" + mlist.get(i).getMsgLength()+"分钟");
                                        } else {
                                            ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" +100+ "%");
                                            ((ProgressBar)holder.getView(R.id.tvJDBFB)).setProgress(100);
                                            ((TextView)holder.getView(R.id.tvTotalTime)).setText("已读");

                                        }
                                        ((TextView)holder.getView(R.id.tvTotalTime)).setTextColor(Color.parseColor("#F86C00"));
                                        break;
                                    } else {
                                        if (data2.getSectionType() == 0) {
                                            ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学0%");
                                            ((TextView)holder.getView(R.id.tvTotalTime)).setText("0/" + data2.getTimeLength()+"分钟");
                                        } else {
                                            ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" + 0 + "%");
                                            ((TextView)holder.getView(R.id.tvTotalTime)).setText("未读");

                                        }
                                        ((TextView)holder.getView(R.id.tvTotalTime)).setTextColor(Color.parseColor("#888888"));
                                    }
                                }
                                ((TextView)holder.getView(R.id.item_tv_title)).setText(data2.getSectionName());
                                ((TextView)holder.getView(R.id.tvTotalTime)).setGravity(Gravity.CENTER);
                                ((TextView)holder.getView(R.id.tvStudyBFB)).setText((data2.getSectionType() == 0 ? "视频" : "文档") + ((TextView)holder.getView(R.id.tvStudyBFB)).getText().toString());
                                holder.getView(R.id.imgType).setVisibility(View.GONE);
                            };

                            for (int i = 0; i < onlineDetailsResult.getChapterList().size(); i++) {
                                if(onlineDetailsResult.getChapterList().size()>0){
                                    //加入章节标题
                                    wrapperList.add(new LayoutWrapper(layoutIds[0],
                                            onlineDetailsResult.getChapterList().get(i).getChapterName(),titleHolder));
                                    for(int j = 0;j<onlineDetailsResult.getChapterList().get(i).getSectionList().size();j++) {
                                        wrapperList.add(new LayoutWrapper(layoutIds[1],onlineDetailsResult.getChapterList().get(i).getSectionList().get(j), dataHolder));
                                    }
                                }
                            }
                            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            SuperAdapter superAdapter = new SuperAdapter(getActivity(), layoutIds);
                            superAdapter.setData(wrapperList);
                            recycler.setAdapter(superAdapter);

                        }

                        @Override
                        protected void _onError(String msg) {
                            APP.mToast(msg);
                        }
                    });
        }

    }

    /**
     * Fetches only while the host's static studyRecord is null; once a record is cached, the call
     * does nothing, so it neither refetches nor redraws. The request is built from the logged-in
     * user's mobile number and the course id as a string.
     */
    public void getStudyRecord(int courseId) {
        if(School_Online_DetailsAty.studyRecord==null){

            // The call runs on a new thread and delivers to the main thread, where the views may
            // be touched; this assignment replaces any earlier subscription reference, so
            // onDestroyView cancels only the latest one.
            recordRequest = APP.apiService.getCourseRecordResult(APP.userInfo.getBody().getUser().getMobile(),courseId+"")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribe<studyCourseResult>() {

                        @Override
                        protected void _onNext(studyCourseResult data) {
                            // The record is cached in the activity's static field before drawing,
                            // so showStudyRecord and later calls read the same record.
                            School_Online_DetailsAty.studyRecord=data;
                            showStudyRecord();

                        }

                        @Override
                        protected void _onError(String msg) {
                            // Errors are only shown as a toast; studyRecord stays null, so a later
                            // call tries again.
                            APP.mToast(msg);
                        }
                    });
        }

    }

    /**
     * Draws from the cached record; it needs studyRecord and onlineDetailsResult to be non-null
     * and the views to be bound.
     */
    private void showStudyRecord() {
        final studyCourseResult studyRecord = School_Online_DetailsAty.studyRecord;
        final List<studyCourseResult.CourseStudyListBean> mlist=new ArrayList<>();
        List<studyCourseResult.StudyListBean> mListStudy = studyRecord.getStudyList();
        // A null study list leaves the summary views as they were. Each entry fills the video row
        // when sectionType is 0 and the document row when it is 1; other types are skipped, and a
        // later entry of the same type overwrites an earlier one.
        if(mListStudy!=null){
            for (int i = 0; i < mListStudy.size(); i++) {
                if(mListStudy.get(i).getSectionType()==0){
                    // Video counts are divided by 60 and rounded half-up to two places, so 125
                    // shows as 2.08; the percentage goes through div by 1 to round it to one
                    // place, so 66.66 shows as 66.7%.
                    tvVideoStudyCnt.setText(""+div(mListStudy.get(i).getStudyCnt(),60,2));
                    tvVideototalCnt.setText(""+div(mListStudy.get(i).getTotalCnt(),60,2));
                    tvVideoPrecent.setText(div(mListStudy.get(i).getPrecent(),1,1)+"%");

                }else if(mListStudy.get(i).getSectionType()==1){
                    // Document counts and the percentage are shown as returned, without rounding.
                    tvTextStudyCnt.setText(""+ mListStudy.get(i).getStudyCnt());
                    tvTextTotalCnt.setText(""+ mListStudy.get(i).getTotalCnt());
                    tvTextPrecent.setText(mListStudy.get(i).getPrecent()+"%");

                }
            }
        }
        // The row binder captures this copy of the per-section entries; the course study list must
        // not be null here, because ArrayList.addAll throws on null.
        mlist.addAll(studyRecord.getCourseStudyList());
        // A new list replaces the old one; the binder reads this field when a row is bound, so
        // rows read from the list built below.
        wrapperList = new ArrayList<>();
        DataHolder<String> titleHolder = (context, holder, item, position) -> {
            ((TextView)holder.getView(R.id.item_title)).setText(item);//这里不需要使用position
        };
        // Ignores its bean argument and reads the section from wrapperList at the bound position,
        // which is a section for every row that uses this binder. It first paints the unstudied
        // state: a video shows 已学0% and 0/ its time length in 分钟, a document shows 未读, the
        // progress is 0 and the time text is grey.
        DataHolder<OnlineDetailsResult.ChapterListBean.SectionListBean> dataHolder  = (context, holder, bean, position) ->
        {
            OnlineDetailsResult.ChapterListBean.SectionListBean data2 = (OnlineDetailsResult.ChapterListBean.SectionListBean) wrapperList.get(position).getData();
            if (data2.getSectionType() == 0) {
                ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学0%");
                ((TextView)holder.getView(R.id.tvTotalTime)).setText(0+"/" + data2.getTimeLength()+"分钟");
            } else {
                ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" + 0 + "%");
                ((TextView)holder.getView(R.id.tvTotalTime)).setText("未读");
            }
            ((ProgressBar)holder.getView(R.id.tvJDBFB)).setProgress(0);
            ((TextView)holder.getView(R.id.tvTotalTime)).setTextColor(Color.parseColor("#888888"));
            // Looks for an entry with the same section id. Each entry that doesn't match repaints
            // the unstudied text; the first match paints the studied state and breaks, so the
            // match wins and later entries are not checked. With no match, the row stays
            // unstudied.
            for (int i = 0; i < mlist.size(); i++) {
                if (data2.getSectionId() == mlist.get(i).getSectionId()) {
                    if (data2.getSectionType() == 0) {
                        // For a video, msgLength3 is read as the percentage: 57.25 shows 已学57.3%
                        // with progress 57, because intValue truncates; 120 shows 已学100% and its
                        // progress is clamped to 100. String.format uses the default locale, so
                        // the decimal separator can vary.
                        if (mlist.get(i).getMsgLength3() >= 100) {
                            ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学100%");
                        } else {
                            ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" + String.format("%.1f", (mlist.get(i).getMsgLength3())) + "%");
                        }
                        ((ProgressBar)holder.getView(R.id.tvJDBFB)).setProgress(new Double(mlist.get(i).getMsgLength3()>100?100:mlist.get(i).getMsgLength3()).intValue());
                        ((TextView)holder.getView(R.id.tvTotalTime)).setText(new Double(mlist.get(i).getMsgLength2()).intValue() + "/" + mlist.get(i).getMsgLength()+"分钟");
                    } else {
                        ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" +100+ "%");
                        ((ProgressBar)holder.getView(R.id.tvJDBFB)).setProgress(100);
                        ((TextView)holder.getView(R.id.tvTotalTime)).setText("已读");

                    }
                    ((TextView)holder.getView(R.id.tvTotalTime)).setTextColor(Color.parseColor("#F86C00"));
                    break;
                } else {
                    if (data2.getSectionType() == 0) {
                        ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学0%");
                        ((TextView)holder.getView(R.id.tvTotalTime)).setText("0/" + data2.getTimeLength()+"分钟");
                    } else {
                        ((TextView)holder.getView(R.id.tvStudyBFB)).setText("已学" + 0 + "%");
                        ((TextView)holder.getView(R.id.tvTotalTime)).setText("未读");

                    }
                    ((TextView)holder.getView(R.id.tvTotalTime)).setTextColor(Color.parseColor("#888888"));
                }
            }
            ((TextView)holder.getView(R.id.item_tv_title)).setText(data2.getSectionName());
            ((TextView)holder.getView(R.id.tvTotalTime)).setGravity(Gravity.CENTER);
            ((TextView)holder.getView(R.id.tvStudyBFB)).setText((data2.getSectionType() == 0 ? "视频" : "文档") + ((TextView)holder.getView(R.id.tvStudyBFB)).getText().toString());
            holder.getView(R.id.imgType).setVisibility(View.GONE);
        };

        // Flattens the outline: each chapter adds a title row, then one row per section. For
        // example, chapter A with two sections and chapter B with one give A, s1, s2, B, s3 at
        // positions 0 to 4, which are the positions the section binder reads back.
        for (int i = 0; i < onlineDetailsResult.getChapterList().size(); i++) {
            if(onlineDetailsResult.getChapterList().size()>0){
                //加入章节标题
                wrapperList.add(new LayoutWrapper(layoutIds[0],
                        onlineDetailsResult.getChapterList().get(i).getChapterName(),titleHolder));
                for(int j = 0;j<onlineDetailsResult.getChapterList().get(i).getSectionList().size();j++) {
                    wrapperList.add(new LayoutWrapper(layoutIds[1],onlineDetailsResult.getChapterList().get(i).getSectionList().get(j), dataHolder));
                }
            }
        }
        // A new layout manager and adapter are set on each call, so a repeated call replaces the
        // rows instead of adding to them.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        SuperAdapter superAdapter = new SuperAdapter(getActivity(), layoutIds);
        superAdapter.setData(wrapperList);
        recycler.setAdapter(superAdapter);
    }
    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1,double v2,int scale){
        // A negative scale is rejected; a zero divisor makes BigDecimal.divide throw
        // ArithmeticException.
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 rather than
        // the exact binary expansion that new BigDecimal(double) gives; NaN or infinite inputs
        // make the constructor throw NumberFormatException.
        BigDecimal b1 =new BigDecimal(Double.toString(v1));
        BigDecimal b2 =new BigDecimal(Double.toString(v2));
        // Rounds half-up at scale places: div(125, 60, 2) divides 125.0 by 60.0, which is 2.0833…,
        // and returns 2.08.
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // Fills the @Bind fields from the root view through SchoolRecordFragment$$ViewBinder;
        // until this runs, they are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null, so a pending record request is dropped first.
        if (recordRequest != null) {
            recordRequest.unsubscribe();
        }
        ButterKnife.unbind(this);
    }


}
