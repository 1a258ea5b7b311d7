package com.obdevo.app.ui.bean;

/**
 * The signed-in user as the sign-in call returns it: the body holds the token and the user.
 */
public class UserInfo {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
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

            public String getMobile() {
                return mobile;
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
