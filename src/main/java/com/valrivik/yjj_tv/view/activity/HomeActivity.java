package com.valrivik.yjj_tv.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.newchinese.coolpensdk.listener.OnConnectListener;
import com.newchinese.coolpensdk.listener.OnKeyListener;
import com.newchinese.coolpensdk.listener.OnLeNotificationListener;
import com.newchinese.coolpensdk.manager.BluetoothLe;
import com.newchinese.coolpensdk.utils.SystemTransformUtils;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.SPUtils;
import com.valrivik.library.utils.TLog;
import com.valrivik.library.utils.TimeUtil;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.presenter.impl.AuditoriumPresenterImpl;
import com.valrivik.yjj_tv.presenter.impl.MessagePresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.AuditoriumPresenter;
import com.valrivik.yjj_tv.presenter.inf.MessagePresenter;
import com.valrivik.yjj_tv.utils.CalendarUtil;
import com.valrivik.yjj_tv.view.custom.CustomDialog;
import com.valrivik.yjj_tv.view.fragment.AuditoriumNewFragment;
import com.valrivik.yjj_tv.view.fragment.ClassScheduleFragment;
import com.valrivik.yjj_tv.view.fragment.KnowledgeMapFragment;
import com.valrivik.yjj_tv.view.fragment.MainFragment;
import com.valrivik.yjj_tv.view.inf.HomeView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Home screen. Four tab pages share fl_home and are switched by show/hide. A top bar holds search,
 * notifications, the pen button and the portrait, and the activity tracks pen connection state.
 */
public class HomeActivity extends BaseActivity implements HomeView {

