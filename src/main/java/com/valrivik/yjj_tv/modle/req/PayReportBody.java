/*
 * Models a payment report request: buyer and payer open IDs, a transaction price, shipping and
 * delivery numbers, a channel, and two nested lists, one of purchased items and one of discounts.
 * Callers fill it through setters, and the class does no validation or arithmetic, so nothing here
 * checks that item prices, counts and discounts add up to transactionPrice. Unset numbers default
 * to zero, booleans to false and references to null.
 */
package com.valrivik.yjj_tv.modle.req;

import java.util.List;

public class PayReportBody {
    /**
     * Owner, creator and payer are three separate IDs, and selfPay is a separate flag; nothing in
     * the class keeps selfPay consistent with whether payerOpenId matches ownerOpenId.
     */
    private String ownerOpenId;
    /**
     * The price is a float while freightCharge and discount amounts are ints, so any sum mixing
     * them widens the ints to float.
     */
    private float transactionPrice;
    private String sourceType;
    private String creatorOpenId;
    private String payerOpenId;
    private boolean selfPay;
    /**
     * As an int this field cannot be null; when no address is set it stays 0, and a reader cannot
     * tell that apart from an id of 0.
     */
    private int shippingAddressId;
    private int freightCharge;
    private int deliveryTime;
    private String channelId;
    /**
     * Both lists are stored by reference and may be null; toString then prints null for them.
     */
    private List<WaresBean> wares;
    private List<DiscountsBean> discounts;

    public String getOwnerOpenId() {
        return ownerOpenId;
    }

    public void setOwnerOpenId(String ownerOpenId) {
        this.ownerOpenId = ownerOpenId;
    }

    public float getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(float transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCreatorOpenId() {
        return creatorOpenId;
    }

    public void setCreatorOpenId(String creatorOpenId) {
        this.creatorOpenId = creatorOpenId;
    }

    public String getPayerOpenId() {
        return payerOpenId;
    }

    public void setPayerOpenId(String payerOpenId) {
        this.payerOpenId = payerOpenId;
    }

    public boolean isSelfPay() {
        return selfPay;
    }

    public void setSelfPay(boolean selfPay) {
        this.selfPay = selfPay;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public int getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(int freightCharge) {
        this.freightCharge = freightCharge;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<WaresBean> getWares() {
        return wares;
    }

    public void setWares(List<WaresBean> wares) {
        this.wares = wares;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    @Override
    public String toString() {
        // transactionPrice is wrapped in quotes like a string even though it is a float; for
        // example, 12.5f prints as transactionPrice='12.5'.
        return "PayReportBody{" +
                "ownerOpenId='" + ownerOpenId + '\'' +
                ", transactionPrice='" + transactionPrice + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", creatorOpenId='" + creatorOpenId + '\'' +
                ", payerOpenId='" + payerOpenId + '\'' +
                ", selfPay=" + selfPay +
                ", shippingAddressId=" + shippingAddressId +
                ", freightCharge=" + freightCharge +
                ", deliveryTime=" + deliveryTime +
                ", channelId='" + channelId + '\'' +
                ", wares=" + wares +
                ", discounts=" + discounts +
                '}';
    }

    /**
     * One purchased item in the order. Its price and count are kept separately, and no line total
     * is computed here.
     */
    public static class WaresBean {
        private int waresId;
        private float waresPrice;
        private boolean needLogistics;
        private int count;
        private String waresName;
        private String waresImg;
        private boolean mainWares;
        /**
         * mainWaresId is a String while waresId is an int, so matching one against the other needs
         * a conversion.
         */
        private String mainWaresId;
        private int contain;

        public int getWaresId() {
            return waresId;
        }

        public void setWaresId(int waresId) {
            this.waresId = waresId;
        }

        public float getWaresPrice() {
            return waresPrice;
        }

        public void setWaresPrice(float waresPrice) {
            this.waresPrice = waresPrice;
        }

        public boolean isNeedLogistics() {
            return needLogistics;
        }

        public void setNeedLogistics(boolean needLogistics) {
            this.needLogistics = needLogistics;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getWaresName() {
            return waresName;
        }

        public void setWaresName(String waresName) {
            this.waresName = waresName;
        }

        public String getWaresImg() {
            return waresImg;
        }

        public void setWaresImg(String waresImg) {
            this.waresImg = waresImg;
        }

        public boolean isMainWares() {
            return mainWares;
        }

        public void setMainWares(boolean mainWares) {
            this.mainWares = mainWares;
        }

        public String getMainWaresId() {
            return mainWaresId;
        }

        public void setMainWaresId(String mainWaresId) {
            this.mainWaresId = mainWaresId;
        }

        public int getContain() {
            return contain;
        }

        public void setContain(int contain) {
            this.contain = contain;
        }

        @Override
        public String toString() {
            // waresPrice is quoted in the output just like transactionPrice, although it is a
            // float.
            return "WaresBean{" +
                    "waresId=" + waresId +
                    ", waresPrice='" + waresPrice + '\'' +
                    ", needLogistics=" + needLogistics +
                    ", count=" + count +
                    ", waresName='" + waresName + '\'' +
                    ", waresImg='" + waresImg + '\'' +
                    ", mainWares=" + mainWares +
                    ", mainWaresId='" + mainWaresId + '\'' +
                    ", contain=" + contain +
                    '}';
        }
    }

    /**
     * One discount entry holding an int amount and an int discount id, both 0 until set.
     */
    public static class DiscountsBean {
        /**
         * The amount is an int while the order and item prices are floats, so mixing them in
         * arithmetic widens it to float.
         */
        private int amount;
        private int discountId;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getDiscountId() {
            return discountId;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        @Override
        public String toString() {
            return "DiscountsBean{" +
                    "amount=" + amount +
                    ", discountId=" + discountId +
                    '}';
        }
    }
}
