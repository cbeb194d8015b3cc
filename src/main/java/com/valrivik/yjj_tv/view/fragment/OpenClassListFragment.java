/*
 * Shows a three-column grid of lecture courses for the "type_id" long passed in the fragment's
 * arguments, loaded through the auditorium presenter together with the current user's grade code.
 * After initViewsAndEvents sends the request, the presenter answers through one of two callbacks.
 * setAuditoriumWaresCoverAll builds the grid and its adapter. isShowNothing swaps the list for the
 * empty-state panel. A scroll listener, added once before any data arrives, shows or hides a
 * down-arrow hint depending on whether the last item is on screen. Clicking an item packs its
 * first video section into an AuditoriumBean and opens VideoActivity with it.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bean.AuditoriumBean;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.presenter.impl.AuditoriumPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.AuditoriumPresenter;
import com.valrivik.yjj_tv.view.activity.VideoActivity;
import com.valrivik.yjj_tv.view.inf.AuditoriumView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OpenClassListFragment extends BaseFragment implements AuditoriumView {
    @BindView(R.id.rv_open_class_list)
    RecyclerView rvOpenClassList;
    @BindView(R.id.iv_open_class_down)
    ImageView ivOpenClassDown;
    @BindView(R.id.rl_open_class_nothing)
    RelativeLayout rlOpenClassNothing;
    /**
     * Log tag used by the TLog calls here, including the one inside the adapter's convert().
     */
    private String TAG = "OpenClassListFragment";
    /**
     * Bundle from getArguments(); only its long "type_id" is read, and Bundle.getLong yields 0
     * when the key is absent.
     */
    private Bundle arguments;
    private String gradeCode;
    private AuditoriumPresenter auditoriumPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_open_class_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Making the list focusable and requesting focus lets D-pad navigation start inside the
        // grid as soon as the fragment opens.
        rvOpenClassList.setFocusable(true);
        rvOpenClassList.requestFocus();
        arguments = getArguments();
        // getUserInfo() is dereferenced directly, so user info must already be set when this
        // fragment initialises.
        gradeCode = UserManager.getInstance().getUserInfo().getGradeCode();
        // Passing this as the view routes the presenter's results back into the AuditoriumView
        // callbacks below.
        auditoriumPresenter = new AuditoriumPresenterImpl(mContext, this);
        TLog.e(TAG, "大讲堂请求参数，type_id：" + arguments.getLong("type_id"));
        auditoriumPresenter.getAuditoriumAll(arguments.getLong("type_id"), 10, 1, gradeCode);
        // refresh() adds a new scroll listener on every call, so it belongs here, where it runs
        // once per view creation, and not in the data callback.
        refresh();
    }

    /**
     * No-op: this fragment reacts only to the full-list and empty-result callbacks.
     */
    @Override
    public void initAuditoriumTabs(List<AuditoriumTabBean> auditoriumTabList) {

    }


    @Override
    public void setAuditoriumWaresCover(List<AuditoriumEntity.ListBean> listBean) {

    }

    @Override
    public void setAuditoriumWaresCover(int position, AuditoriumEntity.ListBean listBean, int size) {

    }

    /**
     * Rebuilds the grid from the full result. With fewer than 7 items (at most two rows of three)
     * the down arrow is removed outright. Otherwise it keeps its layout state until the first idle
     * scroll updates it.
     */
    @Override
    public void setAuditoriumWaresCoverAll(List<AuditoriumEntity.ListBean> listBeanList) {
        initRecycleView(listBeanList);
        if (listBeanList.size() < 7) {
            ivOpenClassDown.setVisibility(View.GONE);
        }
    }

    /**
     * Empty result: hides both the list and the arrow and shows the "nothing" panel in their
     * place.
     */
    @Override
    public void isShowNothing() {
        rvOpenClassList.setVisibility(View.GONE);
        rlOpenClassNothing.setVisibility(View.VISIBLE);
        ivOpenClassDown.setVisibility(View.GONE);
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    /**
     * Each call creates a fresh adapter over the given list and replaces whatever adapter the
     * RecyclerView held before.
     */
    private void initRecycleView(List<AuditoriumEntity.ListBean> listBeanList) {
        BaseQuickAdapter<AuditoriumEntity.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<AuditoriumEntity.ListBean, BaseViewHolder>(R.layout.item_open_class_list, listBeanList) {
            @Override
            protected void convert(BaseViewHolder holder, AuditoriumEntity.ListBean listBean) {
                // Scales the item view's sizes to the current screen through AutoUtils.
                AutoUtils.autoSize(holder.itemView);
                // The layout position is used only in the log line below.
                int position = holder.getLayoutPosition();
                SimpleDraweeView sdvClassImage = holder.getView(R.id.sdv_open_class_image);

                holder.setText(R.id.tv_open_class_name, listBean.getWaresName());
                TLog.e(TAG, "大课堂课程名==" + listBean.getWaresName() + ",position==" + position);

                // Uses the first cover's URL, so every item needs at least one cover.
                sdvClassImage.setImageURI(listBean.getCovers().get(0).getUrl());
                holder.itemView.setFocusable(true);
                // Shows the selection background while the item holds focus; resource 0 clears it
                // when focus leaves.
                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            sdvClassImage.setBackgroundResource(R.drawable.open_class_sel);
                        } else {
                            sdvClassImage.setBackgroundResource(0);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean takes the name and description, plus the name and video list of
                        // the first section. That section sits in the first module of the first
                        // product module of the first product, so each list along that chain must
                        // be non-empty. The bean goes in under "open_class_data" and the value 3
                        // under "course_type".
                        Bundle bundle = new Bundle();
                        AuditoriumBean auditoriumBean = new AuditoriumBean();
                        auditoriumBean.setWaresName(listBean.getWaresName());
                        auditoriumBean.setWaresDescribe(listBean.getWaresDescription());
                        auditoriumBean.setModuleName(listBean.getProducts().get(0).getProductModuleList().get(0).getResourceData().getModules().get(0).getModuleSection().get(0).getName());
                        auditoriumBean.setVideoList(listBean.getProducts().get(0).getProductModuleList().get(0).getResourceData().getModules().get(0).getModuleSection().get(0).getVideo());
                        bundle.putInt("course_type", 3);
                        bundle.putSerializable("open_class_data", auditoriumBean);
                        readyGo(VideoActivity.class, bundle);
                    }
                });
            }
        };
        // Three columns, so 7 items lay out as rows of 3, 3 and 1.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        rvOpenClassList.setLayoutManager(mgr);
        rvOpenClassList.setAdapter(adapter);
    }

    /**
     * Updates the down-arrow hint each time scrolling settles, not on every scroll step.
     */
    public void refresh() {
        rvOpenClassList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checking only in SCROLL_STATE_IDLE avoids flicker while a fling is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    //最后一个可见的ITEM
                    int lastVisibleItem = -1;

                    //判断是否到了最后一个item
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = findMax(lastPositions);
                    }
                    // Compares against the last adapter index. With 10 items, a last visible
                    // position of 9 hides the arrow (INVISIBLE keeps its space) and 8 shows it.
                    // With 0 items the index is -1, which matches the initial -1 and also hides
                    // it.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        ivOpenClassDown.setVisibility(View.INVISIBLE);
                    } else {
                        ivOpenClassDown.setVisibility(View.VISIBLE);
                    }


                }
            }
        });


    }

    /**
     * Linear scan seeded with the first element; for spans [7, 9, 8] it returns 9. The array is
     * sized by the span count, so it has at least one entry.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
