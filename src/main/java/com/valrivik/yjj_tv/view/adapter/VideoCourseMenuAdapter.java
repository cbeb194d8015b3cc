/*
 * Feeds an animated expandable list of course sections (groups) and their videos (children),
 * drawing each row as a node on a vertical timeline. Each section's schedule date, parsed as
 * yyyy-MM-dd, is compared with the moment the adapter was created to decide whether the section
 * and all its videos are locked. Locked rows get a lock icon and no connector lines. Clicks are
 * only reported to an OnItemClickListener, and the adapter never expands or collapses a group
 * itself. Videos are looked up in a map keyed by group position, so groupList indexes and map keys
 * must agree, and replaceData swaps both together.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrivik.library.widgets.AnimatedExpandableListView;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.MSVideoBean;
import com.valrivik.yjj_tv.modle.bean.ModuleSection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCourseMenuAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context mContext;
    private String TAG = "VideoCourseMenuAdapter";
    private List<ModuleSection> groupList = new ArrayList<>();
    /**
     * Keyed by group position; a missing key means the section has no videos, which
     * getRealChildrenCount reports as 0 and the group click handler treats as not expandable.
     */
    private Map<Integer, List<MSVideoBean>> childMap = new HashMap<>();
    /**
     * Captured once at construction, so a section whose date arrives while this adapter lives
     * stays locked until a new adapter is built.
     */
    private Date currentDate;
    private SimpleDateFormat simpleDateFormat;
    private OnItemClickListener mOnItemClickListener;

    public VideoCourseMenuAdapter(Context context, List<ModuleSection> groupList, Map<Integer, List<MSVideoBean>> childMap, OnItemClickListener listener) {
        // The caller's list and map are kept by reference, and replaceData later empties and
        // refills these same objects.
        this.groupList = groupList;
        this.childMap = childMap;
        this.mContext = context;
        this.mOnItemClickListener = listener;
        currentDate = Calendar.getInstance().getTime();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return childMap.get(groupPosition) == null ? 0 : childMap.get(groupPosition).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getRealChildrenCount there is no null check here, so it must only be called for
        // groups that have an entry in childMap.
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within one group only, so videos in different groups can share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_menu_group, null);
            groupHolder.llGroup = ButterKnife.findById(convertView, R.id.ll_group);
            groupHolder.tvDay = ButterKnife.findById(convertView, R.id.tv_day);
            groupHolder.tvMonth = ButterKnife.findById(convertView, R.id.tv_month);
            groupHolder.tvHomework = ButterKnife.findById(convertView, R.id.tv_homework);
            groupHolder.ivIcon = ButterKnife.findById(convertView, R.id.iv_icon);
            groupHolder.viewUp = ButterKnife.findById(convertView, R.id.view_line_up);
            groupHolder.viewDown = ButterKnife.findById(convertView, R.id.view_line_down);
            groupHolder.tvGroupName = ButterKnife.findById(convertView, R.id.tv_group_name);
            // The holder is kept as the tag so a recycled convertView skips the findById lookups.
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        ModuleSection moduleSection = groupList.get(groupPosition);
        String scheduleDate = moduleSection.getScheduleDate();
        // Needs at least ten characters in yyyy-MM-dd form: characters 8–9 are the day and 5–6 the
        // month, otherwise substring throws StringIndexOutOfBoundsException.
        groupHolder.tvDay.setText(scheduleDate.substring(8, 10));
        groupHolder.tvMonth.setText(scheduleDate.substring(5, 7) + "月");
        groupHolder.tvGroupName.setText(moduleSection.getName());

        //true-锁定实心，false-未锁定空心
        boolean isLocked = getItemIsLocked(scheduleDate);
        // Both branches set both lines explicitly because a recycled view may still carry the
        // visibility from another position.
        if (isLocked) {
            groupHolder.viewUp.setVisibility(View.GONE);
            groupHolder.viewDown.setVisibility(View.GONE);
            groupHolder.ivIcon.setImageResource(R.drawable.icon_lock_middle);
        } else {
            groupHolder.viewUp.setVisibility(View.VISIBLE);
            groupHolder.viewDown.setVisibility(View.VISIBLE);
            groupHolder.ivIcon.setImageResource(R.drawable.icon_blue_circle_middle);
        }

        //处理上边线
        if (!isLocked && groupPosition == 0) {
            groupHolder.viewUp.setVisibility(View.GONE);
        }

        //处理下边线
        //未锁定且不是最后一条且不是展开状态且下一条是锁定状态
        if (!isLocked && groupPosition < groupList.size() - 1 && !isExpanded && getItemIsLocked(groupList.get(groupPosition + 1).getScheduleDate())) {
            groupHolder.viewDown.setVisibility(View.GONE);
        }
        //未锁定，最后一条，且不是展开状态
        if (!isLocked && groupPosition == groupList.size() - 1 && !isExpanded) {
            groupHolder.viewDown.setVisibility(View.GONE);
        }

        // isLocked and isExpanded are the values from this bind, and the listener must be non-null
        // because it is called unchecked. An unlocked section with no childMap entry ignores the
        // click.
        groupHolder.llGroup.setOnClickListener(v -> {
            if (isLocked) {
                mOnItemClickListener.onGroupLocked(groupPosition);
            } else {
                if (childMap.get(groupPosition) != null) {
                    if (isExpanded) {
                        mOnItemClickListener.onGroupCollapsed(groupPosition);
                    } else {
                        mOnItemClickListener.onGroupExpanded(groupPosition);
                    }
                }
            }
        });

        // Homework clicks are forwarded even for locked sections.
        groupHolder.tvHomework.setOnClickListener(v -> mOnItemClickListener.onHomeworkClicked(groupPosition));
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_menu_child, null);
            childHolder.llChild = ButterKnife.findById(convertView, R.id.ll_child);
            childHolder.tvNum = ButterKnife.findById(convertView, R.id.tv_num);
            childHolder.ivIcon = ButterKnife.findById(convertView, R.id.iv_icon);
            childHolder.viewUp = ButterKnife.findById(convertView, R.id.view_line_up);
            childHolder.viewDown = ButterKnife.findById(convertView, R.id.view_line_down);
            childHolder.tvChildName = ButterKnife.findById(convertView, R.id.tv_child_name);
            childHolder.tvExercise = ButterKnife.findById(convertView, R.id.tv_exercise);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        MSVideoBean msVideoBean = childMap.get(groupPosition).get(childPosition);
        // Lessons are numbered from 1, so childPosition 0 shows 第1节.
        childHolder.tvNum.setText("第" + (childPosition + 1) + "节");
        childHolder.tvChildName.setText(msVideoBean.getVideoName());

        //true-锁定实心，false-未锁定空心
        boolean isLocked = getItemIsLocked(groupList.get(groupPosition).getScheduleDate());
        if (isLocked) {
            childHolder.viewUp.setVisibility(View.GONE);
            childHolder.viewDown.setVisibility(View.GONE);
            childHolder.ivIcon.setImageResource(R.drawable.icon_lock_small);
        } else {
            childHolder.viewUp.setVisibility(View.VISIBLE);
            childHolder.viewDown.setVisibility(View.VISIBLE);
            childHolder.ivIcon.setImageResource(R.drawable.icon_blue_circle_middle);
        }

        //处理下边线
        //未锁定且不是最后组并且下一组是锁定且这是最后一个节点
        if (!isLocked && groupPosition < groupList.size() - 1 && getItemIsLocked(groupList.get(groupPosition + 1).getScheduleDate()) && childPosition == childMap.get(groupPosition).size() - 1) {
            childHolder.viewDown.setVisibility(View.GONE);
        }
        //未锁定且是最后组并且这是最后一个节点
        if (!isLocked && groupPosition == groupList.size() - 1 && childPosition == childMap.get(groupPosition).size() - 1) {
            childHolder.viewDown.setVisibility(View.GONE);
        }

        // Locked videos report onChildLocked instead of onChildClicked, while the exercise button
        // below is forwarded regardless of lock.
        childHolder.llChild.setOnClickListener(v -> {
            if (isLocked) {
                mOnItemClickListener.onChildLocked(groupPosition, childPosition);
            } else {
                mOnItemClickListener.onChildClicked(groupPosition, childPosition);
            }
        });

        childHolder.tvExercise.setOnClickListener(v -> mOnItemClickListener.onExerciseClicked(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports selectable whatever its lock state; locking only changes which
        // callback a click reaches.
        return true;
    }

    /**
     * 判断课时或视频的锁定状态
     *
     * @param scheduleDate 课时日期或视频上课日期
     */
    private boolean getItemIsLocked(String scheduleDate) {
        boolean isLocked = false;
        try {
            // The pattern has no time part, so the date parses to the start of that day in the
            // default time zone and after() is strict. Example: today's date parses to midnight
            // earlier than currentDate, so it is unlocked; tomorrow's midnight is later, so it is
            // locked.
            Date date = simpleDateFormat.parse(scheduleDate);
            isLocked = date.after(currentDate);
        } catch (ParseException e) {
            // An unparseable date leaves isLocked false, so the row is shown as unlocked.
            e.printStackTrace();
        }
        return isLocked;
    }

    /**
     * 数据替换
     */
    public void replaceData(List<ModuleSection> groupList, Map<Integer, List<MSVideoBean>> childMap) {
        // Clears and refills the collections held since construction, so those must be mutable and
        // the caller's originals change too.
        this.groupList.clear();
        this.childMap.clear();
        this.groupList.addAll(groupList);
        this.childMap.putAll(childMap);
        // Every visible row is rebound, recomputing lock states and lines against the same
        // currentDate.
        notifyDataSetChanged();
    }

    /**
     * View cache for one group row; viewUp and viewDown are the timeline segments above and below
     * the node icon.
     */
    private class GroupHolder {
        LinearLayout llGroup;
        TextView tvDay;
        TextView tvMonth;
        TextView tvHomework;
        ImageView ivIcon;
        View viewUp, viewDown;
        TextView tvGroupName;
    }

    /**
     * View cache for one video row, with the same upper and lower timeline segments as a group
     * row.
     */
    private class ChildHolder {
        LinearLayout llChild;
        TextView tvNum;
        ImageView ivIcon;
        View viewUp, viewDown;
        TextView tvChildName;
        TextView tvExercise;
    }

    /**
     * Positions passed to each callback are the group and child positions from the bind that
     * installed the click handler.
     */
    public interface OnItemClickListener {
        void onGroupExpanded(int groupPosition);

        void onGroupCollapsed(int groupPosition);

        void onGroupLocked(int groupPosition);

        void onHomeworkClicked(int groupPosition);

        void onChildClicked(int groupPosition, int childPosition);

        void onChildLocked(int groupPosition, int childPosition);

        void onExerciseClicked(int groupPosition, int childPosition);
    }
}
