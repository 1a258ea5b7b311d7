/*
 * Lists the exam types of the project held in APP.examInfoBean and switches the app to the one
 * tapped. Each row shows the type name and, depending on CheckVipUtils.isVip, hides or shows an
 * extra layout and divider line. A tap records the project and type in APP's static fields and in
 * shared preferences. When someone is signed in it also asks the server to update the user's
 * project, then restarts MainFragmentActivity as a fresh task. This screen finishes at once and
 * does not wait for that request.
 */
package com.obdevo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garraro.Jbase.BaseActivity;
import com.garraro.Jutils.RecyclerView.BaseReHolder;
import com.garraro.Jutils.RecyclerView.SingleReAdpt;
import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.ui.bean.ExamInfoResult;
import com.obdevo.app.utils.CheckVipUtils;
import com.obdevo.app.utils.HTTPutils;
import com.obdevo.app.utils.L;

import java.util.List;

public class ExamTypeAct extends BaseActivity {
    @Bind(R.id.title)
    JtitleView title;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private SingleReAdpt<ExamInfoResult.ProjectBean.ExamTypeListBean> singleReAdpt;
    private List<ExamInfoResult.ProjectBean.ExamTypeListBean> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_type);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        setTitle("考试类别");
        setOnBackListener(new OnBackListener() {
            @Override
            public void onBackLister() {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // The adapter reads APP.examInfoBean's type list directly, so that list must be set before
        // this screen opens; click positions index the same list.
        singleReAdpt = new SingleReAdpt<ExamInfoResult.ProjectBean.ExamTypeListBean>(this, R.layout.item_exam_layout, APP.examInfoBean.getExamTypeList()) {
            @Override
            protected void BindData(BaseReHolder holder, int position, ExamInfoResult.ProjectBean.ExamTypeListBean data) {
                LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
                View view = holder.getView(R.id.viewLine);
                holder.getTextView(R.id.tvExamName).setText(data.getExamTypeName());
                int vipStatus = CheckVipUtils.isVip(data.getExamTypeId());
                // 0 hides the layout and divider, while 1 and -1 both show them. Any other value
                // sets neither, leaving whatever a recycled row had.
                if (vipStatus == 0) {
                    layout.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                } else if (vipStatus == 1) {
                    layout.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                } else if (vipStatus == -1) {
                    layout.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }


            }
        };
        recycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemClickListener(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //切换 项目
                if (APP.projectID != APP.examInfoBean.getProjectId()) {
                    APP.changeType = true;

                } else {
                    APP.changeType = false;
                }
                APP.projectID = APP.examInfoBean.getProjectId();
                APP.examType = APP.examInfoBean.getExamTypeList().get(position).getExamTypeId();
                APP.examName=APP.examInfoBean.getExamTypeList().get(position).getExamTypeName();

                // Each value is written with its own synchronous commit, so the choice is still
                // there after the app restarts.
                APP.shared.edit().putInt("projectID", APP.examInfoBean.getProjectId()).commit();
                APP.shared.edit().putInt("examType", APP.examInfoBean.getExamTypeList().get(position).getExamTypeId()).commit();
                APP.shared.edit().putString("examName", APP.examInfoBean.getExamTypeList().get(position).getExamTypeName()).commit();

                //切换项目 重新打开考试 加载新的接口数据
                if (APP.userInfo != null) {
                    HTTPutils.updateProject(APP.userInfo.getBody().getUser().getMobile(), APP.projectID, APP.examType, new HTTPutils.OnTaskClick() {
                        @Override
                        public void onSuccess(Object o) {
                            L.e("触发更新");
                            // Cached live and practice results belong to the old selection, so
                            // they are cleared before the main screen reloads.
                            APP.liveOnlineResult = null;
                            APP.practiseTitleListResult = null;
                            Intent intent = new Intent(ExamTypeAct.this, MainFragmentActivity.class);
                            // These flags drop the existing back stack, so MainFragmentActivity
                            // starts clean with the new project.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清理堆栈
                            startActivity(intent);
                            APP.mToast("项目已启动");

                        }

                        @Override
                        public void onError(String ex) {
                            // On failure only a toast appears; the new choice is already saved
                            // locally and the main screen is not restarted.
                            APP.mToast("错误请重试");
                        }
                    });
                }else {
                    Intent intent = new Intent(ExamTypeAct.this, MainFragmentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清理堆栈
                    startActivity(intent);
                    APP.mToast("项目已启动");
                }
                // Runs right after the request is sent, so this screen closes whether or not the
                // update succeeds.
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResult(int request, Intent data) {

    }
}
