/*
 * A TV screen showing a row of tab labels above a ViewPager of open-class list pages. Setup is
 * driven by the presenter: it fetches the tabs and calls back initAuditoriumTabs, which builds the
 * tab views, then the pages, then the focus handlers. Focus on a tab switches the page. While
 * focus is outside the row, only the last-focused tab is focusable, so D-pad navigation returns to
 * it. Key handling keeps focus on the search button from moving right and sends down or left to
 * that tab.
 */
package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.presenter.impl.AuditoriumPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.AuditoriumPresenter;
import com.valrivik.yjj_tv.view.fragment.OpenClassListFragment;
import com.valrivik.yjj_tv.view.inf.AuditoriumView;

import java.util.ArrayList;
import java.util.List;

public class AuditoriumActivity extends BaseActivity implements AuditoriumView {

    @BindView(R.id.ib_auditorium_search)
    ImageButton ibSearch;

    @BindView(R.id.ll_auditorium_container)
    LinearLayout llAuditoriumContainer;

    @BindView(R.id.fl_auditorium_menu)
    FrameLayout flAuditoriumMenu;

    @BindView(R.id.vp_auditorium)
    ViewPager vpAuditorium;

    private AuditoriumPresenter auditoriumPresenter;
    private List<TextView> tvTabList;
    private List<AuditoriumTabBean> tabList;
    /**
     * Holds -1 until initTabsFunction sets it to 0. Afterwards it is the last tab that gained
     * focus, so refocusing the same tab does not reset the page.
     */
    private int currentTab = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auditorium;
    }

    @Override
    protected void initViewsAndEvents() {
        auditoriumPresenter = new AuditoriumPresenterImpl(this, this);
        auditoriumPresenter.getAuditoriumTabData();
    }

    @Override
    public void initAuditoriumTabs(List<AuditoriumTabBean> auditoriumTabList) {
        // Order matters: tvTabList, built by initTabsView, is read by the page listener and by
        // initTabsFunction. initTabsFunction reads index 0, so at least one tab is required.
        tabList = new ArrayList<>();
        tabList.addAll(auditoriumTabList);
        initTabsView();
        initViewPager();
        initTabsFunction();
    }

    @Override
    public void setAuditoriumWaresCover(int position, AuditoriumEntity.ListBean listBean, int count) {

    }

    @Override
    public void setAuditoriumWaresCover(List<AuditoriumEntity.ListBean> list) {

    }

    private void initViewPager() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int i = 0; i < tabList.size(); i++) {
            Bundle bundle = new Bundle();
            // Each page receives its tab's id under "type_id".
            bundle.putLong("type_id", tabList.get(i).getId());
            pages.add(FragmentPagerItem.of(tabList.get(i).getName(), OpenClassListFragment.class, bundle));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        vpAuditorium.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tabs are synced only when the page changed without tab focus, as on a swipe.
                // When a tab has focus, its own focus handler drove the change.
                if (!isTabsHasFocus()) {
                    setCurrentTabSelected(position);
                    setTabFocusable(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpAuditorium.setAdapter(adapter);
        // A limit of tab count minus one keeps every page alive, so switching tabs does not
        // recreate fragments.
        vpAuditorium.setOffscreenPageLimit(pages.size() - 1);
        vpAuditorium.setCurrentItem(0);
    }
    private void setCurrentTabSelected(int currentTab) {
        for (int i = 0; i < tvTabList.size(); i++) {
            tvTabList.get(i).setSelected(i == currentTab);
        }
    }
    private void initTabsView() {
        tvTabList = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            View tabView = View.inflate(mContext, R.layout.item_tab_open_class, null);
            TextView tvTab = ButterKnife.findById(tabView, R.id.tv_tab);
            tvTab.setText(tabList.get(i).getName());
            tvTabList.add(tvTab);
            llAuditoriumContainer.addView(tabView);
        }
    }

    private void initTabsFunction() {
        for (int i = 0; i < tvTabList.size(); i++) {
            final int finalI = i;
            final View tv = tvTabList.get(i);
            // On gaining focus, all tabs become focusable so D-pad can move along the row, and the
            // search button becomes reachable. The selected state is cleared, the page switches if
            // the tab changed, and the tab scales to 1.15.
            tv.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    setTabAllFocusable();
                    setFunctionViewFocusable(true);
                    switchTabSelectedStatus(finalI, false);
                    if (currentTab != finalI) {
                        setCurrentFragment(finalI);
                    }
                    scaleView(tv, 1.15f);
                    currentTab = finalI;
                } else {
                    // When focus leaves the row, this tab becomes the only focusable and selected
                    // one, so returning focus lands on it. The search button stays focusable only
                    // if it holds the focus. When focus moved to another tab, this one is just
                    // unselected.
                    if (!isTabsHasFocus()) {
                        if (!isOtherViewHasFocus()) {
                            setFunctionViewFocusable(false);
                        }
                        setTabFocusable(finalI);
                        switchTabSelectedStatus(finalI, true);
                    } else {
                        switchTabSelectedStatus(finalI, false);
                    }
                    scaleView(tv, 1.0f);
                }
            });

            tv.setOnClickListener(view -> {
                setCurrentFragment(finalI);
            });
        }
        // Initial state: tab 0 is selected, the only focusable tab, showing page 0, and holding
        // focus.
        switchTabSelectedStatus(0, true);
        setTabFocusable(0);
        currentTab = 0;
        setCurrentFragment(0);
        tvTabList.get(0).requestFocus();
    }

    private void setTabFocusable(int focusedPosition) {
        for (int i = 0; i < tvTabList.size(); i++) {
            tvTabList.get(i).setFocusable(i == focusedPosition);
        }
    }

    private void setTabAllFocusable() {
        for (int i = 0; i < tvTabList.size(); i++) {
            tvTabList.get(i).setFocusable(true);
        }
    }

    private void setFunctionViewFocusable(boolean focusable) {
        ibSearch.setFocusable(focusable);
    }

    public void goToTimeSchedule() {

    }

    private void switchTabSelectedStatus(int currentTab, boolean isSelected) {
        tvTabList.get(currentTab).setSelected(isSelected);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // With the search button focused, down and left jump to the one focusable tab, and
            // right is consumed so focus cannot leave the button.
            if (ibSearch.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                getFocusableTab().requestFocus();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && ibSearch.isFocused()) {
                getFocusableTab().requestFocus();
                return true;
            } else if (ibSearch.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns the first focusable tab, which is the remembered tab while the row is in its
     * single-focusable state; null if no tab is focusable.
     */
    private View getFocusableTab() {
        for (int i = 0; i < tvTabList.size(); i++) {
            TextView view = tvTabList.get(i);
            if (view.isFocusable()) {
                return view;
            }
        }
        return null;
    }

    private boolean isTabsHasFocus() {
        for (int i = 0; i < tvTabList.size(); i++) {
            if (tvTabList.get(i).hasFocus()) {
                return true;
            }
        }
        return false;
    }

    private void setCurrentFragment(int i) {
        TLog.e(TAG,"当前的Fragment=="+i);
        vpAuditorium.setCurrentItem(i);
    }

    private boolean isOtherViewHasFocus() {
        return ibSearch.hasFocus();
    }

    @Override
    public void setAuditoriumWaresCoverAll(List<AuditoriumEntity.ListBean> listBeen) {

    }

    @Override
    public void isShowNothing() {

    }

    @Override
    public void showViewToast(String toast) {

    }

    @OnClick(R.id.ib_auditorium_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_auditorium_search:
                readyGo(SearchActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed outside the tab row moves focus to the tab container, then the key still
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isTabsHasFocus()) {
            llAuditoriumContainer.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }
}
