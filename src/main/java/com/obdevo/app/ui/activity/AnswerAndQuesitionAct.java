/*
 * Hosts two question fragments in one container and switches between them with two title tabs,
 * restyling whichever tab is active. init registers the fragments, shows the first one, and titles
 * the screen with the name of the exam type whose id equals the global APP.examType. Tapping that
 * title opens ExamTypeAct, and the back image finishes the activity. All four views are bound by
 * ButterKnife, so every click arrives in onViewClicked, which branches on the view id.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garraro.Jbase.BaseFragmentActivity;
import com.garraro.Jutils.SysUtils;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.ui.fragment.AllRequestionFragment;
import com.obdevo.app.ui.fragment.MyRequestionFragment;

/*
 * 答疑与 提问    选择考试类型者
 */

public class AnswerAndQuesitionAct extends BaseFragmentActivity {
    @Bind(R.id.tvMyRequestion)
    TextView tvMyRequestion;
    @Bind(R.id.tvAllRequestion)
    TextView tvAllRequestion;
    @Bind(R.id.tv_title_examDir)
    TextView tvTitleExamDir;
    @Bind(R.id.imgBack)
    ImageView imgBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        setContentView(R.layout.activity_answer);
        SysUtils.setSTATUScolor(this, Color.parseColor("#059B76"));
        // bind must come after setContentView so the views exist, and init must come after bind
        // because it writes to tvTitleExamDir.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        // Emptying framList before addAllFragment leaves only these two fragments registered.
        // Index 0 is then MyRequestionFragment and index 1 is AllRequestionFragment, the numbers
        // the tab handlers pass to showFragment.
        framList.clear();
        addAllFragment(R.id.fragmnt, new MyRequestionFragment(), new AllRequestionFragment());
        showFragment(0);
        //选择考试类型
        for (int i = 0; i < APP.examInfoBean.getExamTypeList().size(); i++) {
            if (APP.examInfoBean.getExamTypeList().get(i).getExamTypeId() == APP.examType) {
                if (APP.examType == APP.examInfoBean.getExamTypeList().get(i).getExamTypeId()) {
                    APP.examName = APP.examInfoBean.getExamTypeList().get(i).getExamTypeName();
                    tvTitleExamDir.setText(APP.examName);
                }
            }
        }
    }

    /**
     * Left empty, so any result delivered to this callback is ignored.
     */
    @Override
    protected void onResult(int requestCode, Intent data) {

    }


    @OnClick({R.id.imgBack, R.id.tvMyRequestion, R.id.tvAllRequestion, R.id.tv_title_examDir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvMyRequestion:
                // The selected tab gets app-colour text on the white background, and the other tab
                // gets white text on the plain background. The All case below mirrors this with
                // the roles swapped.
                tvMyRequestion.setTextColor(getResources().getColor(R.color.colorAPP));
                tvMyRequestion.setBackgroundResource(R.drawable.bg_answer_title_whitle);
                tvAllRequestion.setTextColor(getResources().getColor(R.color.colorWhite));
                tvAllRequestion.setBackgroundResource(R.drawable.bg_answer_title);
                showFragment(0);
                break;
            case R.id.tvAllRequestion:
                tvAllRequestion.setTextColor(getResources().getColor(R.color.colorAPP));
                tvAllRequestion.setBackgroundResource(R.drawable.bg_answer_title_whitle);
                tvMyRequestion.setTextColor(getResources().getColor(R.color.colorWhite));
                tvMyRequestion.setBackgroundResource(R.drawable.bg_answer_title);
                showFragment(1);
                break;
            // Opens the exam type chooser; the title text is set only in init, not in this
            // handler.
            case R.id.tv_title_examDir:
                Intent IntentExam = new Intent(this, ExamTypeAct.class);
                startActivity(IntentExam);
                break;
        }
    }

}
