package com.valrivik.yjj_tv.modle.res;

/**
 * 刷新token的返回结果。
 */
public class RefreshTokenEntity {
}
