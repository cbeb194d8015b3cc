package com.valrivik.yjj_tv.constant;

/**
 * 常量
 */
public class Constant {
    /** 渠道号（数字），价格、下单与登录二维码按它区分渠道 */
    public static final String PRODUCT_FLAVOR = "1";
}
