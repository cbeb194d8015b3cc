/*
 * Binds message beans to rows for an AdapterView. Each row shows the creation time, a type label
 * chosen from the numeric message type, the message text, a cycling icon and an unread dot.
 * getView reuses rows through a ViewHolder kept in the view's tag and rebinds every field on each
 * call. That includes a click handler that reports the position to the caller's
 * OnItemClickListener and then marks the bean read in place. Connector lines above and below the
 * icon are hidden at the list's ends.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.MessageListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private final String TAG = "MessageAdapter";

    private Context context;
    private List<MessageListEntity.MessageBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The icons repeat every ten rows, because getView indexes this array with position modulo its
     * length of 10.
     */
    public static final int[] imageIcon = new int[]{
            R.drawable.message_round_1,
            R.drawable.message_round_2,
            R.drawable.message_round_3,
            R.drawable.message_round_4,
            R.drawable.message_round_5,
            R.drawable.message_round_6,
            R.drawable.message_round_7,
            R.drawable.message_round_8,
            R.drawable.message_round_9,
            R.drawable.message_round_10,
    };


    /**
     * The list is stored as given, not copied. The click handler's setIsRead(1) therefore changes
     * the caller's own beans, and getCount follows any later change to the list's size.
     */
    public MessageAdapter(Context context, List<MessageListEntity.MessageBean> list,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MessageListEntity.MessageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index, so it is not tied to a particular message once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageListEntity.MessageBean messageBean = list.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available. The row is inflated and its child
        // views are looked up once, then cached in a holder stored as the view's tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message,null);
            holder.viewUp = ButterKnife.findById(convertView,R.id.view_message_line_up);
            holder.viewDown = ButterKnife.findById(convertView,R.id.view_message_line_down);
            holder.ivIcon = ButterKnife.findById(convertView,R.id.iv_message_icon);
            holder.rlMessageItem = ButterKnife.findById(convertView,R.id.rl_message_item);
            holder.ivMessageUnread = ButterKnife.findById(convertView,R.id.iv_message_unread);
            holder.tvMessageType = ButterKnife.findById(convertView,R.id.tv_message_type);
            holder.tvMessageDetail = ButterKnife.findById(convertView,R.id.tv_message_detail);
            holder.tvDay = ButterKnife.findById(convertView,R.id.tv_message_day);

            // Scaling is applied only when a row is created, so a recycled row is not scaled a
            // second time.
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvDay.setText(messageBean.getCreateTime());
        // This default label stays when msgType is anything other than 1, 2 or 3.
        String messageType = "消息类型";
        switch (messageBean.getMsgType()){
            case 1:
                messageType = "课程提醒";
                break;
            case 2:
                messageType = "系统消息";
                break;
            case 3:
                messageType = "站内通知";
                break;
        }
        holder.tvMessageType.setText(messageType);

        holder.tvMessageDetail.setText(messageBean.getMsgText());
        // For example, position 13 uses imageIcon[3], which is the fourth icon.
        holder.ivIcon.setImageResource(imageIcon[position%10]);

        // An isRead value of 0 means unread and shows the dot; any other value hides it.
        holder.ivMessageUnread.setVisibility(messageBean.getIsRead() == 0 ? View.VISIBLE : View.GONE);


        // The handler is replaced on every bind so that a recycled row acts on its current bean
        // and position rather than on those of the row it was reused from.
        holder.rlMessageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the read state is updated, so it still sees isRead as 0
                // for a message being opened for the first time.
                onItemClickListener.onItemClick(position);
                TLog.e(TAG,"当前消息读取状态"+messageBean.getIsRead());
                // messages with content type 2 keep their unread state on click
                if (messageBean.getIsRead() == 0 && messageBean.getMsgContentType() != 2){
                    holder.ivMessageUnread.setVisibility(View.GONE);
                    messageBean.setIsRead(1);
                }
            }
        });

        // The first row hides the upper line and the last row hides the lower line. A one-item
        // list hides both, a first row in a longer list shows only the lower line, and a middle
        // row shows both.
        if (position == 0){
            if (list.size() == 1){
                holder.viewUp.setVisibility(View.GONE);
                holder.viewDown.setVisibility(View.GONE);
            }else{
                holder.viewUp.setVisibility(View.GONE);
                holder.viewDown.setVisibility(View.VISIBLE);
            }
        }else {
            if (list.size() == (position + 1)){
                holder.viewUp.setVisibility(View.VISIBLE);
                holder.viewDown.setVisibility(View.GONE);
            }else {
                holder.viewUp.setVisibility(View.VISIBLE);
                holder.viewDown.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * This holder caches the row's child views so that they are looked up only once per inflated
     * row.
     */
    class ViewHolder{
        View viewUp,viewDown;
        ImageView ivIcon;    //消息类型icon
        RelativeLayout rlMessageItem;
        ImageView ivMessageUnread;   //未读消息标志
        TextView tvMessageType;
        TextView tvMessageDetail;
        TextView tvDay;
    }

    /**
     * The adapter calls this with the clicked row's index, before it updates that bean's read
     * state.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
