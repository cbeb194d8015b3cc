/*
 * Binds a timeline of live courses in which each row shows day, month, course name and start time,
 * plus a status drawable picked from courseStatus 0, 1 or 2. The row's marker icon and its up and
 * down connector lines depend on its own status. For status 0 they also depend on the next row's
 * status, so the down line appears only when the next row is 0 or 1. A row click does nothing but
 * show a toast with the position.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.LiveCourseMenuBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LiveCourseMenuAdapter extends BaseAdapter {
    private Context context;
    private List<LiveCourseMenuBean> list;

    public LiveCourseMenuAdapter(Context context, List<LiveCourseMenuBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LiveCourseMenuBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LiveCourseMenuBean liveCourseMenuBean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_menu, null);
            holder.llLive = ButterKnife.findById(convertView, R.id.ll_live);
            holder.tvDay = ButterKnife.findById(convertView, R.id.tv_day);
            holder.tvMonth = ButterKnife.findById(convertView, R.id.tv_month);
            holder.ivIcon = ButterKnife.findById(convertView, R.id.iv_icon);
            holder.viewUp = ButterKnife.findById(convertView, R.id.view_line_up);
            holder.viewDown = ButterKnife.findById(convertView, R.id.view_line_down);
            holder.tvLiveCourseName = ButterKnife.findById(convertView, R.id.tv_live_course_name);
            holder.tvStartTime = ButterKnife.findById(convertView, R.id.tv_start_time);
            holder.tvCourseStatus = ButterKnife.findById(convertView, R.id.tv_course_status);
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These are written on every bind, replacing the text left in a recycled view.
        holder.tvDay.setText(liveCourseMenuBean.getDay());
        holder.tvMonth.setText(liveCourseMenuBean.getMonth());
        holder.tvLiveCourseName.setText(liveCourseMenuBean.getCourseName());
        holder.tvStartTime.setText(liveCourseMenuBean.getStartTime());

        // The listener is replaced on each bind so the toast shows the position currently bound.
        holder.llLive.setOnClickListener(v -> {
            Toast.makeText(context, "点击的条目:" + position, Toast.LENGTH_SHORT).show();
        });

        // A status outside 0 to 2 changes neither visibility nor the drawable, so a recycled view
        // keeps whatever the earlier bind set.
        switch (liveCourseMenuBean.getCourseStatus()) {
            case 0:
                // The last row always takes the else branch. With 5 rows, positions 0–3 look at
                // the next row, while position 4 hides the down line.
                if (position < list.size() - 1) {
                    int nextStatus = list.get(position + 1).getCourseStatus();
                    // For a next status outside 0 to 2, the icon and lines keep their previous
                    // visibility.
                    switch (nextStatus) {
                        case 0:
                        case 1:
                            holder.ivIcon.setVisibility(View.VISIBLE);
                            holder.viewUp.setVisibility(View.VISIBLE);
                            holder.viewDown.setVisibility(View.VISIBLE);
                            break;

                        // For example, if row 3 has status 0 and row 4 has status 2, row 3 hides
                        // its down line because row 4 draws no timeline.
                        case 2:
                            holder.ivIcon.setVisibility(View.VISIBLE);
                            holder.viewUp.setVisibility(View.VISIBLE);
                            holder.viewDown.setVisibility(View.GONE);
                            break;
                    }

                } else {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.viewUp.setVisibility(View.VISIBLE);
                    holder.viewDown.setVisibility(View.GONE);
                }

                Drawable drawableRestart = context.getResources().getDrawable(R.drawable.icon_live_restart);
                // setCompoundDrawables sizes the drawable from its bounds, so the bounds are set
                // to its intrinsic minimum size before it is attached.
                drawableRestart.setBounds(0, 0, drawableRestart.getMinimumWidth(), drawableRestart.getMinimumHeight());
                holder.tvCourseStatus.setCompoundDrawables(drawableRestart, null, null, null);
                break;

            // A row with status 1 shows the icon and the up line only, with no down line.
            case 1:
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.viewUp.setVisibility(View.VISIBLE);
                holder.viewDown.setVisibility(View.GONE);
                Drawable drawableNow = context.getResources().getDrawable(R.drawable.icon_live_now);
                drawableNow.setBounds(0, 0, drawableNow.getMinimumWidth(), drawableNow.getMinimumHeight());
                holder.tvCourseStatus.setCompoundDrawables(drawableNow, null, null, null);
                break;

            // A row with status 2 hides the icon and both lines, leaving only the not-started
            // drawable.
            case 2:
                holder.ivIcon.setVisibility(View.GONE);
                holder.viewUp.setVisibility(View.GONE);
                holder.viewDown.setVisibility(View.GONE);
                Drawable drawableNotStart = context.getResources().getDrawable(R.drawable.icon_live_not_start);
                drawableNotStart.setBounds(0, 0, drawableNotStart.getMinimumWidth(), drawableNotStart.getMinimumHeight());
                holder.tvCourseStatus.setCompoundDrawables(drawableNotStart, null, null, null);
                break;


        }
        return convertView;
    }

    /**
     * Cached as the row tag, so each recycled row reuses its view lookups.
     */
    private class ViewHolder {
        LinearLayout llLive;
        TextView tvDay;
        TextView tvMonth;
        ImageView ivIcon;
        View viewUp;
        View viewDown;
        TextView tvLiveCourseName;
        TextView tvStartTime;
        TextView tvCourseStatus;

    }
}
