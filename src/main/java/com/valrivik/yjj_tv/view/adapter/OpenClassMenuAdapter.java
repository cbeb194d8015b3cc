/*
 * Lists the video sections of an open class, one row per VideoBean, showing the label 第N节 and the
 * video name. getView recycles rows through a ViewHolder kept in the view tag. It hides the
 * connector line above the first row and the one below the last, and wires each row to an optional
 * click listener. That listener is set through setOnOpenClassClickListener, separately from
 * construction, and receives only the row position.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 公开课小节列表适配器
 */

public class OpenClassMenuAdapter extends BaseAdapter {
    private final String TAG = "OpenClassMenuAdapter";
    private Context context;
    private List<AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean.VideoBean> list;
    /**
     * This field stays null until setOnOpenClassClickListener is called, and clicks are ignored
     * while it is null.
     */
    private OnOpenClassClickListener onOpenClassClickListener;
    /**
     * The list is kept by reference, so the row count and the contents follow later changes made
     * by the caller, once the view is refreshed.
     */
    public OpenClassMenuAdapter(Context context,List<AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean.VideoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean.VideoBean videoBean = list.get(position);
        ViewHolder holder;
        // Child views are looked up and the layout is scaled only when a new row is inflated.
        // Recycled rows take the cached holder from the tag instead.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_open_class_menu,null);
            holder.llOpenClass = ButterKnife.findById(convertView,R.id.ll_open_class);
            holder.viewLineUp = ButterKnife.findById(convertView,R.id.view_line_up);
            holder.viewLineDown = ButterKnife.findById(convertView,R.id.view_line_down);
            holder.tvNum = ButterKnife.findById(convertView,R.id.tv_num);
            holder.tvOpenClassName = ButterKnife.findById(convertView,R.id.tv_open_class_name);

            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A single-item list hits both the first-row and last-row cases, so both lines are hidden.
        if (position==0){
            holder.viewLineUp.setVisibility(View.GONE);
        }else {
            holder.viewLineUp.setVisibility(View.VISIBLE);
        }

        if (position==list.size()-1){
            holder.viewLineDown.setVisibility(View.GONE);
        }else {
            holder.viewLineDown.setVisibility(View.VISIBLE);
        }

        // Numbering starts at 1, so position 2 shows 第3节.
        holder.tvNum.setText("第"+(position+1)+"节");
        holder.tvOpenClassName.setText(videoBean.getVideoName());

        // The handler is rebound on each call so that a recycled row reports its current position.
        // The listener is read when the click happens, so setting it after binding still takes
        // effect.
        holder.llOpenClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenClassClickListener!=null){
                    onOpenClassClickListener.onOpenClassClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnOpenClassClickListener{
        void onOpenClassClick(int position);
    }

    public void setOnOpenClassClickListener(OnOpenClassClickListener onOpenClassClickListener) {
        this.onOpenClassClickListener = onOpenClassClickListener;
    }

    private class ViewHolder{
        LinearLayout llOpenClass;
        View viewLineUp;
        View viewLineDown;
        TextView tvNum;
        TextView tvOpenClassName;
    }
}
