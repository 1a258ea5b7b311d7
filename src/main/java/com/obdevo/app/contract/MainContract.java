/*
 * The model fetches a city and an address, and the view receives each result as a string.
 */
package com.obdevo.app.contract;

import com.garraro.Jbase.BaseView;

public interface MainContract {
    interface Model {
        void getCity();

        void getAddress();

    }

    interface View extends BaseView {

        void getCityOK(String cityName);

        void getAddressOK(String address);

    }
}
