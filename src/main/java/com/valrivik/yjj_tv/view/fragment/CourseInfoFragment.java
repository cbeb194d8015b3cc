/*
 * Shows course information from each CourseInfoBus event on the RxBus. The course name is set
 * directly, and every other attribute becomes a "label ∶ value" row that is hidden when the value
 * is missing. Each event also rebuilds a horizontal, non-focusable list of course labels. A second
 * horizontal strip is built from course_name_array. Clicking an item in that strip toggles its
 * selection, updates the shared totalPrice and posts a CourseTotalPrice event. The course name
 * takes focus at start so DPAD navigation begins there.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.PriceArithUtil;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.ProductLabelListBean;
import com.valrivik.yjj_tv.modle.bus.CourseInfoBus;
import com.valrivik.yjj_tv.modle.bus.CourseTotalPrice;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * Des 课程信息的Fragment
 */
public class CourseInfoFragment extends BaseFragment {

    /**
     * 道具名称
     */
    @BindView(R.id.tv_supplementary_name)
    TextView tvSupplementaryName;
    /**
     * 学科名称
     */
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    /**
     * 年级
     */
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    /**
     * 课时
     */
    @BindView(R.id.tv_class_hour)
    TextView tvClassHour;
    /**
     * 学期
     */
    @BindView(R.id.tv_term)
    TextView tvTerm;
    /**
     * 辅导形式
     */
    @BindView(R.id.tv_teach_form)
    TextView tvTeachForm;
    /**
     * 教材类型
     */
    @BindView(R.id.tv_book_type)
    TextView tvBookType;
    /**
     * 教师
     */
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    /**
     * 课程名称
     */
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    /**
     * 现在的价格
     */
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    /**
     * 原价
     */
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    /**
     * 折扣
     */
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * 补充说明
     */
    @BindView(R.id.tv_supplementary_description)
    TextView tvSupplementaryDescription;
    /**
     * 道具的图片
     */
    @BindView(R.id.rv_supplementary)
    RecyclerView rvSupplementary;
    /**
     * 中间的背景
     */
    @BindView(R.id.rl_bg_course_info)
    RelativeLayout rlBgCourseInfo;

    /**
     * 课程标签
     */
    @BindView(R.id.rv_course_label)
    RecyclerView rvCourseLabel;

