/*
 * Lists course outline entries as numbered, focusable rows. Setup only subscribes to
 * CourseOutlineBus events on the RxBus; each event rebuilds the list from that event's outline
 * strings. Because every event replaces the adapter, the screen shows the most recent event's
 * list.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bus.CourseOutlineBus;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SyllabusFragment extends BaseFragment {
    @BindView(R.id.rl_syllabus)
    RecyclerView rlSyllabus;
    /**
     * Replaced with a new instance on every outline event.
     */
    private BaseQuickAdapter<String,BaseViewHolder> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_syllabus;
    }

    @Override
    protected void initViewsAndEvents() {
        initRxBus();
    }

    private void initRxBus() {
        // Each event passes its outline list straight to initRecycleView.
        Disposable subscribe = RxBus.get().toFlowable(CourseOutlineBus.class)
            .subscribe(courseOutlineBus -> {
                initRecycleView(courseOutlineBus.getOutlineList());
            });
        addDisposable(subscribe);
    }

    private void initRecycleView(final List<String> outlineList) {
        TLog.e(TAG, "课程大纲数据==" + outlineList.toString());
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_syllabus, outlineList) {
            @Override
            protected void convert(BaseViewHolder holder, final String item) {
                TextView tvLabel = holder.getView(R.id.tv_course_syllabus_num);
                TextView tvData = holder.getView(R.id.tv_course_syllabus_name);
                AutoUtils.autoSize(holder.itemView);
                holder.itemView.setFocusable(true);
                // While focused, both cells switch to the click colour and the name text is marked
                // selected; losing focus restores the plain colour and clears the selection.
                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            tvData.setSelected(true);
                            tvLabel.setBackgroundResource(R.color.course_name_click);
                            tvData.setBackgroundResource(R.color.course_name_click);

                        } else {
                            tvData.setSelected(false);
                            tvLabel.setBackgroundResource(R.color.course_name);
                            tvData.setBackgroundResource(R.color.course_name);
                        }
                    }
                });
                // The label is one-based: layout position 0 shows "1", position 4 shows "5". The
                // name comes from the captured list at the same position.
                int position = holder.getLayoutPosition();
                tvLabel.setText((position + 1) + "");
                tvData.setText(outlineList.get(position));
            }
        };
        // A new vertical layout manager is set each time the list is rebuilt.
        rlSyllabus.setLayoutManager(new LinearLayoutManager(mContext));
        rlSyllabus.setAdapter(adapter);
    }

}
