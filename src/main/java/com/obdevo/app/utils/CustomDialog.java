/*
 * Builds a non-cancelable dialog that pages through notices first and then surveys, showing a
 * "position/total" counter. The caller passes both lists through setNewsList and setExamsList
 * before create(), because create() and every click handler call size() on both lists. The Builder
 * keeps one shared index into the joined sequence, which the previous and next handlers move. The
 * open button uses that index to open the current notice or survey and then dismisses the dialog.
 */
package com.obdevo.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.activity.DetailsFragmentAty;
import com.obdevo.app.ui.bean.ExamListResult;
import com.obdevo.app.ui.bean.NewsResult;
import com.obdevo.app.ui.fragment.HomeFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义的DIALOG
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        /**
         * The views stay null until create() inflates the layout, so setTitle(String) and
         * setMessage(String) only change the screen after create().
         */
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        private View contentView;
        private TextView contentTv,titleTv,indexTv;
        private Button goMessege;
        private List<NewsResult.NewsBean> newsList;
        private List<ExamListResult.BodyBean.ExamListBean> examsList;
        private CustomDialog dialog;
        /**
         * Zero-based position in the joined sequence, with the notices first and the surveys after
         * them. It is not reset, so a second create() starts where the last dialog stopped.
         */
        int index = 0;
        /**
         * Total number of items, added to by each list setter. Calling a setter twice counts the
         * same list twice.
         */
        public int count = 0;


        public Builder(Context context) {
            this.context = context;

        }

        public void setNewsList(List<NewsResult.NewsBean> newsList) {
            this.newsList = newsList;
            count+=newsList.size();
        }

        public void setExamsList(List<ExamListResult.BodyBean.ExamListBean> examsList) {
            this.examsList = examsList;
            count+=examsList.size();
        }


        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            // Unlike the resource overload below, this also refreshes the live view when the
            // dialog already exists.
            this.message = message;
            if (contentTv!=null)
                contentTv.setText(message);
            return this;
        }

        /**
         * 获取title
         */
        public TextView getTitleTv() {
            return titleTv;
        }

        /**
         * 获取内容
         */
        public TextView getContentTv() {
            return contentTv;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // Only stores the text. A dialog that is already showing keeps its old message.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            if (titleTv!=null){
                titleTv.setText(title);
            }
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button text from resource
         */
        public Builder setPositiveButton(int positiveButtonText) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);

            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Setting the field to null makes a second call do nothing. The close button does the
         * same.
         */
        public void dialogDismiss() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

        /**
         * Needs both lists set first, since the counter uses count and the first page reads
         * newsList and examsList.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CustomDialog(context, R.style.Dialog);

            View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
            titleTv = layout.findViewById(R.id.title);
            contentTv = layout.findViewById(R.id.message);
            indexTv = layout.findViewById(R.id.index);
            goMessege = layout.findViewById(R.id.goMessege);
            // The counter is one-based for display. With index 0 and count 5 it reads "1/5".
            indexTv.setText((index+1)+"/"+count);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // previous item
            layout.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at zero, so pressing at the first item shows the same item again.
                    if(index!=0){
                        index--;
                    }
                    // An index below the notice count picks a notice. Otherwise it is shifted into
                    // the survey list. With 2 notices and 3 surveys, index 3 maps to survey 3-2=1,
                    // the second survey, and the counter shows "4/5".
                    if(newsList.size()>0&&index<newsList.size()){
                        titleTv.setText("通知公告");
                        contentTv.setText(newsList.get(index).getMsgName());
                    }else{
                        if(examsList.size()>0&&index-newsList.size()<examsList.size()){
                            titleTv.setText("调查问卷");
                            contentTv.setText(examsList.get(index-newsList.size()).getExamName());
                        }
                    }
                    indexTv.setText((index+1)+"/"+count);
                }
            });
            // next item
            layout.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at the last position, count-1, so pressing at the end shows the same
                    // item again.
                    if(index!=count-1) {
                        index++;
                    }
                    if (newsList.size() > 0 && index < newsList.size()) {
                        titleTv.setText("通知公告");
                        contentTv.setText(newsList.get(index).getMsgName());
                    } else {
                        if (examsList.size() > 0 && index - newsList.size() < examsList.size()) {
                            titleTv.setText("调查问卷");
                            contentTv.setText(examsList.get(index-newsList.size()).getExamName());
                        }
                    }
                    indexTv.setText((index+1)+"/"+count);
                }
            });
            // set the close button
            layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the field to null afterwards keeps a later dialogDismiss() from
                    // dismissing it twice.
                    dialog.dismiss();
                    dialog=null;
                }
            });
            goMessege.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // temp starts as the notice index. In the survey branch it is reassigned to
                    // the position within examsList.
                    int temp = index;
                    if (newsList.size() > 0&&index<newsList.size()){

                        // A notice with a non-empty weixin remark and weixin code opens in
                        // WXshpaeDialog. Any other notice opens its content URL in
                        // DetailsFragmentAty.
                        if(newsList.get(temp).getWeixinRemark()!=null&&newsList.get(temp).getWeixinRemark().length()>0&&newsList.get(temp).getWeixinCode()!=null&&newsList.get(temp).getWeixinCode().length()>0){
                            WXshpaeDialog wXshpaeDialog = new WXshpaeDialog(context);
                            wXshpaeDialog.show(newsList.get(temp).getMsgName(),newsList.get(temp).getWeixinRemark(),newsList.get(temp).getWeixinCode());
                        }else {
                            DetailsFragmentAty.goHtmlAty(context, newsList.get(temp).getMsgName(), newsList.get(temp).getMsgContentUrl());
                        }
                        // Reports the opened notice for the logged-in user. The request runs on a
                        // new thread, posts back to the main thread, and ignores both its result
                        // and any error.
                        APP.apiService.getUpdataNoticeStatus(newsList.get(temp).getNewMsgId(), APP.userInfo.getBody().getUser().getUserid())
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
                    }else{
                        if (examsList.size() > 0&&index-newsList.size()<examsList.size()){
                            temp = index -newsList.size();
                            // The survey page URL is built from APP.htmlUrl plus the exam id and
                            // the user's mobile number as query parameters.
                            String url = APP.htmlUrl+"researchExamAction!produceExam.action?examId="+examsList.get(temp).getExamId()+"&mobile="+APP.userInfo.getBody().getUser().getMobile();
                            DetailsFragmentAty.goHtmlAty(context, "", url);
                        }
                    }
                    // Sets the shared flag on HomeFragment before closing. The dialog field is not
                    // set to null here, unlike the close button.
                    HomeFragment.isShowMsg = true;
                    dialog.dismiss();
                }
            });
            // The first page shows the notice at index when there are notices. Otherwise it shows
            // the survey at index, which is 0 for a fresh Builder.
            if (newsList.size()>0){
                titleTv.setText("通知公告");
                contentTv.setText(newsList.get(index).getMsgName());
            }else {
                if (examsList.size()>0){
                    titleTv.setText("调查问卷");
                    contentTv.setText(examsList.get(index).getExamName());
                }
            }

            // Makes the inflated layout the dialog's content view.
            dialog.setContentView(layout);
            // The back key and outside taps do not close it, so only the close and open buttons
            // dismiss it.
            dialog.setCancelable(false);
            return dialog;
        }
    }

}
