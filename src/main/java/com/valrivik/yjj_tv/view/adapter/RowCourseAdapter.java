/*
 * Feeds a RecyclerView with scheduling entries, one row each showing the entry's name, its
 * schedule date and a lecture number built from its position. onCreateViewHolder inflates the row
 * and the ViewHolder caches its three text views. onBindViewHolder then fills them from the list,
 * which is kept by reference so that its current size sets the item count.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.utils.NumberToWordUtil;
import com.valrivik.yjj_tv.view.activity.RowCourseActivity;

import java.util.List;

/**
 * 排课列表适配器。
 * */
public class RowCourseAdapter  extends RecyclerView.Adapter<RowCourseAdapter.ViewHolder> {
    private Context mContext;
    private List<RowCourseActivity.Scheduling> list;
    private Boolean isshow=false;
    public void setIsshow(Boolean isshow) {
        this.isshow = isshow;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView courseName;
        private TextView courseNum;
        private TextView courseTime;

        public ViewHolder(View view){
            super(view);
            courseName = view.findViewById(R.id.row_course_content);
            courseNum = view.findViewById(R.id.tv_row_course_number);
            courseTime = view.findViewById(R.id.tv_row_course_time);
        }
    }

    public RowCourseAdapter(Context context,List<RowCourseActivity.Scheduling> lists){
        mContext = context;
        list = lists;
    }

    /**
     * 此方法用于创建ViewHolder实例
     * 我们可以在这个方法中将item的布局作为参数传入到构造函数中创建ViewHolder实例，
     * 在将该实例返回去。
     */
    @Override
    public RowCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Passing the parent with attachToRoot set to false lets the row take layout params from
        // the RecyclerView without being added to it, because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_course,parent,false);
        return new RowCourseAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RowCourseAdapter.ViewHolder viewHolder, int position) {
        viewHolder.courseName.setText(list.get(position).name);
        viewHolder.courseTime.setText(list.get(position).scheduleDate);
        // The one-based position is passed to transfer as a string: position 0 sends "1", and the
        // result is placed between 第 and 讲.
        viewHolder.courseNum.setText("第" + NumberToWordUtil.transfer(position+1+"") + "讲");
    }


    @Override
    public int getItemCount() {
        // The count is read from the live list on each call, so items added by the caller appear
        // after the adapter is notified.
        return list.size();
    }
}
