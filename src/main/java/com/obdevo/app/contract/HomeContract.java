/*
 * Pairs a model that requests news by live flag, the exam types and exam info for a type with a
 * view that receives a news list, an exam project or a news error.
 */
package com.obdevo.app.contract;

import com.garraro.Jbase.BaseView;
import com.obdevo.app.ui.bean.ExamInfoResult;
import com.obdevo.app.ui.bean.LiveDirectResult;

import java.util.List;

public interface HomeContract {
    interface Model {
        void getNews(int liveFlag);

        void getExamType();

        void getExamInfo(int examType);
    }

    interface View extends BaseView {
        void showNewsList(List<LiveDirectResult.LiveCourseListBean> list);

        void showExamType();

        void getNewsOnError();

        void getExamInfoOK(ExamInfoResult.ProjectBean projectBean);
    }
}
