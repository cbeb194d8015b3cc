/*
 * Shows the detail screen for one course: a three-tab pager with info, syllabus and material
 * fragments, the cover image, the total price, and a QR code that encodes a purchase request.
 * initViewsAndEvents builds the pager and tab focus/scale behaviour, subscribes to
 * CourseTotalPrice bus events, and then asks the presenter for the course detail using the waresId
 * read from the extras. setCoverAndPrice is the CourseDetailView callback that fills the cover,
 * the formatted price and the QR code. Later bus events overwrite the price text, and onDestroy
 * cancels the presenter's request.
 */
package com.valrivik.yjj_tv.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.Constant;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bus.CourseTotalPrice;
import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;
import com.valrivik.yjj_tv.presenter.impl.CourseDetailPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.CourseDetailPresenter;
import com.valrivik.yjj_tv.utils.BitmapUtils;
import com.valrivik.yjj_tv.utils.QrCodeUtils;
import com.valrivik.yjj_tv.view.fragment.CoachMaterialFragment;
import com.valrivik.yjj_tv.view.fragment.CourseInfoFragment;
import com.valrivik.yjj_tv.view.fragment.SyllabusFragment;
import com.valrivik.yjj_tv.view.inf.CourseDetailView;
import com.valrivik.yjj_tv.view.widgets.UnSlipViewPager;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

public class WaresDetailActivity extends BaseActivity implements CourseDetailView {

    @BindView(R.id.stl_tab)
    SmartTabLayout mTab;
    @BindView(R.id.vp_order)
    UnSlipViewPager vpOrder;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.sdv_course_cover_main)
    SimpleDraweeView sdvCourseCoverMain;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Created in initViewsAndEvents and used again in onDestroy, so it is only non-null after the
     * views have been initialised.
     */
    private CourseDetailPresenter courseDetailPresenter;
    //接收传过来的WaresId，
    private int waresId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wares_detail;
    }


    /**
     * Bundle.getInt returns 0 when "wares_id" is absent, so a missing extra requests and encodes
     * course id 0.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        //获取传过来的参数WaresId
        waresId = extras.getInt("wares_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // The tabs and the price subscription are set up before the detail request starts.
        initViewPager();
        initRxBus();


        //获取课程详情和 二维码 用于生成二维码和 购买课程
        courseDetailPresenter = new CourseDetailPresenterImpl(this,this);
        // The id goes to the presenter as a string, and this activity is passed in as its
        // CourseDetailView.
        courseDetailPresenter.getCourseDetail(String.valueOf(waresId));

    }



    private void initViewPager() {
        //构建Tab的数据集合
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of("课程信息", CourseInfoFragment.class));
        pages.add(FragmentPagerItem.of("课程大纲", SyllabusFragment.class));
        pages.add(FragmentPagerItem.of("教辅材料", CoachMaterialFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        vpOrder.setAdapter(adapter);
        // For the three pages this is 3 - 1 = 2, which keeps every fragment attached while moving
        // between tabs.
        vpOrder.setOffscreenPageLimit(pages.size() - 1);
        vpOrder.setCurrentItem(0);

        mTab.setViewPager(vpOrder);

        // The fixed count of 3 matches the three pages added above; a new tab also needs this loop
        // and onPageSelected to change.
        for (int i = 0; i < 3; i++) {
            //获取Tab布局
            TextView tabAt = (TextView) mTab.getTabAt(i);
            //设置Tab的字体，转换大小
            tabAt.setTextSize(getRadioButtonTextSize());
            //设置Tab是否可以获取焦点
            tabAt.setFocusable(true);
        }
        //设得第1个Tab刚进来时默认是选中的
        scaleView(mTab.getTabAt(0), 1.05f);
        //监听滑动-监听页面选中时 选定Tab大1.05f显示
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab is drawn at 1.05 and the other two at 1.0; for example,
                // position 1 enlarges only tab 1. Any position outside 0..2 resets all three tabs
                // to 1.0.
                if (position == 0) {
                    scaleView(mTab.getTabAt(0), 1.05f);
                    scaleView(mTab.getTabAt(1), 1.0f);
                    scaleView(mTab.getTabAt(2), 1.0f);
                } else if (position == 1) {
                    scaleView(mTab.getTabAt(0), 1.0f);
                    scaleView(mTab.getTabAt(1), 1.05f);
                    scaleView(mTab.getTabAt(2), 1.0f);
                } else if (position == 2) {
                    scaleView(mTab.getTabAt(0), 1.0f);
                    scaleView(mTab.getTabAt(1), 1.0f);
                    scaleView(mTab.getTabAt(2), 1.05f);
                } else {
                    scaleView(mTab.getTabAt(0), 1.0f);
                    scaleView(mTab.getTabAt(1), 1.0f);
                    scaleView(mTab.getTabAt(2), 1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initRxBus() {
        // A posted price is shown exactly as received with a "¥" prefix, and also as a toast.
        // Unlike setCoverAndPrice, it is not divided by 100 or formatted.
        Disposable subscribe = RxBus.get().toFlowable(CourseTotalPrice.class)
                .subscribe(courseTotalPrice -> {
                    showToast(courseTotalPrice.getTotalPrice());
                    tvTotal.setText("¥" + courseTotalPrice.getTotalPrice());
                });
        // Handing the subscription to addDisposable ties its lifetime to the activity.
        addDisposable(subscribe);

    }

    @Override
    public void setCoverAndPrice(CourseDetailEntity courseDetailEntity, float totalPrice) {
        // Requires at least one cover, because get(0) on an empty list throws.
        sdvCourseCoverMain.setImageURI(courseDetailEntity.getCovers().get(0).getUrl());
        // totalPrice is in hundredths. For example, 12345 / 100 = 123.45 gives "¥123.45", and 5
        // gives "¥0.05" through the "0.00" pattern.
        tvTotal.setText("¥" + new DecimalFormat("0.00").format(totalPrice / 100));


        /*
        * 生成二维码
        * {"flag":"TV-BUY-COURSE", "openId":"" ，"waresId":"" ,"productFlavor":"" }
        * */

        String qrCodeStrings = "{" +
                "\"flag\":\"" + "TV-BUY-COURSE" + "\", " +
                "\"openId\":\"" + UserManager.getInstance().getOpenId() + "\", " +
                "\"waresId\":\"" + waresId + "\", " +
                "\"productFlavor\":" + Constant.PRODUCT_FLAVOR +
                "}";

        // In the payload, flag, openId and waresId are quoted strings, while productFlavor is
        // appended without quotes.
        TLog.e(TAG, "商品详情的二维码==" + qrCodeStrings);

        // The logo drawable is converted to a bitmap and passed with the payload, so the code can
        // be drawn into ivQrCode together with the logo.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.logo));
        QrCodeUtils.CreatQrCode(qrCodeStrings, ivQrCode, bitmap);

    }

    @Override
    public void getCourseSyllabus(boolean material) {

    }

    @Override
    public void getOrderNumber(String orderNumber) {

    }

    /**
     * Presenter messages are shown as system toasts.
     */
    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The analytics session is resumed and paused in step with the activity lifecycle.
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
        // Runs after super.onDestroy and assumes initViewsAndEvents already created the presenter.
        courseDetailPresenter.cancelHttpRequest();
    }
}
