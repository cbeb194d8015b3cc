/*
 * Carries the latest release's details: version code and name, download URL, notes, the force flag
 * and the package size. Every value is read-only through a getter, and toString prints all six
 * fields.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 最新版本信息
 */
public class UpdateEntity {

    /**
     * Compared as an int; with 12 installed, a value of 13 means an update and 12 or less none.
     */
    private int versionCode;//版本号，大于已安装版本则需更新
    private String version;//版本名称
    private String downUrl;//apk下载地址
    private String verRemark;//更新说明
    /**
     * Read as an int, so an absent flag reads as 0, the optional case.
     */
    private int isRenewalForce;//是否强制更新 1强制 0可选
    private String packageSize;//安装包大小

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getVerRemark() {
        return verRemark;
    }

    public int getIsRenewalForce() {
        return isRenewalForce;
    }

    public String getPackageSize() {
        return packageSize;
    }

    @Override
    public String toString() {
        return "UpdateEntity{" +
                "versionCode=" + versionCode +
                ", version='" + version + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", verRemark='" + verRemark + '\'' +
                ", isRenewalForce=" + isRenewalForce +
                ", packageSize='" + packageSize + '\'' +
                '}';
    }
}
