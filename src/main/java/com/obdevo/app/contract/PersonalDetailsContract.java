/*
 * The model saves the user's profile fields, and the view is told through saveUserOK.
 */
package com.obdevo.app.contract;

import com.garraro.Jbase.BaseView;

public interface PersonalDetailsContract {
    interface Model {
        void saveUserData(String nikeName, int sex, String birthday, String schoolValue, String gradeCode);
    }

    interface View extends BaseView {
        void saveUserOK();
    }
}
