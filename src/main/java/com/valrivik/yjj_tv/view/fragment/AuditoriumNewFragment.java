/*
 * Shows a three-column grid of course cards for the signed-in user's grade and reloads it whenever
 * the refresh string arrives on the RxBus. Startup reads the grade code and asks the presenter for
 * courses. The presenter answers through setAuditoriumWaresCover(List), which builds a fresh
 * adapter each time. Positions 0–4 show courses or an empty placeholder, and later positions show
 * a "view all" tile. A click opens VideoActivity with the course's first section, opens
 * AuditoriumActivity for the tile, or shows a two-second hint dialog for an empty slot. gradeCode
 * and auditoriumPresenter are shared by startup and the bus subscriber.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bean.AuditoriumBean;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.presenter.impl.AuditoriumPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.AuditoriumPresenter;
import com.valrivik.yjj_tv.view.activity.AuditoriumActivity;
import com.valrivik.yjj_tv.view.activity.VideoActivity;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;
import com.valrivik.yjj_tv.view.inf.AuditoriumView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 大课堂
 */
public class AuditoriumNewFragment extends BaseFragment implements AuditoriumView {

    /**
     * Filled in by AuditoriumNewFragment_ViewBinding and set back to null when the binding is
     * unbound.
     */
    @BindView(R.id.rv_auditorium_wares)
    RecyclerView rvAuditoriumWares;

    /**
     * Assigned in initViewsAndEvents and read again by the RxBus subscriber on every refresh
     * event.
     */
    private AuditoriumPresenter auditoriumPresenter;

