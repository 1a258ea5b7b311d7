/*
 * Shows an AI-generated answer to a question and lets the user ask for a follow-up answer.
 * onCreate binds the views, reads the question id and first answer from the launching Intent,
 * renders that answer as Markdown and checks a global flag to decide whether the follow-up panel
 * is offered. Clicking ask-next shows a progress dialog and calls the askAi2 endpoint. The
 * callbacks run on the main thread: a result swaps the ask panel for the second-answer panel, an
 * error is logged, and a timeout also shows a toast.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;
import com.obdevo.app.ui.bean.RxResult;
import com.obdevo.app.utils.SweetDialog;
import com.zhy.autolayout.AutoLinearLayout;

import io.noties.markwon.Markwon;

import java.net.SocketTimeoutException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AiAnswerActivity extends BaseActivity {

    @Bind(R.id.tv_ai_answer)
    TextView tv_ai_answer;
    @Bind(R.id.tv_ai_answer_next)
    TextView tv_ai_answer_next;
    @Bind(R.id.ll_answer)
    AutoLinearLayout mLine_answer;
    @Bind(R.id.al_ai_answer2)
    AutoLinearLayout mLine_answer2;
    @Bind(R.id.tv_ask_next)
    TextView tv_ask_next;
    @Bind(R.id.tv_next_hint)
    TextView tv_next_hint;
    @Bind(R.id.tv_not_satisfied)
    TextView tv_not_satisfied;
    @Bind(R.id.view_question)
    AutoLinearLayout view_question;
    @Bind(R.id.title)
    JtitleView mTitle;
    @Bind(R.id.split_line)
    View splitLine;
    /**
     * Read from the "questionId" extra, defaulting to 0 when the extra is missing, and sent to
     * askAi2 unchanged.
     */
    int questionId;


    SweetDialog progess;
    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_askai_answer);
        ButterKnife.bind(this);
        setTitle("AI解题");
        questionId=getIntent().getIntExtra("questionId",0);
        // getStringExtra returns null when the extra is absent, overwriting the "" initial value.
        aiAnswer=getIntent().getStringExtra("aiAnswer");
        Markwon.create(this).setMarkdown(tv_ai_answer,aiAnswer);
        mLine_answer2.setVisibility(View.GONE);
        tv_next_hint.setVisibility(View.GONE);
        // Comparing with the constant first means a null flag simply counts as off. Any value
        // other than "1" hides the ask panel and the split line.
        if("1".equals(APP.isUseAiMore)){
            mLine_answer.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
        }else{
            mLine_answer.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResult(int requestCode, Intent data) {
        
    }

    String mtitle="";
    String aiAnswer="";

    @OnClick(R.id.tv_ask_next)
    public void onClick(View view) {
        progess=new SweetDialog(this,SweetDialog.PROGRESS_TYPE).setTitleText("解题中...");
        progess.show();
        // The request runs on a new thread, while results are observed on the main thread because
        // the callbacks change view visibility and text.
        APP.apiService.askAi2(APP.token(), questionId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        progess.cancel();
                    }

                    @Override
                    public void onNext(RxResult<Object> t) {
                        // Hides the ask panel and reveals the second-answer panel, then renders
                        // the reply's msg text as Markdown into it.
                        mLine_answer.setVisibility(View.GONE);
                        mLine_answer2.setVisibility(View.VISIBLE);
                        Markwon.create(AiAnswerActivity.this).setMarkdown(tv_ai_answer_next, t.getMsg());
                        splitLine.setVisibility(View.VISIBLE);
                        tv_next_hint.setVisibility(View.VISIBLE);
                        // Hands the result to the base subscriber only after the views are
                        // updated.
                        super.onNext(t);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Logs the message under the "AI" tag and dismisses the progress dialog
                        // shown by the click.
                        Log.e("AI",message);
                        progess.cancel();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only socket timeouts get a user-visible toast. Every error, timeout or
                        // not, still goes on to the base onError.
                        if (e instanceof SocketTimeoutException) {
                            APP.mToast("请求超时，请稍后再试。");
                        }
                        super.onError(e);
                    }
                });

    }
}
