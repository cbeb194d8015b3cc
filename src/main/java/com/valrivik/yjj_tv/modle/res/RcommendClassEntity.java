/*
 * Describes one recommended course product: its id, name, purchase flag and cover images, each
 * cover a CoversBean holding only a URL. The fields have no setters, so only reflection can fill
 * them, and the getters hand them back unchanged.
 */
package com.valrivik.yjj_tv.modle.res;

import java.util.List;

/**
 * 推荐课程（商品）
 */
public class RcommendClassEntity {

    private int id;//商品ID
    /**
     * Read as a plain int, so an absent flag reads as 0, the same as not bought.
     */
    private int buyFlag;//是否已购买 1已购买 0未购买
    private String waresName;//商品名称
    /**
     * Null when the field was absent, and may be empty.
     */
    private List<CoversBean> covers;//封面集合

    public int getId() {
        return id;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public String getWaresName() {
        return waresName;
    }

    public List<CoversBean> getCovers() {
        return covers;
    }

    @Override
    public String toString() {
        return "RcommendClassEntity{" +
                "id=" + id +
                ", buyFlag=" + buyFlag +
                ", waresName='" + waresName + '\'' +
                ", covers=" + covers +
                '}';
    }

    public static class CoversBean {
        private String url;//封面url

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "CoversBean{" +
                    "url='" + url + '\'' +
                    '}';
        }
    }
}
