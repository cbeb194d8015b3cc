/*
 * Wraps one page of orders; getList returns the stored list as is, null if it was never set.
 */
package com.valrivik.yjj_tv.modle.res;

import java.util.List;

/**
 * 订单列表（分页）
 */
public class OrderListEntity {

    private List<OrderInfoEntity> list;

    public List<OrderInfoEntity> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "OrderListEntity{" +
                "list=" + list +
                '}';
    }
}