    /**
     * Read once at startup; every later refresh reuses this value rather than asking UserManager
     * again.
     */
    private String gradeCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_auditorium_new;
    }

    @Override
    protected void initViewsAndEvents() {
        initRxBus();

        gradeCode = UserManager.getInstance().getUserInfo().getGradeCode();
        // 大课堂界面模块、课程获取
        auditoriumPresenter = new AuditoriumPresenterImpl(mContext, this);
        // Results come back asynchronously through setAuditoriumWaresCover(List), which rebuilds
        // the grid.
        auditoriumPresenter.getAuditorium(gradeCode);
    }


    private void initRxBus() {
        // Only the exact string "FRAGMENT_RECOMMEND_COURSE_REFRESH" passes the filter, and other
        // String events on the bus are ignored. Each match repeats the startup request with the
        // stored gradeCode.
        Disposable subscribe = RxBus.get().toFlowable(String.class)
                .filter(s -> "FRAGMENT_RECOMMEND_COURSE_REFRESH".equals(s))
                .subscribe(flagString -> {
                    TLog.e(TAG, "大讲堂推荐课程界面--" + flagString);
                    auditoriumPresenter.getAuditorium(gradeCode);
                });

        // Handed to addDisposable, the same holder used for the dialog's dismiss timer.
        addDisposable(subscribe);
    }

    /**
     * Builds a new adapter and layout manager on every call, so a refresh replaces the whole grid
     * rather than updating it in place.
     */
    private void initRecycleView(List<AuditoriumEntity.ListBean> listBean) {
        BaseQuickAdapter<AuditoriumEntity.ListBean, BaseViewHolder> auditoriumAdapter = new BaseQuickAdapter<AuditoriumEntity.ListBean, BaseViewHolder>
                (R.layout.item_auditorium_new_list, listBean) {
            @Override
            protected void convert(BaseViewHolder helper, AuditoriumEntity.ListBean listBean) {
                //初始化适配
                AutoUtils.autoSize(helper.itemView);
                // The position is captured at bind time and reused by the click listener, so the
                // click and the drawn content follow the same slot rule.
                final int position = helper.getLayoutPosition();
                SimpleDraweeView sdvWaresImage = helper.getView(R.id.sdv_auditorium_image);
                TextView tvWaresName = helper.getView(R.id.tv_auditorium_name);
                final RelativeLayout rlWares = helper.getView(R.id.rl_course_bg);
                // Slots 0–4 are course cards, and any slot from 5 up becomes the "view all" tile.
                // For example, with six items the grid has two rows of three, and the sixth cell
                // shows the tile instead of its own course.
                if (position < 5) {
                    // A null name marks an empty slot: only the placeholder text is set, and no
                    // image is loaded.
                    if (listBean.getWaresName() == null) {
                        tvWaresName.setText("暂无其他课程");
                    } else {
                        TLog.e(TAG, "大课堂课程名==" + listBean.getWaresName() + ",position=="+ position+"ImageUrl==="+listBean.getCovers().get(0).getUrl());
                        // Only the first cover is used, so the covers list must hold at least one
                        // entry for a named course.
                        sdvWaresImage.setImageURI(listBean.getCovers().get(0).getUrl());
                        tvWaresName.setText(listBean.getWaresName());
                    }
                } else {
                    //显示查看全部图片
                    sdvWaresImage.setActualImageResource(R.drawable.auditorium_find_all);
                    tvWaresName.setText("查看全部 >>");
                }


                // The card is made focusable so remote-control focus can move onto each card.
                helper.itemView.setFocusable(true);
                helper.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // A focused card grows to 102% and gets the selection background.
                            // Losing focus restores scale 1.0, and resource 0 removes the
                            // background.
                            scaleView(v, 1.02f);
                            rlWares.setBackgroundResource(R.drawable.auditorium_sel);
                        } else {
                            scaleView(v, 1.0f);
                            rlWares.setBackgroundResource(0);
                        }
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < 5) {
                            if (listBean.getWaresName() == null) {
                                nothingCourseDialog();
                            } else {
                                Bundle bundle = new Bundle();
                                AuditoriumBean auditoriumBean = new AuditoriumBean();
                                auditoriumBean.setWaresName(listBean.getWaresName());
                                auditoriumBean.setWaresDescribe(listBean.getWaresDescription());
                                // Index 0 is taken at every level: first product, first
                                // module-list entry, first module, first section. An empty list
                                // anywhere along that chain throws IndexOutOfBoundsException on
                                // click.
                                auditoriumBean.setModuleName(listBean.getProducts().get(0).getProductModuleList().get(0).getResourceData().getModules().get(0).getModuleSection().get(0).getName());
                                auditoriumBean.setVideoList(listBean.getProducts().get(0).getProductModuleList().get(0).getResourceData().getModules().get(0).getModuleSection().get(0).getVideo());
                                // The course type and the serialized course data travel to
                                // VideoActivity under these two keys.
                                bundle.putInt("course_type", 3);
                                bundle.putSerializable("open_class_data", auditoriumBean);
                                readyGo(VideoActivity.class, bundle);
                            }
                        } else {
                            readyGo(AuditoriumActivity.class);
                        }
                    }
                });

            }
        };

        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        rvAuditoriumWares.setLayoutManager(mgr);
        rvAuditoriumWares.setAdapter(auditoriumAdapter);
    }

    /**
     * The dialog window is stretched to the full screen size before show(). A two-second
     * main-thread timer then dismisses it, and the timer is tracked by addDisposable.
     */
    private void nothingCourseDialog() {
        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.course_nothing_hint));
        builder.setImageHint(R.drawable.course_nothing_hint);
        CustomHintDialog nothingCourseDialog = builder.create();
        WindowManager.LayoutParams layoutParams = nothingCourseDialog.getWindow().getAttributes();
        layoutParams.width = mScreenWidth;
        layoutParams.height = mScreenHeight;
        nothingCourseDialog.getWindow().setAttributes(layoutParams);
        nothingCourseDialog.show();
        addDisposable(Flowable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> nothingCourseDialog.dismiss()));
    }

    /**
     * Left empty: this fragment reacts only to the list overload of setAuditoriumWaresCover.
     */
    @Override
    public void initAuditoriumTabs(List<AuditoriumTabBean> auditoriumTabList) {

    }

    @Override
    public void setAuditoriumWaresCover(int position, AuditoriumEntity.ListBean listBean, int size) {

    }

    @Override
    public void setAuditoriumWaresCover(List<AuditoriumEntity.ListBean> listBean) {
        // Each delivery from the presenter, whether at startup or after a bus refresh, goes
        // straight to initRecycleView.
        initRecycleView(listBean);
    }

    @Override
    public void setAuditoriumWaresCoverAll(List<AuditoriumEntity.ListBean> listBeanList) {

    }

    @Override
    public void showViewToast(String toastMessage) {

    }

    @Override
    public void isShowNothing() {

    }
}
