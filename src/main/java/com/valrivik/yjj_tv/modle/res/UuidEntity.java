/*
 * Carries a single uuid string, readable through a getter and with no setter.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 登录二维码的uuid
 */
public class UuidEntity {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
