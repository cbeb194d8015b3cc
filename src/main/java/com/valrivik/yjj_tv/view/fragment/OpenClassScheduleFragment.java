/*
 * Builds a weekly timetable layout with seven day columns, each a LinearLayout bound by id. On
 * initialisation every column receives 15 inflated schedule-item views, and each day uses its own
 * fixed pixel width. createScheduleItem does the inflating and sizing, so the layout of a single
 * block lives in one place.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrivik.yjj_tv.R;
import com.zhy.autolayout.utils.AutoUtils;

public class OpenClassScheduleFragment extends BaseFragment {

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
        return R.layout.fragment_open_class_schedule;
    }

    @Override
    protected void initViewsAndEvents() {
        // Adds 15 blocks to each of the 7 columns, 105 views in all. Widths are fixed per day:
        // Monday 400, Tuesday 600, Wednesday 200, Thursday 600, Friday 300, Saturday 500, Sunday
        // 350.
        for (int i = 0; i < 15; i++) {
            View viewM = createScheduleItem(400);
            llMonday.addView(viewM);

            View viewT = createScheduleItem(600);
            llTuesday.addView(viewT);

            View viewW = createScheduleItem(200);
            llWednesday.addView(viewW);

            View viewTh = createScheduleItem(600);
            llThursday.addView(viewTh);

            View viewF = createScheduleItem(300);
            llFriday.addView(viewF);

            View viewS = createScheduleItem(500);
            llSaturday.addView(viewS);

            View viewSu = createScheduleItem(350);
            llSunday.addView(viewSu);
        }
    }

    /**
     * Inflates with a null parent, so no layout params come from the XML root. The method
     * therefore sets them itself after autoSize: the given width and a height that matches the
     * parent.
     */
    private View createScheduleItem(int width) {
        View view = View.inflate(mContext, R.layout.item_class_schedule, null);
        AutoUtils.autoSize(view);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return view;
    }
}
