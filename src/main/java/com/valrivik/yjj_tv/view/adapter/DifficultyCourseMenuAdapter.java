/*
 * Binds knowledge-point rows in which one row at a time is active, as marked by its bean's active
 * flag. When getView binds the active row, it stores that row's position in currentItem and its
 * holder in mHolder, and shows the animated playing icon on it. Clicking another row moves the
 * flag, plays the dismiss animations on the old row, and sets isChangeImg. When that dismiss
 * animation ends, its listener restores the old row's static icon and hands mHolder to the clicked
 * row. A row whose rate is 100 shows a toast and does not call the click listener.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;
import com.valrivik.yjj_tv.utils.NumberToWordUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DifficultyCourseMenuAdapter extends BaseAdapter {

    private final String TAG = "DifficultyCourseMenuAdapter";
    private Context context;
    private List<DifficultyKnowledgeBean> list;
    private boolean isOnlyOneItem;  //如果只有一条目，不作放大动画，点击时也不切换当前条目
    private OnDifficultyClickListener onDifficultyClickListener;
    /**
     * Index of the bean currently flagged active. It is set in getView and on click, and a click
     * uses it to clear the old flag.
     */
    private int currentItem;
    /**
     * True only between a click that moves activation away from a different row and the end of
     * that row's image dismiss animation.
     */
    private boolean isChangeImg;
    /**
     * Holder of the row drawn as active. It stays null until an active bean is bound or a row is
     * clicked.
     */
    private ViewHolder mHolder;


    public DifficultyCourseMenuAdapter(Context context, List<DifficultyKnowledgeBean> list) {
        this.context = context;
        this.list = list;
        // Fixed at construction, so a later change in list size does not update it.
        isOnlyOneItem = list.size() == 1;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final DifficultyKnowledgeBean bean = list.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_difficulty_point, null);
            holder.rlCourse = ButterKnife.findById(convertView, R.id.rl_course_difficulty);
            holder.rlDifficultyContent = ButterKnife.findById(convertView, R.id.rl_difficulty_content);
            holder.rlExercise = ButterKnife.findById(convertView, R.id.rl_exercise);
            holder.ivCourseStatus = ButterKnife.findById(convertView, R.id.iv_course_status);
            holder.tvCourseIndex = ButterKnife.findById(convertView, R.id.tv_course_index);
            holder.tvKnowledge = ButterKnife.findById(convertView, R.id.tv_knowledge);
            // Each holder loads its own Animation instances, so animations running on one row do
            // not share state with another.
            holder.showAnim = AnimationUtils.loadAnimation(context, R.anim.difficulty_show);
            holder.dismissAnim = AnimationUtils.loadAnimation(context, R.anim.difficulty_dismiss);
            holder.imgShowAnim = AnimationUtils.loadAnimation(context, R.anim.img_show);
            holder.imgDismissAnim = AnimationUtils.loadAnimation(context, R.anim.img_dismiss);
            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imgDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //切换完成后恢复上一个条目的图标，并记录新的当前条目
                if (isChangeImg) {
                    mHolder.ivCourseStatus.setImageResource(R.drawable.icon_difficulty_play);
                    mHolder = holder;
                    isChangeImg = false;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Runs again each time the active row is rebound, so the show animations restart on every
        // scroll or data refresh that rebinds it.
        if (bean.isActive()) {
            currentItem = position;
            mHolder = holder;
            holder.ivCourseStatus.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_difficulty_playing_gif).into(holder.ivCourseStatus);
            holder.rlDifficultyContent.startAnimation(holder.showAnim);
            holder.ivCourseStatus.startAnimation(holder.imgShowAnim);
        } else {
            // Recycled views may still carry the playing gif from an active row, so inactive rows
            // are reset to the static icon and hidden.
            holder.ivCourseStatus.setImageResource(R.drawable.icon_difficulty_play);
            holder.ivCourseStatus.setVisibility(View.INVISIBLE);
        }

        // The one-based position is passed as a string, so the row at position 0 passes "1".
        holder.tvCourseIndex.setText("知识点" + NumberToWordUtil.transfer(String.valueOf((position + 1))));
        holder.tvKnowledge.setText(bean.getName());


        // bean.isActive() is read when focus changes, not when the row is bound. The active row
        // and a single-row list therefore skip the focus animations.
        holder.rlCourse.setOnFocusChangeListener((view, hasFocus) -> {
            if (!isOnlyOneItem && !bean.isActive()) {
                if (hasFocus) {
                    holder.rlDifficultyContent.startAnimation(holder.showAnim);
                    holder.ivCourseStatus.setVisibility(View.VISIBLE);
                    holder.ivCourseStatus.startAnimation(holder.imgShowAnim);
                } else {
                    holder.rlDifficultyContent.startAnimation(holder.dismissAnim);
                    holder.ivCourseStatus.startAnimation(holder.imgDismissAnim);
                }
            }
        });

        holder.rlCourse.setOnClickListener(view -> {
            // Only an exact rate of 100 blocks the click.
            if (bean.getRate() == 100) {
                Toast.makeText(context, "该知识点您已经完全掌握", Toast.LENGTH_SHORT).show();
            } else {
                if (!isOnlyOneItem) {
                    // Deactivate the old bean before activating the new one. When position equals
                    // currentItem, the bean ends up active.
                    // With no row active yet, or a click on the active row, there is no previous
                    // row to dismiss, so this row becomes mHolder at once.
                    isChangeImg = mHolder != null && mHolder != holder;
                    // For example, with currentItem 2 and a click at position 5, bean 2 is
                    // cleared, bean 5 is set, and currentItem becomes 5.
                    list.get(currentItem).setActive(false);
                    list.get(position).setActive(true);
                    currentItem = position;
                    // The clicked row gets the playing gif right away, while the previous row
                    // keeps its icon until its dismiss animation ends.
                    Glide.with(context).load(R.drawable.icon_difficulty_playing_gif).into(holder.ivCourseStatus);
                    if (isChangeImg) {
                        mHolder.rlDifficultyContent.startAnimation(holder.dismissAnim);
                        mHolder.ivCourseStatus.startAnimation(holder.imgDismissAnim);
                    } else {
                        mHolder = holder;
                    }
                }

                // The listener is still called for a single-row list, after any change to the
                // active flag.
                if (onDifficultyClickListener != null) {
                    onDifficultyClickListener.onDifficultyClick(position);
                }
            }
        });

        // An exercise click leaves the active row and the animations unchanged.
        holder.rlExercise.setOnClickListener(view -> {
            if (bean.getRate() == 100) {     //掌握率100%
                Toast.makeText(context, "该知识点您已经完全掌握", Toast.LENGTH_SHORT).show();
            } else {
                if (onDifficultyClickListener != null) {
                    onDifficultyClickListener.onExerciseClick(position);
                }
            }

        });


        return convertView;
    }


    public void setOnDifficultyClickListener(OnDifficultyClickListener onDifficultyClickListener) {
        this.onDifficultyClickListener = onDifficultyClickListener;
    }

    public interface OnDifficultyClickListener {
        void onDifficultyClick(int position);

        void onExerciseClick(int position);
    }

    /**
     * Stored as the row view's tag so recycled views reuse their child lookups and animations.
     */
    class ViewHolder {
        RelativeLayout rlCourse;
        RelativeLayout rlDifficultyContent;
        RelativeLayout rlExercise;
        ImageView ivCourseStatus;
        TextView tvCourseIndex;
        TextView tvKnowledge;
        Animation showAnim;
        Animation dismissAnim;
        Animation imgDismissAnim;
        Animation imgShowAnim;

    }
}
