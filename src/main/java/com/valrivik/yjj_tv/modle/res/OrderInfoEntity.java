/*
 * Read-only order detail: status, total amount, creation time, optional delivery details and the
 * ordered wares. Money fields are integers in fen, the smallest currency unit, so 1999 fen shows
 * as 19.99 after dividing by 100. transactionPrice and freightCharge are long, while waresPrice is
 * int.
 */
package com.valrivik.yjj_tv.modle.res;

import java.util.List;

/**
 * 订单详情。金额单位为分。
 */
public class OrderInfoEntity {

    private String orderNo;//订单编号
    private int status;//订单状态 0待支付 1已支付 2已取消
    /**
     * Kept as an integer count of fen, which avoids floating-point rounding; convert only for
     * display.
     */
    private long transactionPrice;//订单金额（分）
    private String createTime;//下单时间
    /**
     * Null when the order has no delivery details, so toString prints null and callers must check
     * before reading it.
     */
    private LogisticsBean logistics;//收货信息，可为null
    private List<WaresBean> wares;//订单商品

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public long getTransactionPrice() {
        return transactionPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public List<WaresBean> getWares() {
        return wares;
    }

    @Override
    public String toString() {
        return "OrderInfoEntity{" +
                "orderNo='" + orderNo + '\'' +
                ", status=" + status +
                ", transactionPrice=" + transactionPrice +
                ", createTime='" + createTime + '\'' +
                ", logistics=" + logistics +
                ", wares=" + wares +
                '}';
    }

    /**
     * Receiver and delivery details of one order.
     */
    public static class LogisticsBean {
        private long freightCharge;//运费
        private String address;//收货地址
        private String name;//收货人
        private String mobilePhone;//联系电话
        /**
         * A coded choice from 0 to 2, not a time of day.
         */
        private int deliveryTime;//送货时间 0不限 1工作日 2周末

        public long getFreightCharge() {
            return freightCharge;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public int getDeliveryTime() {
            return deliveryTime;
        }

        @Override
        public String toString() {
            return "LogisticsBean{" +
                    "freightCharge=" + freightCharge +
                    ", address='" + address + '\'' +
                    ", name='" + name + '\'' +
                    ", mobilePhone='" + mobilePhone + '\'' +
                    ", deliveryTime=" + deliveryTime +
                    '}';
        }
    }

    /**
     * One line of the order. mainWaresId is a String while waresId is an int, so relating an item
     * to its main item needs a conversion, and an empty or null mainWaresId has to be handled.
     */
    public static class WaresBean {
        private int waresId;//商品ID
        private String waresName;//商品名称
        private int waresPrice;//商品价格（分）
        private String waresImg;//商品图片
        private String mainWaresId;//主商品ID，可为空

        public int getWaresId() {
            return waresId;
        }

        public String getWaresName() {
            return waresName;
        }

        public int getWaresPrice() {
            return waresPrice;
        }

        public String getWaresImg() {
            return waresImg;
        }

        public String getMainWaresId() {
            return mainWaresId;
        }

        @Override
        public String toString() {
            return "WaresBean{" +
                    "waresId=" + waresId +
                    ", waresName='" + waresName + '\'' +
                    ", waresPrice=" + waresPrice +
                    ", waresImg='" + waresImg + '\'' +
                    ", mainWaresId='" + mainWaresId + '\'' +
                    '}';
        }
    }
}
