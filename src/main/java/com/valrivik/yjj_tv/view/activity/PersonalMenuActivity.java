/*
 * Runs a TV personal-center screen: a vertical menu of five tabs on one side and five fragments
 * stacked in one frame, all added hidden and shown as tabs gain focus. Moving focus between tabs
 * hides the old tab's fragment and shows the new one, and posts analytics page start and end
 * events. When focus leaves the menu for the content, only the last tab stays focusable and
 * selected, so D-pad or Back returns to it. currentTab is shared by the focus and click listeners,
 * and initFragment must run before initTabs because initTabs shows tab0 at once.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.view.fragment.FeedbackFragment;
import com.valrivik.yjj_tv.view.fragment.MyCourseFragment;
import com.valrivik.yjj_tv.view.fragment.OrderFragment;
import com.valrivik.yjj_tv.view.fragment.SwitchUserFragment;
import com.valrivik.yjj_tv.view.fragment.WebFragment;

/**
 * 个人中心
 */

public class PersonalMenuActivity extends BaseActivity {

    @BindView(R.id.tv_switch_user)
    TextView tvSwitchUser;
    @BindView(R.id.tv_my_course)
    TextView tvMyCourse;
    @BindView(R.id.tv_my_order)
    TextView tv_my_order;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.ll_menu_container)
    LinearLayout llMenuContainer;
    @BindView(R.id.fl_personal_menu)
    FrameLayout flPersonalMenu;

    /**
     * Starts at -1 and is set to 0 by initTabs; listeners compare it with a tab index so an
     * already shown fragment is not shown again.
     */
    private int currentTab = -1;
    /**
     * Menu positions 0 to 4 map to tab0, tab1, tab11, tab2 and tab3 in that order, so field
     * suffixes do not match positions after tab1.
     */
    private SwitchUserFragment tab0;// 切换用户
    private MyCourseFragment tab1;// 我的课程
    private OrderFragment tab11;//我的订单
    private FeedbackFragment tab2;// 反馈
    private WebFragment tab3;// 关于我们

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_menu;
    }

    @Override
    protected void initViewsAndEvents() {
        initFragment();
        initTabs();
    }

    /**
     * All five fragments are added and hidden in one transaction, so none shows until a tab is
     * chosen.
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        tab0 = new SwitchUserFragment();
        tab1 = new MyCourseFragment();
        tab11 = new OrderFragment();
        tab2 = new FeedbackFragment();
        tab3 = new WebFragment();
        transaction.add(R.id.fl_personal_menu, tab0);
        transaction.add(R.id.fl_personal_menu, tab1);
        transaction.add(R.id.fl_personal_menu, tab11);
        transaction.add(R.id.fl_personal_menu, tab2);
        transaction.add(R.id.fl_personal_menu, tab3);
        hideFragment(transaction);
        transaction.commit();
    }

    private void initTabs() {
        // Each child is cast to TextView, and its position is the index given to
        // setCurrentFragment and hideLastFragment, whose switches handle only 0 to 4.
        for (int i = 0; i < llMenuContainer.getChildCount(); i++) {
            final int index = i;
            final TextView tv = (TextView) llMenuContainer.getChildAt(i);
            // On gaining focus every tab becomes focusable so the D-pad can walk the menu, and the
            // focused tab is scaled to 1.15.
            tv.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    setTabFocusable(true, true, true, true, true);
                    switchTabSelectedStatus(index, false);
                    if (currentTab != index) {
                        setCurrentFragment(index);
                    }
                    scaleView(tv, 1.15f);
                    currentTab = index;
                } else {
                    // If no tab holds focus now, focus went into the content, so only this tab
                    // stays focusable and selected and its fragment stays shown; e.g. leaving tab
                    // 2 leaves just tv_my_order focusable.
                    if (!isTabsHasFocus()) {
                        switch (index) {
                            case 0:
                                setTabFocusable(true, false, false, false, false);
                                break;
                            case 1:
                                setTabFocusable(false, true, false, false, false);
                                break;
                            case 2:
                                setTabFocusable(false, false, true, false, false);
                                break;
                            case 3:
                                setTabFocusable(false, false, false, true, false);
                                break;
                            case 4:
                                setTabFocusable(false, false, false, false, true);
                                break;
                        }
                        switchTabSelectedStatus(index, true);
                    } else {
                        // Another tab has taken focus, so this tab's fragment is hidden and its
                        // page end recorded before the new tab's listener shows its own.
                        hideLastFragment(index);
                        switchTabSelectedStatus(index, false);
                    }
                    scaleView(tv, 1.0f);
                }
            });
            // A click shows the fragment only when its index differs from currentTab.
            tv.setOnClickListener((view -> {
                if (currentTab != index) {
                    setCurrentFragment(index);
                }
            }));
        }
        //默认切换用户Tab
        switchTabSelectedStatus(0, true);
        setTabFocusable(true, false, false, false, false);
        // Set before the posted focus request runs, so tab 0's focus listener sees no change and
        // does not show tab0 a second time.
        currentTab = 0;
        setCurrentFragment(0);
        // Posting queues the focus request on the UI thread, after the current setup call returns.
        tvSwitchUser.post(() -> {
            tvSwitchUser.requestFocus();
        });
    }

    /**
     * Parameters follow menu order: switch user, my course, my order, feedback, about us.
     */
    private void setTabFocusable(boolean tab0, boolean tab1, boolean tab2, boolean tab3, boolean tab4) {
        tvSwitchUser.setFocusable(tab0);
        tvMyCourse.setFocusable(tab1);
        tv_my_order.setFocusable(tab2);
        tvFeedback.setFocusable(tab3);
        tvAboutUs.setFocusable(tab4);
    }

    /**
     * The selected state marks the tab whose content is open while focus is outside the menu.
     */
    private void switchTabSelectedStatus(int tabPosition, boolean isSelected) {
        llMenuContainer.getChildAt(tabPosition).setSelected(isSelected);
    }

    private boolean isTabsHasFocus() {
        for (int i = 0; i < llMenuContainer.getChildCount(); i++) {
            if (llMenuContainer.getChildAt(i).hasFocus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only shows a fragment and never hides others; hiding happens in hideLastFragment when focus
     * moves between tabs.
     */
    private void setCurrentFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (index) {
            case 0:
                transaction.show(tab0);
                // Subscribers on this key get "visible" here and "invisible" from
                // hideLastFragment, tracking whether the switch-user page is showing.
                RxBus.get().post("SWITCH_USER_VISIABLE", "visible");//通知监听是否切换用户Item可见
                TLog.e(TAG,"onPageStart==SwitchUserFragment");
                MobclickAgent.onPageStart("SwitchUserFragment");
                break;
            case 1:
                transaction.show(tab1);
                TLog.e(TAG,"onPageStart==TestFragment");
                MobclickAgent.onPageStart("TestFragment");
                break;
            case 2:
                transaction.show(tab11);
                TLog.e(TAG,"onPageStart==OrderFragment");
                MobclickAgent.onPageStart("OrderFragment");
                break;
            case 3:
                transaction.show(tab2);
                TLog.e(TAG,"onPageStart==FeedbackFragment");
                MobclickAgent.onPageStart("FeedbackFragment");
                break;
            case 4:
                transaction.show(tab3);
                TLog.e(TAG,"onPageStart==WebFragment");
                MobclickAgent.onPageStart("WebFragment");
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (tab0 != null) {
            transaction.hide(tab0);
        }
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab11 != null) {
            transaction.hide(tab11);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
    }

    /**
     * 隐藏上一个页面
     *
     * @param index
     */
    private void hideLastFragment(int index) {
        // Called only when focus passes from one tab to another, and each case pairs a page end
        // with the page start that setCurrentFragment recorded for that index.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (index) {
            case 0:
                transaction.hide(tab0);
                RxBus.get().post("SWITCH_USER_VISIABLE", "invisible");//通知监听是否切换用户Item不可见
                TLog.e(TAG,"onPageEnd==SwitchUserFragment");
                MobclickAgent.onPageEnd("SwitchUserFragment");
                break;
            case 1:
                transaction.hide(tab1);
                TLog.e(TAG,"onPageEnd==TestFragment");
                MobclickAgent.onPageEnd("TestFragment");
                break;
            case 2:
                transaction.hide(tab11);
                TLog.e(TAG,"onPageEnd==OrderFragment");
                MobclickAgent.onPageEnd("OrderFragment");
                break;
            case 3:
                transaction.hide(tab2);
                TLog.e(TAG,"onPageEnd==FeedbackFragment");
                MobclickAgent.onPageEnd("FeedbackFragment");
                break;
            case 4:
                transaction.hide(tab3);
                TLog.e(TAG,"onPageEnd==WebFragment");
                MobclickAgent.onPageEnd("WebFragment");
                break;
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed while focus is outside the menu moves focus back to the menu and is
        // consumed there. Back on the menu itself goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isTabsHasFocus()) {
                // At this point only the last-used tab is focusable, so that is the tab the
                // container can give focus to.
                llMenuContainer.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
