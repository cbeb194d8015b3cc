/*
 * Holds one answer of the scan-to-login status query: a status code and a nested UserinfoBean with
 * the account id, name, avatar URL, grade code and region codes. Both top-level values are
 * read-only through getters, and nothing here checks that userinfo matches the status.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 扫码登录的状态，登录成功后带有用户信息
 */
public class UserInfoEntity {

    /**
     * An int, so an absent status reads as 0, the same as not yet scanned.
     */
    private int status;//0未扫码 1已扫码 2登录成功
    private UserinfoBean userinfo;//用户信息，登录成功时才有

    public int getStatus() {
        return status;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * The logged-in user. Stored by UserManager and handed whole, as JSON, to the H5 pages.
     */
    public static class UserinfoBean {
        private String openId;//登录账号ID
        private String username;//用户名
        private String headPortrait;//头像url
        private String gradeCode;//年级code
        /**
         * The three region codes are ints while gradeCode is a string; a missing region code reads
         * as 0, not null.
         */
        private int provinceCode;//省编码
        private int cityCode;//市编码
        private int areaCode;//区编码

        public String getOpenId() {
            return openId;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public int getCityCode() {
            return cityCode;
        }

        public int getAreaCode() {
            return areaCode;
        }

        @Override
        public String toString() {
            return "UserinfoBean{" +
                    "openId='" + openId + '\'' +
                    ", username='" + username + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", gradeCode='" + gradeCode + '\'' +
                    ", provinceCode=" + provinceCode +
                    ", cityCode=" + cityCode +
                    ", areaCode=" + areaCode +
                    '}';
        }
    }
}
