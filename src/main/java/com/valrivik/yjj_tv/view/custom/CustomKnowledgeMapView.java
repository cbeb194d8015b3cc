/*
 * Shows one knowledge-map summary card inflated from item_knowledge_map: a date range, a subject
 * name, a count of newly mastered points and a label. The constructors inflate the item view,
 * scale it with AutoUtils, add it as the only child and cache its subviews, so every setter works
 * right after construction. Callers fill in the text with the setters and switch between collapsed
 * and expanded display with setItemExpandable. That method also sets the background's selected
 * state, so a state-list resource passed to setExpandableBackground changes along with it.
 */
package com.valrivik.yjj_tv.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrivik.yjj_tv.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 我的知识图谱自定义视图
 */
public class CustomKnowledgeMapView extends RelativeLayout {

    private TextView tvStartTimeMonth;
    private TextView tvStartTimeDay;
    private TextView tvEndTimeMonth;
    private TextView tvEndTimeDay;
    private TextView tvSubject;
    private TextView tvMasterNumber;
    private TextView tvMasterNumberBottom;
    private TextView tvLabel;
    private LinearLayout llBgKnowledgeMap;
    private Context context;
    private RelativeLayout rlCalendar;
    private RelativeLayout rlMasterNumberBottom;
    private ImageView ivNoData;

    /**
     * Delegates to the two-argument constructor with null attributes, so both paths run setView.
     */
    public CustomKnowledgeMapView(Context context) {
        this(context, null);
    }

    public CustomKnowledgeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setView();
    }

    /**
     * Inflates with a null parent, so the XML root's layout attributes are not applied and addView
     * supplies default layout params.
     */
    private void setView() {
        View itemView = View.inflate(context, R.layout.item_knowledge_map, null);

        AutoUtils.autoSize(itemView);
        addView(itemView);
        tvStartTimeMonth = ButterKnife.findById(itemView, R.id.tv_start_time_month);
        tvStartTimeDay = ButterKnife.findById(itemView, R.id.tv_start_time_day);
        tvEndTimeMonth = ButterKnife.findById(itemView, R.id.tv_end_time_month);
        tvEndTimeDay = ButterKnife.findById(itemView, R.id.tv_end_time_day);
        tvSubject = ButterKnife.findById(itemView, R.id.tv_subject);
        tvMasterNumber = ButterKnife.findById(itemView, R.id.tv_master_number);
        tvMasterNumberBottom = ButterKnife.findById(itemView, R.id.tv_master_number_bottom);
        tvLabel = ButterKnife.findById(itemView, R.id.tv_label);
        rlCalendar = ButterKnife.findById(itemView, R.id.rl_calendar);
        rlMasterNumberBottom = ButterKnife.findById(itemView, R.id.rl_master_number_bottom);
        llBgKnowledgeMap = ButterKnife.findById(itemView, R.id.ll_bg_knowledge_map);
        ivNoData = ButterKnife.findById(itemView, R.id.iv_no_data);
    }

    /**
     * Appends the month character to the month, e.g. "3" shows as 3月; the day is shown as given.
     */
    public void setStartTime(String startMonth, String startDay) {
        tvStartTimeMonth.setText(startMonth + "月");
        tvStartTimeDay.setText(startDay);
    }

    public void setEndTime(String endMonth, String endDay) {
        tvEndTimeMonth.setText(endMonth + "月");
        tvEndTimeDay.setText(endDay);
    }

    public void setSubjectName(String subjectName) {
        tvSubject.setText(subjectName);
    }

    /**
     * Writes the same count to two views, the top one with a unit suffix (5 gives "5个") and the
     * bottom one as the bare number; setItemExpandable decides which of them is visible.
     */
    public void setMasteredKnowledgeNumber(int masterNumber) {
        tvMasterNumber.setText(String.valueOf(masterNumber) + "个");
        tvMasterNumberBottom.setText(String.valueOf(masterNumber));
    }

    /**
     * Takes a drawable resource id; with a state-list drawable, the selected flag set by
     * setItemExpandable picks which state is drawn.
     */
    public void setExpandableBackground(int selectRes) {
        llBgKnowledgeMap.setBackgroundResource(selectRes);
    }

    /**
     * Chooses one of four view states from the two flags. Expanded with data shows the calendar
     * and bottom count and hides the top count. Expanded without data hides the subject, calendar
     * and both counts, and shows the no-data image with the poor-connection label. Collapsed
     * always hides the calendar, the bottom count and the no-data image and keeps the subject; it
     * shows the top count only when hasData is true. The background is selected exactly when
     * expanded.
     */
    public void setItemExpandable(boolean isExpand, boolean hasData) {
        if (isExpand) {
            if (hasData) {
                rlCalendar.setVisibility(View.VISIBLE);
                rlMasterNumberBottom.setVisibility(View.VISIBLE);
                tvMasterNumber.setVisibility(View.GONE);
                llBgKnowledgeMap.setSelected(true);
                tvSubject.setVisibility(View.VISIBLE);
                ivNoData.setVisibility(View.GONE);
                tvLabel.setText("本周新掌握知识点");
            } else {
                rlCalendar.setVisibility(View.GONE);
                rlMasterNumberBottom.setVisibility(View.GONE);
                tvMasterNumber.setVisibility(View.GONE);
                llBgKnowledgeMap.setSelected(true);
                tvSubject.setVisibility(View.GONE);
                ivNoData.setVisibility(View.VISIBLE);
                tvLabel.setText("网络连接不给力");
            }
        } else {
            rlCalendar.setVisibility(View.GONE);
            rlMasterNumberBottom.setVisibility(View.GONE);
            tvSubject.setVisibility(View.VISIBLE);
            ivNoData.setVisibility(View.GONE);
            llBgKnowledgeMap.setSelected(false);
            if (hasData) {
                tvLabel.setText("本周新掌握知识点");
                tvMasterNumber.setVisibility(View.VISIBLE);
            } else {
                tvLabel.setText("网络连接不给力");
                tvMasterNumber.setVisibility(View.GONE);
            }
        }
    }
}
