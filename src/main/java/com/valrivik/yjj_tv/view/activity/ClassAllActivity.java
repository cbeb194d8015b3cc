/*
 * Shows the full course catalogue as a five-column grid that a TV remote can move through. On
 * setup the activity asks a RecommendPresenter for all courses, and the MainView callback
 * setWaresCoverAll hands the list to initRecycleView. That method binds each entry's first cover,
 * its name and a buy icon. Focus enlarges and frames a card. A click either shows a hint dialog
 * that closes itself or opens CourseDetailActivity with the entry id, depending on the buy flag.
 * Umeng analytics is paired across onResume and onPause, and onDestroy cancels the presenter's
 * request.
 */
package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;
import com.valrivik.yjj_tv.presenter.impl.RecommendPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.RecommendPresenter;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;
import com.valrivik.yjj_tv.view.inf.MainView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * All course page
 */

public class ClassAllActivity extends BaseActivity implements MainView {

    @BindView(R.id.rv_class_all_list)
    RecyclerView rvClassAll;

    /**
     * Created in initViewsAndEvents; onDestroy calls it without a null check, so it must be set by
     * then.
     */
    private RecommendPresenter recommendPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_class_all;
    }

    @Override
    protected void initViewsAndEvents() {

        // Focus starts on the grid so remote key presses land in it.
        rvClassAll.setFocusable(true);
        rvClassAll.requestFocus();

        // The activity is both the context and the MainView, so the presenter reports back through
        // this activity's MainView methods.
        recommendPresenter = new RecommendPresenterImpl(this, this);
        recommendPresenter.getCommendAllClass();
    }


    private void initRecycleView(List<RcommendClassEntity> recommendAllClassList) {
        // convert runs for every bind, so listeners are set again each time a holder is reused for
        // another entry.
        final BaseQuickAdapter<RcommendClassEntity, BaseViewHolder> classAllAdapter = new BaseQuickAdapter<RcommendClassEntity, BaseViewHolder>(R.layout.item_class_all, recommendAllClassList) {
            @Override
            protected void convert(BaseViewHolder helper, RcommendClassEntity recommendAllClassList) {

                AutoUtils.autoSize(helper.itemView);

                final SimpleDraweeView sdvClassAllImage = helper.getView(R.id.sdv_class_all_image);
                final TextView tvClassAllName = helper.getView(R.id.tv_class_all_name);
                final ImageView ivClassAllBuy = helper.getView(R.id.iv_buy_hint_all);
                final RelativeLayout rlCourseBg = helper.getView(R.id.rl_course_bg);

                // Only the first cover is used, so each entry needs a non-empty cover list.
                sdvClassAllImage.setImageURI(recommendAllClassList.getCovers().get(0).getUrl());
                tvClassAllName.setText(recommendAllClassList.getWaresName());

                // Flag 1 shows the buy icon and 0 hides it; any other value leaves the icon as the
                // reused holder last had it.
                if (recommendAllClassList.getBuyFlag() == 1) {
                    ivClassAllBuy.setVisibility(View.VISIBLE);
                } else if (recommendAllClassList.getBuyFlag() == 0) {
                    ivClassAllBuy.setVisibility(View.GONE);
                }

                helper.itemView.setFocusable(true);//设置条目可以获得焦点
                helper.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (hasFocus) {

                            tvClassAllName.setSelected(true);
                            // Scale 1.05 on focus, so a 200 px wide card draws at 210 px; 1.00 on
                            // blur restores it.
                            scaleView(rlCourseBg, 1.05f);
                            rlCourseBg.setBackgroundResource(R.drawable.class_all_sel_x);

                        } else {

                            tvClassAllName.setSelected(false);
                            scaleView(rlCourseBg, 1.00f);
                            // Resource id 0 removes the focus frame.
                            rlCourseBg.setBackgroundResource(0);
                        }

                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read at click time from the entry bound here; values other
                        // than 1 and 0 make the click do nothing.
                        if (recommendAllClassList.getBuyFlag() == 1) {
                            showHintDialog();
                        } else if (recommendAllClassList.getBuyFlag() == 0) {

                            int waresIdArray = recommendAllClassList.getId();

                            Bundle bundle = new Bundle();
                            // CourseDetailActivity gets the entry id under the key wares_id.
                            bundle.putInt("wares_id", waresIdArray);//根据waresId逻辑处理。
                            readyGo(CourseDetailActivity.class, bundle);
                        }
                    }
                });

            }

        };

        // Five columns per row, so 12 entries fill two full rows plus two cards of a third.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 5);
        rvClassAll.setLayoutManager(mgr);
        rvClassAll.setAdapter(classAllAdapter);

    }


    /**
     * Builds the buy hint dialog, shows it, and closes it after two seconds.
     */
    private void showHintDialog() {

        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.course_buy_hint));

        builder.setImageHint(R.drawable.course_buy_hint);

        final CustomHintDialog customHintDialog = builder.create();

        WindowManager.LayoutParams layoutParams = customHintDialog.getWindow().getAttributes();
        // Width and height come from the stored screen size, so the dialog covers the whole
        // screen.
        layoutParams.width = mScreenWidth;
        layoutParams.height = mScreenHeight;
        customHintDialog.getWindow().setAttributes(layoutParams);

        customHintDialog.show();

        // The two-second timer fires on the main thread, where dismiss runs; the subscription is
        // handed to addDisposable.
        addDisposable(Flowable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).
                        subscribe(aLong -> {
                            customHintDialog.dismiss();
                        })
        );

    }


    @Override
    public void setWaresCover(int position, RcommendClassEntity bean, int size) {

    }

    @Override
    public void setWaresCoverAll(List<RcommendClassEntity> recommendAllClassEntityList) {
        //初始化Recycleview
        initRecycleView(recommendAllClassEntityList);
    }

    @Override
    public void showViewToast(String msg) {
        showSystemToast(msg);
    }



    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止网络请求
        recommendPresenter.cancelHttpRequest();
    }
}
