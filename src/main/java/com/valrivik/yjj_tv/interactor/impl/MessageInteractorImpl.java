/*
 * Runs the message-center requests (a page of the message list, marking one message read, and the
 * unread count) and hands each result to the Callback given at construction. Each request builds
 * an HttpUtil from three lambdas: one creates the MessageService call, one casts the response to
 * the type the callback expects, and one forwards the failure code with the throwable's message.
 * The HttpUtil is started and then kept in httpUtilList, which cancelHttpRequest walks to cancel
 * each request this instance has started.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.inf.MessageInteractor;
import com.valrivik.yjj_tv.modle.req.MessageReadBody;
import com.valrivik.yjj_tv.modle.res.MessageListEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.MessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：消息列表、设置已读、未读条数
 */
public class MessageInteractorImpl implements MessageInteractor {
    private String TAG = MessageInteractorImpl.class.getSimpleName();
    /**
     * MSG_TYPE_ALL and IS_TEACHER are fixed query values; IS_TEACHER 0 marks the student side, and
     * the unread-count call sends it as the string "0".
     */
    private static final int MSG_TYPE_ALL = 0;//全部类型的消息
    private static final int IS_TEACHER = 0;//学生
    private static final int PAGE_SIZE = 10;//每页条数
    private Callback callback;
    /**
     * Holds every HttpUtil this instance started so that cancelHttpRequest can reach them all.
     */
    private List<HttpUtil> httpUtilList;
    private MessageService messageService;

    public MessageInteractorImpl(Callback callback) {
        this.callback = callback;
        this.httpUtilList = new ArrayList<>();
        this.messageService = new RetrofitUtil.Builder().build().create(MessageService.class);
    }

    @Override
    public void getMessageListFromServer(final int pageNo) {
        // openId is read once, when the method is called, and the lambda captures that value.
        // pageNo and PAGE_SIZE go to the server as given, and page numbering is left to the
        // server.
        final String openId = UserManager.getInstance().getOpenId();
        TLog.e(TAG, "请求消息列表，openId==" + openId + ",pageNo==" + pageNo);
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> messageService.getMessageList(openId, MSG_TYPE_ALL, IS_TEACHER, pageNo, PAGE_SIZE))
                .setOnResponseListener(response -> callback.onGetMessageListSuccess((MessageListEntity) response))
                .setOnFailureListener((code, t) -> callback.onGetMessageListFailure(code, t.getMessage()));
        // The request is started first and then added, so cancelHttpRequest reaches it from this
        // point on.
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void setMessageReadedFromServer(final int messageId) {
        TLog.e(TAG, "设置消息已读，id==" + messageId);
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> messageService.setMessageReaded(new MessageReadBody(messageId)))
                .setOnResponseListener(response -> callback.onSetMessageReadSuccess((Boolean) response))
                .setOnFailureListener((code, t) -> callback.onSetMessageReadFailure(code, t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void getUnReadMsgCountFromServer() {
        final String openId = UserManager.getInstance().getOpenId();
        HttpUtil httpUtil = new HttpUtil()
                .setOnObservableLintener(() -> messageService.getUnReadMsgCount(openId, String.valueOf(IS_TEACHER)))
                .setOnResponseListener(response -> callback.onGetUnReadMsgCountSuccess((List<Integer>) response))
                .setOnFailureListener((code, t) -> callback.onGetUnReadMsgCountFailure(code, t.getMessage()));
        httpUtil.start();
        httpUtilList.add(httpUtil);
    }

    @Override
    public void cancelHttpRequest() {
        // Cancels each stored HttpUtil whether it is still running or not; the list itself is left
        // as it is.
        for (HttpUtil httpUtil : httpUtilList) {
            httpUtil.cancel();
        }
    }
}