    /**
     * Its nine entries set how many items initRecycleView's strip contains.
     */
    String course_name_array[] = {"", "", "", "", "", "", "", "", ""};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // requestFocus only succeeds on a focusable view, so setFocusable must come first.
        tvCourseName.setFocusable(true);
        tvCourseName.requestFocus();
        initRxBus();
    }

    // 初始化RxBus
    private void initRxBus() {
        // Every event overwrites all rows, so nothing from an earlier course survives except what
        // the new event leaves empty and thereby hidden.
        Disposable disposableCourseInfo = RxBus.get()
                .toFlowable(CourseInfoBus.class)
                .subscribe(courseInfoBus -> {
                    // Logs the whole event through TLog.e each time one arrives.
                    TLog.e(TAG, "课程信息界面:" + courseInfoBus.toString());
                    // The course name has no label prefix and is not hidden when empty, unlike the
                    // rows below.
                    tvCourseName.setText(courseInfoBus.getCourseName());
                    setCourseInfoToView(tvSubjectName, getResources().getString(R.string.subject_name), courseInfoBus.getSubjectName());
                    setCourseInfoToView(tvGradeName, getResources().getString(R.string.grade_name), courseInfoBus.getGradeName());
                    setCourseInfoToView(tvClassHour, getResources().getString(R.string.class_hour), courseInfoBus.getClassHour());
                    setCourseInfoToView(tvTerm, getResources().getString(R.string.term), courseInfoBus.getTerm());
                    setCourseInfoToView(tvTeachForm, getResources().getString(R.string.teach_form), courseInfoBus.getTeachForm());
                    setCourseInfoToView(tvBookType, getResources().getString(R.string.book_type), courseInfoBus.getBookTypeName());
                    setCourseInfoToView(tvTeacher, getResources().getString(R.string.teacher), courseInfoBus.getTeacher());
                    // setCourseLabelToView calls size() on this list, so the event must carry a
                    // non-null list.
                    setCourseLabelToView(courseInfoBus.getLabelListBeen());
                });
        addDisposable(disposableCourseInfo);
    }

    /**
     * Running total shared by all item click listeners in the strip; it starts at 0 and course
     * events do not reset it.
     */
    double totalPrice = 0;

    private void initRecycleView() {
        // Arrays.asList gives a fixed-size list backed by the array, so the adapter cannot add or
        // remove items from it.
        List<String> imageList = Arrays.asList(course_name_array);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_info, imageList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                AutoUtils.autoSize(baseViewHolder.itemView);
                SimpleDraweeView sdvCourseInfo = baseViewHolder.getView(R.id.sdv_course_info);
                ImageView ivBlackTriangle = baseViewHolder.getView(R.id.iv_black_triangle);
                // Every item shows the same placeholder drawable.
                sdvCourseInfo.setImageResource(R.drawable.img_default_vertical);
                baseViewHolder.itemView.setFocusable(true);
                baseViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Focus gain shows the shared middle background and this item's triangle
                        // and frame, and focus loss hides them.
                        if (hasFocus) {
                            rlBgCourseInfo.setVisibility(View.VISIBLE);
                            ivBlackTriangle.setVisibility(View.VISIBLE);
                            sdvCourseInfo.setBackgroundResource(R.drawable.frame_course_info_f);
                        } else {
                            ivBlackTriangle.setVisibility(View.INVISIBLE);
                            rlBgCourseInfo.setVisibility(View.INVISIBLE);
                            sdvCourseInfo.setBackgroundResource(0);
                        }
                    }
                });
                // A click flips the view's selected flag first, and the tick icon and price step
                // then both read that new flag.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    view.setSelected(!view.isSelected());
                    baseViewHolder.setVisible(R.id.iv_is_selected, view.isSelected());
                    // Selecting calls PriceArithUtil.add(totalPrice, 100.12) and deselecting calls
                    // PriceArithUtil.sub with the same fixed amount. The posted text is
                    // String.valueOf of the result, so 100.12 is sent as "100.12" and 0 as "0.0".
                    if (view.isSelected()) {
                        totalPrice = PriceArithUtil.add(totalPrice, 100.12);
                    }else {
                        totalPrice = PriceArithUtil.sub(totalPrice, 100.12);
                    }

                    //发送课程总价
                    RxBus.get().post(new CourseTotalPrice(String.valueOf(totalPrice)));
                });
            }
        };
        // Lays the strip out horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSupplementary.setLayoutManager(linearLayoutManager);
        rvSupplementary.setAdapter(adapter);
    }

    /**
     * With key "K" and value "V" the row reads "K ∶ V"; the separator is the ratio sign U+2236
     * with a space on each side.
     */
    private void setCourseInfoToView(TextView textView, String key, String value) {
        // A null or empty value hides the row with GONE instead of showing a bare label. A later
        // event that carries a value shows the row again.
        if (value != null && !value.equals("")) {
            textView.setText(key + " ∶ " + value);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置课程的标签
     *
     * @param labels
     */
    private void setCourseLabelToView(List<ProductLabelListBean> labels) {
        // An empty list returns early, after taking away any earlier course's labels.
        if (labels.size() == 0) {
            rvCourseLabel.setAdapter(null);
            return;
        }
        // A new adapter per event replaces the previous course's labels outright.
        BaseQuickAdapter<ProductLabelListBean, BaseViewHolder> adapter = new BaseQuickAdapter<ProductLabelListBean, BaseViewHolder>(R.layout.item_course_info_label, labels) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProductLabelListBean item) {
                AutoUtils.autoSize(baseViewHolder.itemView);
                // Logs each label name at error level as its row is bound.
                TLog.e(TAG, "设置课程标签==" + item.getName());
                baseViewHolder.setText(R.id.tv_label, item.getName());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCourseLabel.setLayoutManager(linearLayoutManager);
        rvCourseLabel.setAdapter(adapter);
        // The label list itself does not take focus, so the list is display-only.
        rvCourseLabel.setFocusable(false);
    }
}
