/*
 * Splits login into an SMS request and a login call on the model, whose outcomes reach the view
 * through its two success callbacks.
 */
package com.obdevo.app.contract;

import com.garraro.Jbase.BaseView;

public interface LoginContract {
    interface Model {
        void sendSMS(String mobile);

        void login(String mobile, String verification, int deviceType, int examType, int school, String deviceId);
    }

    interface View extends BaseView {
        void LoginSuccess(String smsId);

        void SmsSuccess(String result);
    }
}
