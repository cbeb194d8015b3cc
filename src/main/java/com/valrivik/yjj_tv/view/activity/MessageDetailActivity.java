package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.yjj_tv.R;

/**
 * Shows one message passed in by MessageActivity through the bundle.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_message_detail_d)
    TextView tvDetail;
    @BindView(R.id.tv_message_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_detail_day)
    TextView tvDay;
    private int msgType;
    private String msgTime;
    private String msgDetail;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        msgType = extras.getInt("msg_type");
        msgTime = extras.getString("msg_time");
        msgDetail = extras.getString("msg_detail");
    }

    @Override
    protected void initViewsAndEvents() {
        // Default title for any msgType other than 1, 2 or 3.
        String messageType = getResources().getString(R.string.message_type);
        switch (msgType) {
            case 1:
                messageType = getResources().getString(R.string.course_reminder);
                break;
            case 2:
                messageType = getResources().getString(R.string.system_message);
                break;
            case 3:
                messageType = getResources().getString(R.string.station_notice);
                break;
        }
        tvTitle.setText(messageType);
        tvDay.setText(msgTime);
        tvDetail.setText(msgDetail);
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
}
