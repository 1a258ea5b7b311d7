/*
 * Screen for reporting an error in a question: it shows the question text passed in through the
 * Intent, lets the user pick one of five error-type radio buttons and write a description, then
 * posts a combined message to the API. onCreate must bind views through ButterKnife before any
 * field is touched, and it then installs a watcher that keeps the character counter updated. On
 * submit, onClick validates the selection and the text, builds the message and subscribes to the
 * request, closing the screen only after a successful response.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.RxSubscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendErrorActivity extends BaseActivity{

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_content)
    EditText contentMsg;//反馈的消息
    @Bind(R.id.tv_submit)
    TextView btnSubmit;//提交
    /**
     * Title text from the Intent extra mTvTitle; it is read in onCreate and reused when the submit
     * message is built.
     */
    String mtitle="";
    /**
     * Stays -1 when the Intent carries no exerciseContentId extra, and is then sent as -1 in the
     * message.
     */
    int exerciseContentId=-1;
    @Bind(R.id.error_type)
    RadioGroup error_type;
    @Bind(R.id.btn_1)
    RadioButton btn_1;
    @Bind(R.id.btn_2)
    RadioButton btn_2;
    @Bind(R.id.btn_3)
    RadioButton btn_3;
    @Bind(R.id.btn_4)
    RadioButton btn_4;
    @Bind(R.id.btn_5)
    RadioButton btn_5;

    @Bind(R.id.tv_maxNum)
    TextView tv_maxNum;//字数计数
    String[] errorType={"题目表述不正确/有错别字","题目选项有误","图片有误","答案有误","解析与答案不一致"};
    String errType="";

    @Override
    protected void init() {

    }

    @Override
    protected void onResult(int requestCode, Intent data) {

    }

    @Bind(R.id.title)
    JtitleView mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_error);
        // Binding must come before clearFocus and any other field access, since the @Bind fields
        // are null until this call.
        ButterKnife.bind(this);
        contentMsg.clearFocus();
        setTitle("报告错题");

        mtitle=getIntent().getStringExtra("mTvTitle");
        exerciseContentId=getIntent().getIntExtra("exerciseContentId",-1);

        // Titles over 200 chars are shown as their first 200 chars plus an ellipsis; submit
        // repeats the same cut.
        mTvTitle.setText(mtitle.length()>200?mtitle.substring(0,200)+"...":mtitle);
        contentMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TextWatch:", "变化:"+s+";"+start+";"+before+";"+count);
                tv_maxNum.setText(count+"/300");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("TextWatch:", "变化前:"+s+";"+start+";"+count+";"+after);
                tv_maxNum.setText(count+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("TextWatch:", "变化后:"+s+";");
                // afterTextChanged runs last for each edit and writes the full length, so 12 typed
                // characters show 12/300 and replace what the two earlier callbacks set.
                tv_maxNum.setText(s.length()+"/300");
            }
        });
    }

    /**
     * The submit id is the only case in the switch; radio-button clicks pass through it with no
     * effect here.
     */
    @OnClick({R.id.tv_submit,R.id.btn_1,R.id.btn_2,R.id.btn_3,R.id.btn_4,R.id.btn_5})
    public void onClick(View view) {

        Resources resources=getBaseContext().getResources();
        resources.getDrawable( R.color.colorGreen);
        resources.getDrawable( R.drawable.textview_border);
        switch (view.getId()) {
            case R.id.tv_submit:
                //提交
                if(error_type.getCheckedRadioButtonId() ==-1){
                    APP.mToast("请选择错误类型");
                    return;
                }

                // The checked button's own label supplies the error-type text in the message.
                RadioButton radio = (RadioButton) findViewById(error_type.getCheckedRadioButtonId());
                // Whitespace-only descriptions count as empty and block submission.
                if(contentMsg.getText().toString().trim().length()==0){
                    APP.mToast("请输入错误描述");
                    return;
                }

                // The sender's mobile number from the logged-in user info is sent with the report.
                String ph= APP.userInfo.getBody().getUser().getMobile();
                // Cuts to 200 chars as on screen, so a 250-char title sends 203 chars.
                String mtitle1=mtitle.length()>200?mtitle.substring(0,200)+"...":mtitle;
                // The message joins the question id, the cut title, the chosen type label and the
                // untrimmed description text.
                String msg="题目编号:"+exerciseContentId+"，内容:“"+mtitle1+"”的试题存在错误，错误类型："+radio.getText().toString()+"；错误描述："+contentMsg.getText();
                // The request runs on a new thread and its callbacks on the main thread, since
                // they show toasts and finish the activity.
                APP.apiService.sendErrorQustion(APP.examType,ph,msg).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<Object>() {
                            @Override
                            protected void _onNext(Object object) {
                                APP.mToast("提交成功，感谢您的反馈！");
                                // finish runs only on success; on error the toast shows the
                                // message and the screen stays open.
                                finish();
                            }
                            @Override
                            protected void _onError(String msg) {
                                Log.e("testId",""+msg);
                                APP.mToast(msg);
                            }
                        });
                break;
        }
    }
}
