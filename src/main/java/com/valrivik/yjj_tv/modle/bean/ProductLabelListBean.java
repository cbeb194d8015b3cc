/*
 * Holds one product label name; it has no setter, so the name is filled only by whatever populates
 * the private field.
 */
package com.valrivik.yjj_tv.modle.bean;

/**
 * 产品标签
 */
public class ProductLabelListBean {

    private String name;//标签名称

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ProductLabelListBean{" +
                "name='" + name + '\'' +
                '}';
    }
}
