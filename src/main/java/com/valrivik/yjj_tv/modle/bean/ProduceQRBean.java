/*
 * Holds the data for a purchase QR code: a fixed flag plus an open id, a wares id and a product
 * flavor. toString turns them into a single text line.
 */
package com.valrivik.yjj_tv.modle.bean;

/*
* 生成二维码的bean，为字段传入数据
* */
public class ProduceQRBean {

    private String flag;
    private String openId;
    private String waresId;
    private int productFlavor;

    public ProduceQRBean(String openId, String waresId, int productFlavor) {
        // The constructor is the only place that sets the flag, and there is no getter or setter
        // for it, so every instance carries this value.
        this.flag = "TV-BUY-COURSE";
        this.openId = openId;
        this.waresId = waresId;
        this.productFlavor = productFlavor;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getWaresId() {
        return waresId;
    }

    public void setWaresId(String waresId) {
        this.waresId = waresId;
    }

    public int getProductFlavor() {
        return productFlavor;
    }

    public void setProductFlavor(int productFlavor) {
        this.productFlavor = productFlavor;
    }

    @Override
    public String toString() {
        // Example: openId o1, waresId w9 and productFlavor 2 give {flag='TV-BUY-COURSE',
        // openId='o1', waresId='w9', productFlavor=2}. A null id prints as 'null' between the
        // quotes.
        return "{" +
                "flag='" + flag + '\'' +
                ", openId='" + openId + '\'' +
                ", waresId='" + waresId + '\'' +
                ", productFlavor=" + productFlavor +
                '}';
    }
}
