/*
 * Holds the city list reply as Gson fills it, matching field names to JSON keys. CityAty uses the
 * provinces for its header rows and the cities for the rows the user can pick.
 */
package com.obdevo.app.ui.bean;

import java.util.List;

/**
 * Provinces, each with its cities.
 */
public class CityResult {

    private List<ProvListBean> provList;

    public List<ProvListBean> getProvList() {
        return provList;
    }

    public static class ProvListBean {

        private String provinceName;
        private List<CityListBean> cityList;

        public String getProvinceName() {
            return provinceName;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public static class CityListBean {

            /**
             * This is the value CityAty saves when this city is picked.
             */
            private String cityCode;
            private String cityName;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
