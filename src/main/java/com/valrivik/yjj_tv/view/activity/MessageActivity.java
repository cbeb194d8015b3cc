package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.MessageListEntity;
import com.valrivik.yjj_tv.modle.res.MessageListEntity.MessageBean;
import com.valrivik.yjj_tv.presenter.impl.MessagePresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.MessagePresenter;
import com.valrivik.yjj_tv.view.adapter.MessageAdapter;
import com.valrivik.yjj_tv.view.custom.CustomMessageNullDialog;
import com.valrivik.yjj_tv.view.inf.MessageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list screen for the message centre. It pages the list from the presenter, keeps a local
 * unread badge in step with items the user opens, and reloads when a push notice arrives on the
 * RxBus.
 */
public class MessageActivity extends BaseActivity implements MessageView {

    @BindView(R.id.lv_message_detail)
    ListView lvMessageDetail;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    private MessagePresenter messagePresenter;
    private List<MessageBean> messageList;
    private MessageAdapter messageAdapter;
    private View footer;
    /**
     * Local copy of the server's unread count. It is decremented on each open of an unread item,
     * so it can drift from the server until the next getUnReadMsgCount.
     */
    private int unReadCount = 0;
    private int currentPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        messagePresenter = new MessagePresenterImpl(this, this);
        messageList = new ArrayList<>();
        // Post-increment: this call requests page 1 and leaves currentPage at 2, so each later
        // request asks for the next page.
        messagePresenter.getMessageList(currentPage++);
        messagePresenter.getUnReadMsgCount();
        initRxBus();
    }

    /**
     * 初始化RxBus
     */
    private void initRxBus() {
        // Only the "JPUSH_MESSAGE_COMING" string triggers a reload. The subscription goes to
        // addDisposable so it is released with the activity.
        Disposable subscribe = RxBus.get().toFlowable(String.class)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String o) throws Exception {
                        return "JPUSH_MESSAGE_COMING".equals(o);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String flagString) throws Exception {
                        TLog.e(TAG, "消息界面重新加载==" + flagString);
                        messageList.clear();
                        // Starts again from page 1, so the presenter rebuilds the list with the
                        // newest messages first; later pages follow as before.
                        currentPage = 1;
                        messagePresenter.getMessageList(currentPage++);
                        messagePresenter.getUnReadMsgCount();
                    }
                });
        addDisposable(subscribe);
    }

    @Override
    public void initMessageListView(List<MessageListEntity.MessageBean> list, final int total) {
        // Appends rather than replaces. The adapter and footer are recreated on every call, and
        // the adapter holds messageList itself, so loadMoreMessage only needs
        // notifyDataSetChanged.
        messageList.addAll(list);
        footer = LayoutInflater.from(mContext).inflate(R.layout.footer, null);
        messageAdapter = new MessageAdapter(mContext, messageList, new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MessageBean messageBean = messageList.get(position);
                // Items with msgContentType 2 are not opened here. An unread item (isRead 0) is
                // marked read on the server and the badge drops by one before the detail opens.
                if (messageBean.getMsgContentType() != 2) {
                    if (messageBean.getIsRead() == 0) {
                        messagePresenter.setMessageReaded(messageBean.getId());
                        changeUnReadMessageCount();
                    }
                    Bundle bundle = new Bundle();
                    // These keys must match what MessageDetailActivity reads in getBundleExtras.
                    bundle.putInt("msg_type", messageBean.getMsgType());
                    bundle.putString("msg_time", messageBean.getCreateTime());
                    bundle.putString("msg_detail", messageBean.getMsgText());
                    readyGo(MessageDetailActivity.class, bundle);
                } else
                    showSystemToast("家长绑定消息,请到手机端进行操作");
            }
        });
        lvMessageDetail.setAdapter(messageAdapter);
        lvMessageDetail.setItemsCanFocus(true);
        lvMessageDetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page only when the selected row is the last loaded one. If total
                // is 25 and row 24 is selected, everything is shown and the toast appears instead.
                if (lvMessageDetail.getSelectedItemPosition() == totalItemCount - 1) {
                    if (lvMessageDetail.getSelectedItemPosition() < (total - 1)) {
                        messagePresenter.getMessageList(currentPage++);
                        // The footer is added only if it is not already attached, so repeated
                        // scroll callbacks do not add it twice.
                        if (footer.getParent() == null) {
                            lvMessageDetail.addFooterView(footer);
                        }
                    } else {
                        showSystemToast("已显示全部消息");
                    }
                }
            }
        });
    }

    @Override
    public void loadMoreMessage(List<MessageBean> list, int total) {
        lvMessageDetail.removeFooterView(footer);
        messageList.addAll(list);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initUnReadMsgCount(int count) {
        unReadCount = count;
        if (unReadCount > 0) {
            tvMessageNum.setText(getResources().getString(R.string.unRead_msg) + unReadCount);
            tvMessageNum.setVisibility(View.VISIBLE);
        } else
            tvMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void changeUnReadMessageCount() {
        unReadCount--;
        // At zero or below the badge is hidden rather than showing a non-positive number.
        if (unReadCount > 0)
            tvMessageNum.setText(getResources().getString(R.string.unRead_msg) + unReadCount);
        else
            tvMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    private void showNoNewsDialog() {
        CustomMessageNullDialog.Builder builder = new CustomMessageNullDialog.Builder(this);
        builder.setImageHint(R.drawable.message_no_news);
        builder.setMessage(getResources().getString(R.string.message_hint));
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePresenter.cancelHttpRequest();
    }
}
