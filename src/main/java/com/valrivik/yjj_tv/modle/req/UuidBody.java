/*
 * Request body that carries only the uuid of the login QR code whose state is being queried.
 */
package com.valrivik.yjj_tv.modle.req;

/**
 * 查询扫码登录状态的请求体
 */
public class UuidBody {

    private String uuid;//登录二维码的uuid

    public UuidBody(String uuid) {
        this.uuid = uuid;
    }
}
