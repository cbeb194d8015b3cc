/*
 * Shows a weekly timetable as seven rows, one per weekday. Each row is filled with fifteen
 * identical placeholder cards, and the card width differs by day. initViewsAndEvents adds 105
 * inflated views in total once the rows are bound, and the back key finishes the activity.
 */
package com.valrivik.yjj_tv.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.yjj_tv.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 课程表
 */

public class ClassScheduleActivity extends BaseActivity{

    @BindView(R.id.ll_monday)
    LinearLayout llMonday;
    @BindView(R.id.ll_tuesday)
    LinearLayout llTuesday;
    @BindView(R.id.ll_wednesday)
    LinearLayout llWednesday;
    @BindView(R.id.ll_thursday)
    LinearLayout llThursday;
    @BindView(R.id.ll_friday)
    LinearLayout llFriday;
    @BindView(R.id.ll_saturday)
    LinearLayout llSaturday;
    @BindView(R.id.ll_sunday)
    LinearLayout llSunday;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_class_schedule;
    }

    @Override
    protected void initViewsAndEvents() {

        // Each pass adds one card to every day. After 15 passes Monday holds 15 cards of 400 px,
        // 6000 px in all, and Wednesday's cards total 3000 px.
        for (int i = 0; i < 15; i++) {

            llMonday.addView(createScheduleItem(400));
            llTuesday.addView(createScheduleItem(600));
            llWednesday.addView(createScheduleItem(200));
            llThursday.addView(createScheduleItem(600));
            llFriday.addView(createScheduleItem(300));
            llSaturday.addView(createScheduleItem(500));
            llSunday.addView(createScheduleItem(350));
        }
    }


    /**
     * Inflates one card without a parent, runs it through AutoUtils, then gives it the fixed width
     * passed in and the full height of its row.
     */
    private View createScheduleItem(int width) {
        View groupView = View.inflate(mContext, R.layout.item_class_schedule, null);
        AutoUtils.autoSize(groupView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        groupView.setLayoutParams(layoutParams);
        return groupView;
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) finish();
        return super.onKeyDown(keyCode, event);
    }



}
