/*
 * The model loads a paged direct list and an online list filtered by subject type and grade type,
 * and the view receives each list through its own show callback.
 */
package com.obdevo.app.contract;

import com.garraro.Jbase.BaseView;
import com.obdevo.app.ui.bean.LiveDirectResult;
import com.obdevo.app.ui.bean.LiveOnlineResult;

import java.util.List;

public interface SchoolContract {
    interface Model {
        void getDirectList(int page, int pageSize);

        void getOnlineList(int subjectType, int gradeType);

    }

    interface View extends BaseView {

        void showDirect(List<LiveDirectResult.LiveCourseListBean> list);

        void showOnline(List<LiveOnlineResult.SubjectListBean> response);
    }
}
