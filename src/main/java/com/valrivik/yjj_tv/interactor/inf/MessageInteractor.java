/*
 * Handles paged message lists, marking one message read by its id, and unread counts. Each request
 * has a matching success and failure callback.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.MessageListEntity;

import java.util.List;

public interface MessageInteractor {
    void getMessageListFromServer(final int pageNo);
    void setMessageReadedFromServer(int messageId);
    void getUnReadMsgCountFromServer();
    void cancelHttpRequest();
    public interface Callback {
        void onGetMessageListSuccess(MessageListEntity result);
        void onGetMessageListFailure(int code, String message);
        void onSetMessageReadSuccess(Boolean result);
        void onSetMessageReadFailure(int code, String message);
        /**
         * The unread count arrives as a list of Integer values rather than as a single number.
         */
        void onGetUnReadMsgCountSuccess(List<Integer> result);
        void onGetUnReadMsgCountFailure(int code, String message);
    }


}
