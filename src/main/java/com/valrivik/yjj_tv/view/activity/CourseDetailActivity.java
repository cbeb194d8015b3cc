/*
 * Shows one course's detail page on a TV screen, with three tab fragments, a price display, and
 * either a purchase QR code or a pay button. Setup runs in a fixed order: the fragments are
 * created, then the focus-driven tabs, then the price-event subscription, and only then the
 * presenter, which fetches the course by waresId. The presenter calls back into setCoverAndPrice
 * and getCourseSyllabus to fill the page and choose the payment mode. Pressing the pay button
 * sends an order report through the presenter. getOrderNumber then either finishes at once for a
 * zero price or opens DangBeiPayActivity, whose result comes back to onActivityResult.
 */
package com.valrivik.yjj_tv.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.Constant;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bus.CourseTotalPrice;
import com.valrivik.yjj_tv.modle.req.PayReportBody;
import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;
import com.valrivik.yjj_tv.presenter.impl.CourseDetailPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.CourseDetailPresenter;
import com.valrivik.yjj_tv.utils.BitmapUtils;
import com.valrivik.yjj_tv.utils.QrCodeUtils;
import com.valrivik.yjj_tv.view.fragment.CoachMaterialFragment;
import com.valrivik.yjj_tv.view.fragment.CourseInfoFragment;
import com.valrivik.yjj_tv.view.fragment.SyllabusFragment;
import com.valrivik.yjj_tv.view.inf.CourseDetailView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */
public class CourseDetailActivity extends BaseActivity implements CourseDetailView {
    @BindView(R.id.fl_course_detail)
    FrameLayout flCourseDetail;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_total_qr)
    TextView tvTotalQR;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.sdv_course_cover_main)
    SimpleDraweeView sdvCourseCoverMain;
    @BindView(R.id.tv_course_info)
    TextView tvCourseInfo;
    @BindView(R.id.tv_course_outline)
    TextView tvCourseOutline;
    @BindView(R.id.tv_course_syllabus)
    TextView tvCourseSyllabus;
    @BindView(R.id.ll_tab_container)
    LinearLayout llTabContainer;
    @BindView(R.id.btn_dangbei_pay)
    Button btnDangbeiPay;
    @BindView(R.id.tv_pay_hint)
    TextView tvPayHint;
    @BindView(R.id.rl_pay_qr_bg)
    RelativeLayout rlPayQRbg;

    /**
     * Created in initViewsAndEvents and used again by the pay click and onDestroy, so those calls
     * rely on setup having run.
     */
    private CourseDetailPresenter courseDetailPresenter;
    /**
     * Read from the "wares_id" extra; if that extra is absent, Bundle.getInt gives 0.
     */
    private int waresId;
    /**
     * All three are added to the same container once and afterwards only shown or hidden, so each
     * keeps its state across tab switches.
     */
    private Fragment tab1, tab2, tab3;


    private String TAG = "CourseDetailActivity";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        waresId = extras.getInt("wares_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before initTabs, because initTabs ends with setCurrentFragment(0), which shows
        // tab1.
        initFragment();
        initTabs();
        initRxBus();
        courseDetailPresenter = new CourseDetailPresenterImpl(this, this);
        courseDetailPresenter.getCourseDetail(String.valueOf(waresId));
    }

    /**
     * 创建Fargment
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        tab1 = new CourseInfoFragment();
        tab2 = new SyllabusFragment();
        tab3 = new CoachMaterialFragment();
        // The three fragments stack in one FrameLayout; hideFragment hides all of them in the same
        // transaction, so nothing is visible until a tab shows one.
        transaction.add(R.id.fl_course_detail, tab1);
        transaction.add(R.id.fl_course_detail, tab2);
        transaction.add(R.id.fl_course_detail, tab3);
        hideFragment(transaction);
        transaction.commit();
    }

    /**
     * Index of the tab whose fragment is showing; -1 until initTabs sets it to 0.
     */
    private int currentTab = -1;

    /**
     * 设置tab按钮自定义选择器，切换fragment
     */
    private void initTabs() {
        for (int i = 0; i < llTabContainer.getChildCount(); i++) {
            final int finalI = i;
            final TextView tv = (TextView) llTabContainer.getChildAt(i);
            tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // While focus is inside the row every tab is focusable, so D-pad moves
                        // between tabs work.
                        setTabFocusable(true, true, true);//获取焦点时所有tab都可获取焦点
                        // A focused tab is drawn unselected; the selected state is used only to
                        // mark the active tab once focus has left the row.
                        switchTabSelectedStatus(finalI, false);
                        // Refocusing the tab already showing does nothing here, which avoids a
                        // repeated show and a duplicate onPageStart.
                        if (currentTab != finalI)
                            setCurrentFragment(finalI);
                        scaleView(tv, 1.15f);
                        currentTab = finalI;
                    } else {
                        // Focus left the tab row entirely. Only this tab stays focusable, so focus
                        // coming back into the row lands on it. Positions 0 to 2 map to
                        // setTabFocusable's info, outline and syllabus arguments.
                        if (!isTabsHasFocus()) {
                            switch (finalI) {
                                case 0:
                                    setTabFocusable(true, false, false);//只有当前位置可以获取焦点，其他位置不能获取
                                    break;
                                case 1:
                                    setTabFocusable(false, true, false);//只有当前位置可以获取焦点，其他位置不能获取
                                    break;
                                case 2:
                                    setTabFocusable(false, false, true);//只有当前位置可以获取焦点，其他位置不能获取
                                    break;
                                default:
                                    break;
                            }
                            switchTabSelectedStatus(finalI, true);
                        } else {
                            // Focus moved to another tab, so this tab's fragment is hidden and its
                            // page statistics end. The newly focused tab shows its own fragment.
                            hideLastFragment(finalI);
                            switchTabSelectedStatus(finalI, false);
                        }
                        scaleView(tv, 1.0f);
                    }
                }
            });
            // A click only switches fragments; it leaves the focus and selection handling to the
            // focus listener.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (currentTab != finalI)
                        setCurrentFragment(finalI);
                }
            });
        }
        // Starting state: tab 0 is selected, it is the only focusable tab, and its fragment is
        // shown.
        switchTabSelectedStatus(0, true);
        setTabFocusable(true, false, false);//只有当前位置可以获取焦点，其他位置不能获取
        currentTab = 0;
        setCurrentFragment(0);
    }

    /**
     * 接收总价应付
     */
    private void initRxBus() {

        // Each CourseTotalPrice event overwrites both price labels with the event's total. Only
        // the labels change; priceText and waresPrice, which payment uses, keep the values set in
        // setCoverAndPrice.
        Disposable subscribe = RxBus.get().toFlowable(CourseTotalPrice.class).subscribe(new Consumer<CourseTotalPrice>() {
            @Override
            public void accept(CourseTotalPrice courseTotalPrice) throws Exception {
                showToast(courseTotalPrice.getTotalPrice());
                tvTotalQR.setText("¥" + courseTotalPrice.getTotalPrice());
                tvTotalPay.setText("¥" + courseTotalPrice.getTotalPrice());
            }
        });

        // The subscription is handed to addDisposable rather than being kept in a field.
        addDisposable(subscribe);
    }

    /**
     * 设置tab是否可获取焦点
     *
     * @param infoFocusable     tvCourseInfo
     * @param outlineFocusable  tvCourseOutline
     * @param syllabusFocusable tvCourseSyllabus
     */
    private void setTabFocusable(boolean infoFocusable, boolean outlineFocusable, boolean syllabusFocusable) {
        tvCourseInfo.setFocusable(infoFocusable);
        tvCourseOutline.setFocusable(outlineFocusable);
        tvCourseSyllabus.setFocusable(syllabusFocusable);
    }

    /**
     * 切换tab的状态，切换selector
     */
    private void switchTabSelectedStatus(int tabPosition, boolean isSelected) {
        llTabContainer.getChildAt(tabPosition).setSelected(isSelected);
    }

    /**
     * 检测tab上的子控件是否有焦点
     */
    private boolean isTabsHasFocus() {
        // Returns true as soon as any child of the tab row holds focus. Returns false for an empty
        // row.
        boolean b = false;
        for (int i = 0; i < llTabContainer.getChildCount(); i++) {
            if (llTabContainer.getChildAt(i).hasFocus()) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * 切换fragment，显示当前点击的tab所对应的fragment
     * 同时显示当前fragment的友盟统计
     */
    private void setCurrentFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 0://课程资料
                transaction.show(tab1);
                //友盟页面统计开始
                TLog.e(TAG, "onPageStart==CourseInfoFragment");
                MobclickAgent.onPageStart("CourseInfoFragment");
                break;
            case 1:
                transaction.show(tab2);
                TLog.e(TAG, "onPageStart==SyllabusFragment");
                MobclickAgent.onPageStart("SyllabusFragment");
                break;
            case 2:
                transaction.show(tab3);
                TLog.e(TAG, "onPageStart==CoachMaterialFragment");
                MobclickAgent.onPageStart("CoachMaterialFragment");
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏上一个Fragment
     * 通知友盟某个Fragment结束
     */
    private void hideLastFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(tab1);
                TLog.e(TAG, "onPageEnd==CourseInfoFragment");
                MobclickAgent.onPageEnd("CourseInfoFragment");
                break;
            case 1:
                transaction.hide(tab2);
                TLog.e(TAG, "onPageEnd==SyllabusFragment");
                MobclickAgent.onPageEnd("SyllabusFragment");
                break;
            case 2:
                transaction.hide(tab3);
                TLog.e(TAG, "onPageEnd==CoachMaterialFragment");
                MobclickAgent.onPageEnd("CoachMaterialFragment");
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks let this run whatever fragments exist. Called from initFragment, all
        // three are set.
        if (tab1 != null)
            transaction.hide(tab1);
        if (tab2 != null)
            transaction.hide(tab2);
        if (tab3 != null)
            transaction.hide(tab3);
    }

    private String waresURL;//封面图URL
    /**
     * Price exactly as passed to setCoverAndPrice, before the division by 100. For example, it
     * holds 1999 while the label shows ¥19.99.
     */
    private float waresPrice;//商品价格
    private String waresDescription;//商品描述
    private String waresName;//商品名称
    /**
     * Two-decimal display price. getOrderNumber compares it against "0.00" to skip the payment
     * screen and sends it as "Pprice".
     */
    private String priceText;

    @OnClick(R.id.btn_dangbei_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dangbei_pay:
                // The current user's openId is used as creator, owner and payer, with selfPay
                // true.
                String openId = UserManager.getInstance().getOpenId();
                PayReportBody body = new PayReportBody();
                body.setChannelId(Constant.PRODUCT_FLAVOR);
                body.setCreatorOpenId(openId);
                body.setOwnerOpenId(openId);
                body.setPayerOpenId(openId);
                body.setSelfPay(true);
                body.setSourceType("4");
                // Both the transaction price and the single item's price use the undivided
                // waresPrice.
                body.setTransactionPrice(waresPrice);
                List<PayReportBody.WaresBean> waresBeanList = new ArrayList<>();
                // One main item with count 1 and no logistics. Its image and name come from
                // setCoverAndPrice, so they are null if that callback has not run yet.
                PayReportBody.WaresBean waresBean = new PayReportBody.WaresBean();
                waresBean.setContain(0);
                waresBean.setCount(1);
                waresBean.setMainWares(true);
                waresBean.setNeedLogistics(false);
                waresBean.setWaresId(waresId);
                waresBean.setWaresImg(waresURL);
                waresBean.setWaresName(waresName);
                waresBean.setWaresPrice(waresPrice);
                waresBeanList.add(waresBean);
                body.setWares(waresBeanList);
                courseDetailPresenter.courseDetailPay(body);
                break;
            default:
                break;
        }
    }

    //3.接收支付返回的状态
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in getOrderNumber. Non-OK results
        // and other request codes are ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // "back" selects the outcome: 0 order placed, 1 paid (the page closes), 2 payment
                // failed, 3 order information could not be fetched. Any other value shows nothing.
                int back = bundle.getInt("back");
                String Out_trade_no = bundle.getString("Out_trade_no");
                TLog.e(TAG, "支付状态==" + back + "，订单号==" + Out_trade_no);
                if (back == 0) {
                    showViewToast("您已下单成功");
                    TLog.e(TAG, "下单成功，订单号为：" + Out_trade_no);
                } else if (back == 1) {
                    finish();
                    showViewToast("支付成功");
                } else if (back == 2) {
                    showViewToast("支付失败");
                } else if (back == 3) {
                    showViewToast("订单信息获取失败");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back moves focus to the tab row before finishing, then the key still goes to the
                // superclass handler.
                llTabContainer.requestFocus();
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //View实现类

    @Override
    public void setCoverAndPrice(CourseDetailEntity courseDetailEntity, float price) {
        // Uses the first cover, so the entity needs at least one cover.
        waresURL = courseDetailEntity.getCovers().get(0).getUrl();//封面图
        sdvCourseCoverMain.setImageURI(waresURL);
        DecimalFormat df = new DecimalFormat("0.00");
        // Price is divided by 100 and formatted with two decimals: 1999 becomes "19.99", 500
        // becomes "5.00" and 0 becomes "0.00".
        priceText = df.format(price / 100.0f);
        tvTotalQR.setText("¥" + priceText);
        tvTotalPay.setText("¥" + priceText);
        waresPrice = price;
        TLog.e(TAG, "商品价格==" + waresPrice);
        waresDescription = courseDetailEntity.getWaresDescription();
        waresName = courseDetailEntity.getWaresName();
    }

    @Override
    public void getCourseSyllabus(boolean material) {
        // true selects QR mode: the QR code, pay hint, QR price label and syllabus tab are shown,
        // and the pay button is hidden. false selects button mode, which hides the syllabus tab
        // and gives the pay button focus.
        if (material) {
            tvTotalQR.setVisibility(View.VISIBLE);
            tvTotalPay.setVisibility(View.GONE);
            tvPayHint.setVisibility(View.VISIBLE);
            tvCourseSyllabus.setVisibility(View.VISIBLE);
            btnDangbeiPay.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.VISIBLE);
            rlPayQRbg.setBackgroundResource(R.drawable.bg_qr_course_info);//扫码提示背景图左上角部分不可见
            //创建二维码,并对二维码进行创建和设置
            String qrCodeString = "{\"flag\":\"TV-BUY-COURSE\", \"openId\":\"" + UserManager.getInstance().getOpenId() + "\", \"waresId\":\"" + waresId + "\", \"productFlavor\":" + Constant.PRODUCT_FLAVOR + "}";
            TLog.e(TAG, "商品详情的二维码==" + qrCodeString);
            QrCodeUtils.CreatQrCode(qrCodeString, ivQrCode, BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.logo)));
        } else {
            btnDangbeiPay.setVisibility(View.VISIBLE);
            btnDangbeiPay.requestFocus();
            tvTotalQR.setVisibility(View.GONE);
            tvTotalPay.setVisibility(View.VISIBLE);
            tvPayHint.setVisibility(View.GONE);
            tvCourseSyllabus.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderNumber(String orderNumbers) {
        TLog.e(TAG,"请求返回订单号=="+orderNumbers);
        //系统内的弹窗
        if (priceText.equals("0") || priceText.equals("0.00")) {
            finish();
            showSystemToast("您已购买成功");
        } else {
            //2调用支付界面 进行支付
            Intent intent = new Intent();
            intent.setClass(CourseDetailActivity.this, DangBeiPayActivity.class);
            // The id, name and description are passed as PID, Pname and Pdesc. PID is cut to its
            // first 39 characters when it has 40 or more. Name and description are cut to their
            // first 59 characters when they have 60 or more, so a 75-character name is sent as 59.
            if ((waresId + "").length() >= 40) {
                intent.putExtra("PID", (waresId + "").substring(0, 39));
            } else {
                intent.putExtra("PID", waresId + "");
            }
            if (waresName.length() >= 60) {
                intent.putExtra("Pname", waresName.substring(0, 59));
            } else {
                intent.putExtra("Pname", waresName);
            }
            intent.putExtra("Pprice", priceText);
            if (waresDescription.length() >= 60) {
                intent.putExtra("Pdesc", waresDescription.substring(0, 59));
            } else {
                intent.putExtra("Pdesc", waresDescription);
            }
            intent.putExtra("Pchannel", "DANGBEI_CHANNEL");
            intent.putExtra("order", orderNumbers);
            TLog.e("支付参数", "waresId=   " + waresId + "   waresName=   " + waresName + "   waresDescription=   " + waresDescription + "   Pchannel=   DANGBEI_CHANNEL   order=   " + orderNumbers);
            // Request code 0 is what onActivityResult checks for.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any presenter requests still pending so they do not call back into a destroyed
        // activity.
        courseDetailPresenter.cancelHttpRequest();
    }

}
