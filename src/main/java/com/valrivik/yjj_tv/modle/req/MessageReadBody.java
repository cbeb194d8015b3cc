/*
 * Request body that carries only the id of the message to mark as read.
 */
package com.valrivik.yjj_tv.modle.req;

/**
 * 设置消息已读的请求体
 */
public class MessageReadBody {

    private int id;//消息ID

    public MessageReadBody(int id) {
        this.id = id;
    }
}
