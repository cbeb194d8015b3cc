/*
 * Generic over the data type T, so one class can wrap every reply shape; data stays null when the
 * reply has no data field.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 服务器返回的统一外层结构: {"code":0,"msg":"...","data":...}，code 为 0 表示成功。
 */
public class BaseResEntity<T> {
    /** 成功 */
    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
