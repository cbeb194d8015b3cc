/*
 * Shows teaching-material details for the latest TeachMaterialBus event on the RxBus. A non-empty
 * list becomes a horizontal strip of cover images, and the detail text views are first filled from
 * its first entry. Moving focus onto a cover enlarges it, frames it and switches the details to
 * that entry, so focus is the only selector. OnKeyDown is the way key presses pull focus back into
 * the strip. The bus subscription is passed to addDisposable rather than kept in a field.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.TeachMaterialBean;
import com.valrivik.yjj_tv.modle.bus.TeachMaterialBus;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 教材信息的展示和选择
 */

public class CoachMaterialFragment extends BaseFragment {
    /**
     * 教材的详情
     */
    /**
     * 课程名称
     */
    @BindView(R.id.tv_coach_class)
    TextView tvCoachClassName;
    /**
     * 包装
     */
    @BindView(R.id.tv_coach_packaging)
    TextView tvCoachPackaging;
    /**
     * 材质
     */
    @BindView(R.id.tv_coach_paperType)
    TextView tvCoachPaperType;
    /**
     * ISBN编号
     */
    @BindView(R.id.tv_coach_isbn)
    TextView tvCoachISBN;
    /**
     * 册数
     */
    @BindView(R.id.tv_coach_num)
    TextView tvCoachNum;
    /**
     * 语言
     */
    @BindView(R.id.tv_coach_languages)
    TextView tvCoachLanguages;
    /**
     * 出版社
     */
    @BindView(R.id.tv_coach_publishingHouse)
    TextView tvCoachPublishingHouse;
    /**
     * 开本
     */
    @BindView(R.id.tv_coach_bookSize)
    TextView tvCoachBookSize;
    /**
     * 出版时间
     */
    @BindView(R.id.tv_coach_publishingDate)
    TextView tvCoachPublishingDate;

    /**
     * 教材的图片
     */
    @BindView(R.id.rv_coach_material_image)
    RecyclerView rvImage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_coach_material;
    }

    @Override
    protected void initViewsAndEvents() {
        // The detail views keep their layout text until the first TeachMaterialBus event arrives.
        initRxBus();
    }

    private void initRxBus() {
        // Each event builds a fresh adapter over that event's list, so the strip always reflects
        // the most recent list rather than merging with earlier ones.
        Disposable disposableTeachMaterial = RxBus.get().toFlowable(TeachMaterialBus.class)
                .subscribe(teachMaterialBus -> {
                    List<TeachMaterialBean> teachMaterialList = teachMaterialBus.getTeachMaterialList();
                    // A null or empty list is ignored, leaving whatever the previous event
                    // displayed; a list of three shows three covers with details from index 0.
                    if (teachMaterialList != null && teachMaterialList.size() > 0) {
                        initRecycleViewImage(teachMaterialList);
                        setTeachMaterialDetail(teachMaterialList.get(0));
                    }
                });
        // The Disposable is kept only through addDisposable, which is the sole handle for ending
        // this subscription.
        addDisposable(disposableTeachMaterial);
    }

    private void initRecycleViewImage(List<TeachMaterialBean> teachMaterialList) {
        /**
         * 教材的图片
         */
        BaseQuickAdapter<TeachMaterialBean, BaseViewHolder> quickAdapter = new BaseQuickAdapter<TeachMaterialBean, BaseViewHolder>(R.layout.item_coach_material_image, teachMaterialList) {
            // RecyclerView reuses item views, so each bind installs a new focus listener that
            // replaces the old one and captures the item now shown.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TeachMaterialBean item) {
                AutoUtils.autoSize(baseViewHolder.itemView);
                SimpleDraweeView sdvCoachImage = baseViewHolder.getView(R.id.sdv_coach_image);
                sdvCoachImage.setImageURI(item.getCover());
                // Items must be focusable for DPAD focus to reach them, and focus is what drives
                // the detail panel here.
                baseViewHolder.itemView.setFocusable(true);
                baseViewHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        // Focus gain passes 1.05f to scaleView and focus loss passes 1.0f, and the
                        // frame background is added and cleared in step with that.
                        scaleView(v, 1.05f);
                        sdvCoachImage.setBackgroundResource(R.drawable.frame_course_info_f);
                        setTeachMaterialDetail(item);
                    } else {
                        scaleView(v, 1.0f);
                        // A resource id of 0 removes the background drawable.
                        sdvCoachImage.setBackgroundResource(0);
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        rvImage.setAdapter(quickAdapter);
        rvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * 设置教材的详情
     *
     * @param teachMaterialBean
     */
    final void setTeachMaterialDetail(TeachMaterialBean teachMaterialBean) {
        tvCoachClassName.setText(teachMaterialBean.getName());
        tvCoachPackaging.setText(getResources().getString(R.string.coach_packaging) + teachMaterialBean.getPackaging());
        tvCoachPaperType.setText(getResources().getString(R.string.coach_paper_type) + teachMaterialBean.getPaperType());
        tvCoachISBN.setText(getResources().getString(R.string.coach_ISBN) + teachMaterialBean.getIsbn());
        tvCoachNum.setText(getResources().getString(R.string.coach_num) + teachMaterialBean.getNum());
        tvCoachLanguages.setText(getResources().getString(R.string.coach_languages) + teachMaterialBean.getLanguages());
        tvCoachPublishingHouse.setText(getResources().getString(R.string.coach_publishing_house) + teachMaterialBean.getPublishingHouse());
        tvCoachBookSize.setText(getResources().getString(R.string.coach_book_size) + teachMaterialBean.getBookSize() + getResources().getString(R.string.coach_book_size_k));
        // A new formatter per call using the default locale and time zone; getPublishingDate is
        // read as epoch milliseconds, so 86400000 formats as 1970-01-02 in UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date(teachMaterialBean.getPublishingDate()));
        tvCoachPublishingDate.setText(getResources().getString(R.string.coach_publishing_date) + format);
    }

    /**
     * The capital O means this is not a framework callback; it runs only when called directly.
     * Each of the four DPAD directions sends focus to the image strip, and any other key does
     * nothing.
     */
    public void OnKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {// 下
            rvImage.requestFocus();
        }
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {// 上
            rvImage.requestFocus();
        }
        if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {// 左
            rvImage.requestFocus();
        }
        if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {//右
            rvImage.requestFocus();
        }
    }
}
