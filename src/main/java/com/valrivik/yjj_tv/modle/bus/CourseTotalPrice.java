/*
 * Immutable event that carries a course total price as an unparsed string.
 */
package com.valrivik.yjj_tv.modle.bus;

/**
 * 课程总价（RxBus事件）
 */
public class CourseTotalPrice {

    private String totalPrice;

    public CourseTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
