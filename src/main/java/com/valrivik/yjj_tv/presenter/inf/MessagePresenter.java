/*
 * Declares message-center calls: unread count, a page of messages by page number, marking one
 * message read, and cancellation.
 */
package com.valrivik.yjj_tv.presenter.inf;

/**
 * 消息中心
 */
public interface MessagePresenter {
    //获取未读消息数
    void getUnReadMsgCount();

    //获消息列表
    void getMessageList(int pageNum);

    //设置信息已读
    void setMessageReaded(int messageId);

    void cancelHttpRequest();

}
