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

    public void setProvList(List<ProvListBean> provList) {
        this.provList = provList;
    }

    public static class ProvListBean {

        private String provinceCode;
        private String provinceName;
        private List<CityListBean> cityList;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean {

            private String cityCode;
            private String cityName;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
