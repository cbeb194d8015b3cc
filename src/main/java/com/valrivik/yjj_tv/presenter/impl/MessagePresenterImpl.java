/*
 * Serves either a home screen or a message list screen, depending on which constructor is used;
 * only the matching view field is set and the other stays null. Every request goes to one
 * MessageInteractorImpl that calls back into this object. The page number from the last
 * getMessageList call decides whether a returned list replaces the view's list or is appended to
 * it. Unread counts are summed and sent to whichever view is present: the message view gets the
 * total and the home view gets a red-dot flag.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.MessageInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.MessageInteractor;
import com.valrivik.yjj_tv.modle.res.MessageListEntity;
import com.valrivik.yjj_tv.presenter.inf.MessagePresenter;
import com.valrivik.yjj_tv.view.inf.HomeView;
import com.valrivik.yjj_tv.view.inf.MessageView;

import java.util.List;

public class MessagePresenterImpl implements MessagePresenter, MessageInteractor.Callback {

    private MessageInteractor messageInteractor;
    private MessageView messageView;
    private HomeView homeView;
    private Context context;
    private String TAG = "MessagePresenterImpl";
    /**
     * The constructor sets this to TYPE_HOME_VIEW or TYPE_MESSAGE_VIEW to record which view this
     * presenter serves.
     */
    private int VIEW_TYPE = -1;
    private final int TYPE_HOME_VIEW = 0; //首页
    private final int TYPE_MESSAGE_VIEW = 1; //消息列表页
    /**
     * Page of the most recent getMessageList call, read back in onGetMessageListSuccess. It stays
     * 0 until the first request.
     */
    private int pageNum = 0;

    public MessagePresenterImpl(Context context, HomeView homeView) {
        this.VIEW_TYPE = TYPE_HOME_VIEW;
        this.context = context;
        this.homeView = homeView;
        this.messageInteractor = new MessageInteractorImpl(this);
    }

    public MessagePresenterImpl(Context context, MessageView messageView) {
        this.VIEW_TYPE = TYPE_MESSAGE_VIEW;
        this.context = context;
        this.messageView = messageView;
        this.messageInteractor = new MessageInteractorImpl(this);
    }

    /*
     * 获取消息列表
     * */
    @Override
    public void getMessageList(int pageNum) {
        this.pageNum = pageNum;
        messageInteractor.getMessageListFromServer(pageNum);
    }

    @Override
    public void setMessageReaded(int id) {
        messageInteractor.setMessageReadedFromServer(id);
    }

    @Override
    public void getUnReadMsgCount() {
        messageInteractor.getUnReadMsgCountFromServer();
    }

    @Override
    public void cancelHttpRequest() {
        messageInteractor.cancelHttpRequest();
    }

    @Override
    public void onGetMessageListSuccess(MessageListEntity messageListEntity) {
        TLog.e(TAG, "消息条数:" + messageListEntity.getList().size());
        for (MessageListEntity.MessageBean messageBean : messageListEntity.getList()) {
            TLog.e(TAG, "消息内容:" + messageBean.toString());
        }

        // Page 1 rebuilds the list together with its total. Any other page, for example 2, is
        // added through loadMoreMessage.
        if (1 == pageNum) {
            messageView.initMessageListView(messageListEntity.getList(), messageListEntity.getTotal());
        } else {
            messageView.loadMoreMessage(messageListEntity.getList(), messageListEntity.getTotal());
        }
    }

    @Override
    public void onGetMessageListFailure(int statusCode, String msg) {
        // A status of -1 gets the generic network-problem text. Any other code is appended to the
        // failure text, so 500 gives that text followed by 500.
        if (statusCode == -1) {
            messageView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            messageView.showViewToast(context.getString(R.string.get_message_list_failure) + statusCode);
        }
    }

    @Override
    public void onSetMessageReadSuccess(Boolean isRead) {
        TLog.e(TAG, "标记消息已读成功");
    }

    @Override
    public void onSetMessageReadFailure(int statusCode, String msg) {
        // A failure with status -1 shows nothing here. Other codes show the read-failure text with
        // the code appended.
        if (statusCode != -1) {
            messageView.showViewToast(context.getString(R.string.set_message_read_failure) + statusCode);
        }
    }

    @Override
    public void onGetUnReadMsgCountSuccess(List<Integer> unReadList) {
        TLog.e(TAG, "未读消息数==" + unReadList.toString());
        // Adds up every entry, so [2, 0, 3] gives 5 and an empty list gives 0.
        int count = 0;
        for (int i : unReadList) {
            count += i;
        }
        if (messageView != null) {
            messageView.initUnReadMsgCount(count);
        }
        // The home view only needs to know whether anything is unread: true for a sum above 0,
        // false for 0.
        if (homeView != null) {
            if (count > 0) {
                homeView.updateMsgRedPoint(true);
            } else {
                homeView.updateMsgRedPoint(false);
            }
        }
    }

    @Override
    public void onGetUnReadMsgCountFailure(int statusCode, String msg) {
        String toast;
        if (statusCode == -1) {
            toast = context.getString(R.string.network_state_anomaly);
        } else {
            toast = context.getString(R.string.get_unRead_msg_count_failure) + statusCode;
        }
        // Shown by whichever view this presenter serves, as in the success callback.
        if (messageView != null) {
            messageView.showViewToast(toast);
        }
        if (homeView != null) {
            homeView.showViewToast(toast);
        }
    }
}