    private MessagePresenter messagePresenter;
    private AuditoriumPresenter auditoriumPresenter;
    private UserManager userManager;
    @BindView(R.id.sdv_portrait)
    SimpleDraweeView sdvPortrait;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.ib_notification)
    ImageButton ibNotification;
    @BindView(R.id.iv_message_unread)
    ImageView ivMessageUnread;
    @BindView(R.id.ib_cool_pen)
    ImageButton ibCoolPen;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.tv_home_0)
    TextView tvHome0;
    @BindView(R.id.ll_function_container)
    LinearLayout llFunctionContainer;
    @BindView(R.id.tv_home_1)
    TextView tvHome1;
    @BindView(R.id.tv_home_2)
    TextView tvHome2;
    @BindView(R.id.tv_home_3)
    TextView tvHome3;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.rl_notification)
    RelativeLayout rlNotification;
    /**
     * Stays -1 until initTabs selects tab 0.
     */
    private int currentTab = -1;
    private MainFragment tab0;
    private KnowledgeMapFragment tab1;
    private ClassScheduleFragment tab2;
    private AuditoriumNewFragment tab3;
    private boolean isPenConnected = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViewsAndEvents() {
        userManager = UserManager.getInstance();
        userManager.registUserJPushAlias(mContext);
        messagePresenter = new MessagePresenterImpl(this, this);
        auditoriumPresenter = new AuditoriumPresenterImpl(HomeActivity.this);
        initUserPortrait();
        initUpFunctionButton();
        // Must run before initTabs. initTabs shows tab0 and requests focus, which fires the focus
        // listeners that show and hide these fragments.
        initFragment();
        initTabs();
        initRxBus();
        initAuditoriumTab();
        initCoolPenListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //重新请求消息小红点的显示最新状态
        messagePresenter.getUnReadMsgCount();
    }

    //自动重启
    @Override
    protected void onActivityAutoReCreate(Bundle savedInstanceState) {
        //TODO 根据需要予以实现
        super.onActivityAutoReCreate(savedInstanceState);
    }

    @Override
    protected void onActivityAutoDestroy(Bundle savedInstanceState) {
        //TODO 根据需要予以实现
        super.onActivityAutoDestroy(savedInstanceState);
    }

    /**
     * The user list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
     */
    private void initUserPortrait() {
        List<UserInfoEntity.UserinfoBean> userList = userManager.getUserList();
        sdvPortrait.setImageURI(userList.get(0).getHeadPortrait());
        // The top bar starts unfocusable so initial focus and DPAD_DOWN stay on the tab bar.
        setFunctionViewFocusable(false);
    }

    private void initUpFunctionButton() {
        tvWeek.setText(CalendarUtil.getCurrentWeekName());
        // With zero initial delay the time shows at once, then it refreshes every minute on the
        // main thread. The null check skips updates when the view is not bound.
        addDisposable(Flowable.interval(0, 1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (tvTime != null) {
                        tvTime.setText(TimeUtil.dateFormat_Hm(System.currentTimeMillis()));
                    }
                }));
    }

    /**
     * All four pages are added once, in one transaction, and start hidden. Later code only shows
     * or hides these same instances, so each page keeps its state.
     */
    private void initFragment() {
        TLog.e(TAG, "initFragment");
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        tab0 = new MainFragment();
        tab1 = new KnowledgeMapFragment();
        tab2 = new ClassScheduleFragment();
        tab3 = new AuditoriumNewFragment();

        transaction.add(R.id.fl_home, tab0);
        transaction.add(R.id.fl_home, tab1);
        transaction.add(R.id.fl_home, tab2);
        transaction.add(R.id.fl_home, tab3);
        hideFragment(transaction);
        transaction.commit();
    }

    private void initTabs() {
        TLog.e(TAG, "initTabs");
        for (int i = 0; i < llFunctionContainer.getChildCount(); i++) {
            int finalI = i;
            TextView tv = (TextView) llFunctionContainer.getChildAt(i);
            tv.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    //某一个Tab获得焦点时 所有Tab选项左右可焦点切换
                    setTabFocusable(true, true, true, true);
                    setFunctionViewFocusable(true);
                    switchTabSelectedStatus(finalI, false);
                    // Only a move to a different tab shows a fragment. Because initTabs sets
                    // currentTab to 0 before tvHome0.requestFocus(), that first focus does not
                    // show tab0 a second time.
                    if (currentTab != finalI) {
                        setCurrentFragment(finalI);
                    }
                    scaleView(tv, 1.15f);
                    currentTab = finalI;
                } else {
                    // By the time this tab loses focus, a newly focused tab already reports
                    // hasFocus(). So this branch runs only when focus leaves the tab bar entirely,
                    // and the page stays visible.
                    if (!isTabsHasFocus()) {
                        //焦点离开了标签栏
                        if (!isOtherViewHasFocus()) {
                            setFunctionViewFocusable(false);
                        }
                        // While focus is outside the bar, only the tab whose page is showing stays
                        // focusable. DPAD_DOWN from the top buttons then lands on that tab through
                        // getFocusableTab().
                        switch (finalI) {
                            case 0:
                                setTabFocusable(true, false, false, false);
                                break;
                            case 1:
                                setTabFocusable(false, true, false, false);
                                break;
                            case 2:
                                setTabFocusable(false, false, true, false);
                                break;
                            case 3:
                                setTabFocusable(false, false, false, true);
                                break;
                            default:
                                break;
                        }
                        // The tab stays marked selected while focus is elsewhere, so the user
                        // still sees which page is open.
                        switchTabSelectedStatus(finalI, true);
                    } else {
                        //焦点在标签之间切换
                        hideLastFragment(finalI);
                        switchTabSelectedStatus(finalI, false);
                    }
                    scaleView(tv, 1.0f);
                }
            });
            tv.setOnClickListener(view -> {
                if (currentTab != finalI) {
                    setCurrentFragment(finalI);
                }
            });
        }
        switchTabSelectedStatus(0, true);
        // At start only tab 0 is focusable, matching the focus-outside rule above.
        setTabFocusable(true, false, false, false);
        currentTab = 0;
        setCurrentFragment(0);
        tvHome0.requestFocus();
    }

    private void initRxBus() {
        Disposable subscribe = RxBus.get().toFlowable(String.class)
                .subscribe(flagString -> {
                    // The strings must match exactly what the senders post. Unknown flags are
                    // ignored.
                    switch (flagString){
                        case "ACTIVITY_MESSAGE_RED_REFRESH":
                            TLog.e(TAG,"消息红点更新=="+flagString);
                            messagePresenter.getUnReadMsgCount();
                            break;
                        case "JPUSH_MESSAGE_COMING":
                            TLog.e(TAG,"极光推送消息过来=="+flagString);
                            ivMessageUnread.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                });
        addDisposable(subscribe);
    }

    private void initAuditoriumTab() {
        auditoriumPresenter.updateAuditoriumTabData();
    }
    //初始化酷神笔监听
    private void initCoolPenListener() {
        BluetoothLe.getDefault().setOnLeNotificationListener(new OnLeNotificationListener() {
            @Override
            public void onReadHistroyInfo() {
                Log.e(TAG,"神笔存储数据读取完毕");
                BluetoothLe.getDefault().sendBleInstruct(1);//读取完数据,打开书写通道
            }

            // When history is detected it is deleted rather than read. Writing opens once
            // onHistroyInfoDeleted fires.
            @Override
            public void onHistroyInfoDetected() {
                Log.e(TAG,"神笔检测到历史数据，打开对话框");
                BluetoothLe.getDefault().sendBleInstruct(3);//删除记录
            }

            @Override
            public void onHistroyInfoDeleted() {
                Log.e(TAG,"神笔存储数据删除完毕,打开书写通道");
                BluetoothLe.getDefault().sendBleInstruct(1);
            }
        });

        BluetoothLe.getDefault().setOnKeyListener(new OnKeyListener() {
            @Override
            public void onKeyGenerated(String key) {
                // Stored under "writePenKey" so onSetLocalKey can hand the same key back to the
                // SDK on a later connection.
                Log.e(TAG,"key生成成功,保存到本地");
                SPUtils.setPrefString(mContext,"writePenKey",key);
            }

            @Override
            public void onSetLocalKey() {
                String cacheKeyMessage = SPUtils.getPrefString(mContext, "writePenKey", "");
                BluetoothLe.getDefault().setKey(cacheKeyMessage);
                TLog.e(TAG,"key从本地取到,以便进行比较");
            }
        });

        BluetoothLe.getDefault().setOnConnectListener(new OnConnectListener() {
            @Override
            public void onConnected() {
                TLog.e(TAG,"神笔连接成功");
                isPenConnected = true;
                ibCoolPen.setImageResource(R.drawable.selector_pen_connect);
                RxBus.get().post("COOLPEN_CONNECT_SUCCESS");
            }

            @Override
            public void onDisconnected() {
                TLog.e(TAG,"神笔断开连接");
                isPenConnected = false;
                // Clears the remembered pen address so the app no longer treats this pen as
                // connected.
                App.getInstance().setCoolpenConnectedAddress("");
                ibCoolPen.setImageResource(R.drawable.selector_cool_pen);
                RxBus.get().post("COOLPEN_DISCONNECT");
            }

            @Override
            public void onFailed(int code) {
                TLog.e(TAG,"请将蓝牙笔设置为配对状态=="+BluetoothLe.getDefault().getConnected());
                isPenConnected = false;
                RxBus.get().post("COOLPEN_CONNECT_FAILED");
            }

            @Override
            public void isConnecting() {
                TLog.e(TAG,"正在连接  请等待...");
                RxBus.get().post("COOLPEN_CONNECTING");
            }
        });

        BluetoothLe.getDefault().setOnElectricityRequestListener(power -> {
            TLog.e(TAG,"酷神笔当前电量=="+power);
            // Takes the last two characters of the reported power string, e.g. "3C" from "...3C".
            // A string shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            String electrice = power.substring(power.length() -2, power.length());
            int anInt = SystemTransformUtils.getInstance().hexToInt(electrice);
            showSystemToast("酷神笔已连接  当前电量:"+anInt+"%");
        });
    }

    /**
     * Each argument sets the focusability of the tab at the same position.
     */
    private void setTabFocusable(boolean focusable0, boolean focusable1, boolean focusable2, boolean focusable3) {
        tvHome0.setFocusable(focusable0);
        tvHome1.setFocusable(focusable1);
        tvHome2.setFocusable(focusable2);
        tvHome3.setFocusable(focusable3);
    }

    private void setFunctionViewFocusable(boolean focusable) {
        ibSearch.setFocusable(focusable);
        ibNotification.setFocusable(focusable);
        ibCoolPen.setFocusable(focusable);
        sdvPortrait.setFocusable(focusable);
    }

    private void switchTabSelectedStatus(int tabPosition, boolean isSelected) {
        switch (tabPosition) {
            case 0:
                tvHome0.setSelected(isSelected);
                break;
            case 1:
                tvHome1.setSelected(isSelected);
                break;
            case 2:
                tvHome2.setSelected(isSelected);
                break;
            case 3:
                tvHome3.setSelected(isSelected);
                break;
            default:
                break;
        }
    }

    private void setCurrentFragment(int i) {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        switch (i){
            case 0:
                transaction.show(tab0);
                TLog.e(TAG,"onPageStart==MainFragment");
                MobclickAgent.onPageStart("MainFragment");
                break;
            case 1:
                transaction.show(tab1);
                TLog.e(TAG,"onPageStart==KnowledgeMapFragment");
                MobclickAgent.onPageStart("KnowledgeMapFragment");
                break;
            case 2:
                transaction.show(tab2);
                TLog.e(TAG,"onPageStart==ClassScheduleFragment");
                MobclickAgent.onPageStart("ClassScheduleFragment");
                break;
            case 3:
                transaction.show(tab3);
                MobclickAgent.onPageStart("AuditoriumNewFragment");
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (tab0 != null) {
            transaction.hide(tab0);
        }
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
    }

    /**
     * 隐藏最后选中标签对应的页面
     * 当前选中哪一个标签 就隐藏对应的页面
     */
    private void hideLastFragment(int tabPosition) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (tabPosition) {
            case 0:
                transaction.hide(tab0);
                TLog.e(TAG,"onPageEnd==MainFragment");
                MobclickAgent.onPageEnd("MainFragment");
                break;
            case 1:
                transaction.hide(tab1);
                TLog.e(TAG,"onPageEnd==KnowledgeMapFragment");
                MobclickAgent.onPageEnd("KnowledgeMapFragment");
                break;
            case 2:
                transaction.hide(tab2);
                TLog.e(TAG,"onPageEnd==ClassScheduleFragment");
                MobclickAgent.onPageEnd("ClassScheduleFragment");
                break;
            case 3:
                transaction.hide(tab3);
                TLog.e(TAG,"onPageEnd==AuditoriumNewFragment");
                MobclickAgent.onPageEnd("AuditoriumNewFragment");
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private boolean isTabsHasFocus() {
        for (int i = 0; i < llFunctionContainer.getChildCount(); i++) {
            TextView childAt = (TextView) llFunctionContainer.getChildAt(i);
            if (childAt.hasFocus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks search, notification, pen and portrait. The result decides whether the top bar stays
     * focusable after focus leaves the tabs.
     */
    private boolean isOtherViewHasFocus() {
        if (ibSearch.hasFocus() || ibNotification.hasFocus() || ibCoolPen.hasFocus() || sdvPortrait.hasFocus()) {
            return true;
        }
        return false;
    }

    @OnClick({R.id.sdv_portrait, R.id.ib_search, R.id.ib_notification, R.id.ib_cool_pen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_portrait:
                readyGo(PersonalMenuActivity.class);
                break;
            case R.id.ib_search:
                readyGo(SearchActivity.class);
                break;
            case R.id.ib_cool_pen:
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                TLog.e(TAG,"本地的蓝牙硬件模块=="+mBluetoothAdapter);
                // BluetoothAdapter.getDefaultAdapter() returns null when the device has no
                // Bluetooth hardware, so the pen screen opens only when an adapter exists.
                if (isPenConnected){
                    getCoolPenElectricit();
                }else {
                    //未连接状态下
                    if (null != mBluetoothAdapter) {
                        Bundle bundle = new Bundle();
                        bundle.putString("come_type","Home");
                        readyGo(CoolPenActivity.class,bundle);
                    }else {
                        showSystemToast("本地无蓝牙模块或蓝牙不可用");
                    }
                }
                break;
            case R.id.ib_notification:
                readyGo(MessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Re-checks the SDK's own connection state, because isPenConnected can still be true after the
     * link has dropped. On loss, this resets the flag, the stored address and the icon, as
     * onDisconnected does. A connected pen answers through the electricity listener, which shows
     * the toast.
     */
    public void getCoolPenElectricit(){
        boolean connected = BluetoothLe.getDefault().getConnected();
        Log.e(TAG,"酷神笔是否连接=="+connected);
        if (connected) {
            BluetoothLe.getDefault().sendBleInstruct(4);//获取酷神笔剩余的电量
        } else {
            showSystemToast("酷神笔失去连接");
            isPenConnected = false;
            App.getInstance().setCoolpenConnectedAddress("");
            ibCoolPen.setImageResource(R.drawable.selector_cool_pen);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back never finishes this activity directly. It is consumed and opens the exit
                // dialog instead.
                this.showDialog();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is intercepted. ACTION_UP events always go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((ibSearch.isFocused() || ibNotification.isFocused() || ibCoolPen.isFocused() || sdvPortrait.isFocused())
                    && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)) {
                //上方几个按钮获取焦点时,点击下键,焦点跳转到下方某一个可焦点的标签上
                getFocusableTab().requestFocus();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && ibNotification.isFocused()) {
                getFocusableTab().requestFocus();
                return true;
            }
            // Right from the last tab jumps to the notification button. Left from that button
            // (above) returns to the tab bar.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && tvHome3.isFocused()) {
                ibNotification.requestFocus();
                return true;
            }
            // Consumes DPAD_RIGHT on the portrait so focus cannot move right from it.
            if (sdvPortrait.isFocused()) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                }
            }
            // Up from the last tab skips the page delegation and uses the default focus search
            // directly.
            if (tvHome3.isFocused()) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    return super.dispatchKeyEvent(event);
                }
            }
            // Keys reach the class schedule page only after the top-bar and tab-edge rules above
            // have had their turn. A page that consumes the event stops the default focus search.
            if (currentTab == 2) {
                if (tab2 != null) {
                    if (tab2.dispatchKeyEvent(event)) {
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns the first focusable tab, or null only when no tab is focusable. Callers call
     * requestFocus() on the result directly, so at least one tab must always stay focusable.
     */
    private View getFocusableTab() {
        for (int i = 0; i < llFunctionContainer.getChildCount(); i++) {
            TextView childAt = (TextView) llFunctionContainer.getChildAt(i);
            if (childAt.isFocusable()) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * 使校本课程表获取焦点
     */
    public void setClassScheduleTabFocus() {
        tvHome2.requestFocus();
    }

    public void goToClassSchedule() {
        // Focus inside the shown page takes no tab's focus change with it, so that page is hidden
        // here. All tabs are made focusable first so tvHome2 can take focus. tvHome0's selected
        // mark, left on while focus was outside the bar, is then cleared.
        if (!isTabsHasFocus() && currentTab != 2) {
            hideLastFragment(currentTab);
        }
        setTabFocusable(true, true, true, true);
        tvHome2.requestFocus();
        tvHome0.setSelected(false);
    }

    private void showDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage(this.getResources().getString(R.string.exit_main));
        customBuilder.setPositiveButton(this.getResources().getString(R.string.Confirm), (dialog, which) -> {
            dialog.dismiss();
            App.getInstance().exitApp();
        });

        customBuilder.setNegativeButton(this.getResources().getString(R.string.Cancel), (dialog, which) -> dialog.dismiss());
        CustomDialog dialog = customBuilder.create();
        dialog.show();
        // Window attributes are changed after show(), and the dialog is sized to the full screen.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = mScreenWidth;
        attributes.height = mScreenHeight;
        dialog.getWindow().setAttributes(attributes);
        customBuilder.setCancelButtonFocus();
    }

    @Override
    public void updateMsgRedPoint(boolean msgRedPointShow) {
        if (ivMessageUnread != null) {
            if (msgRedPointShow) {
                ivMessageUnread.setVisibility(View.VISIBLE);
            } else {
                ivMessageUnread.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    @Override
    public void onResume() {
        //umeng
        super.onResume();
        // Session tracking is paired with MobclickAgent.onPause below, so both must stay in step.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        //umeng
        super.onPause();
        TLog.e(TAG,"onPause");
        MobclickAgent.onPause(this);
    }
}
