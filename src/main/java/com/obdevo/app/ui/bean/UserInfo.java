package com.obdevo.app.ui.bean;

/**
 * The signed-in user as the sign-in call returns it: the body holds the token and the user.
 */
public class UserInfo {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * smsReceive and notify are 1 when on, 0 when off.
         */
        public static class UserBean {

            private int userid;
            private String mobile;
            private int smsReceive;
            private int notify;

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getSmsReceive() {
                return smsReceive;
            }

            public void setSmsReceive(int smsReceive) {
                this.smsReceive = smsReceive;
            }

            public int getNotify() {
                return notify;
            }

            public void setNotify(int notify) {
                this.notify = notify;
            }
        }
    }
}
