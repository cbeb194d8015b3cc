/*
 * Handles order detail by id, paged order lists filtered by status, and cancelling an order by id,
 * plus cancel() inherited from BaseInteractor.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.modle.res.OrderListEntity;

public interface OrderInteractor extends BaseInteractor {
    void getOrderInfo(String orderId);
    void getOrderList(int orderStatus,int pageNo, int pageSize);
    void orderCancel(String orderId);
    public interface OrderCallBack {
         void setOrderList(OrderListEntity data);
         void orderDetails(OrderInfoEntity data);
         void refreshOrderList(String data);
         /**
          * Errors arrive as a message string only, with no numeric code.
          */
         void showErr(String msg);
    }


}
