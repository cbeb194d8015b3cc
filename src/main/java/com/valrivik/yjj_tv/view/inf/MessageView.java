/*
 * Message list callbacks: show the first page, append more pages (each with a total count), set
 * and change the unread count, and show toasts.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.MessageListEntity;

import java.util.List;

public interface MessageView {

    void initMessageListView(List<MessageListEntity.MessageBean> msgList,int totalCount);

    /**
     * Called for pages after the first; totalCount lets the view tell whether more messages
     * remain.
     */
    void loadMoreMessage(List<MessageListEntity.MessageBean> msgList,int totalCount);

    void initUnReadMsgCount(int count);

    void changeUnReadMessageCount();

    void showViewToast(String msg);

}
