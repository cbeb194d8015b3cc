/*
 * Lets the user find a Bluetooth LE pen by scanning and then connect to it. On startup the
 * activity requests permissions, loads the refresh spin, subscribes to RxBus string events and
 * registers a scan listener that adds unseen devices to a shared list, then builds the list
 * adapter over that same list. Tapping a row stops the scan and starts a connection. The result
 * comes back as RxBus strings, which show or hide a waiting dialog, store the connected address in
 * App, and either close this screen or open CoolPenListenerActivity. onDestroy stops scanning and
 * removes the scan listener.
 */
package com.valrivik.yjj_tv.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newchinese.coolpensdk.listener.OnBleScanListener;
import com.newchinese.coolpensdk.listener.OnReadRssiListener;
import com.newchinese.coolpensdk.manager.BluetoothLe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：酷神笔模块
 */

public class CoolPenActivity extends BaseActivity{

    @BindView(R.id.rv_bluetooth)
    RecyclerView rvBluetooth;
    @BindView(R.id.rl_step_1)
    RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2)
    RelativeLayout rlStep2;
    @BindView(R.id.rl_bluetooth_refresh)
    RelativeLayout rlBluetoothRefresh;
    @BindView(R.id.iv_bluetooth)
    ImageView ivBluetooth;
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter;
    /**
     * Address of the row the user last tapped; it is saved into App when a connection succeeds and
     * emptied on disconnect.
     */
    String bluetoothAddress;
    private Animation refreshAnim;
    private List<BluetoothDevice> bluetoothDeviceList;
    private CustomHintDialog customHintDialog;
    /**
     * Set by the animation listener; it gates the refresh button and tells onScanCompleted whether
     * a spin needs stopping.
     */
    private boolean isAnimationStart = false;    //动画是否开始
    /**
     * Read from the "come_type" extra. When it is non-null, a successful connection just finishes
     * this screen instead of opening the listener screen.
     */
    private String comeType ;   //入口类型

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cool_pen;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        comeType = extras.getString("come_type");
        super.getBundleExtras(extras);
    }

    @Override
    protected void initViewsAndEvents() {
        requestPermissions();
        initAnimation();
        initRxBus();
        initCoolPenListener();
        initRecycleView();
    }

    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WAKE_LOCK};
        RxPermissions rxPermissions = new RxPermissions(CoolPenActivity.this);
        // RxPermissions emits true only when every requested permission is granted; any refusal
        // shows a toast and closes the screen.
        addDisposable(rxPermissions.request(permissions).subscribe(aBoolean -> {
            TLog.e(TAG,"申请酷神笔所需的相关权限=="+aBoolean);
            if (!aBoolean) {
                showToast("请在设置中打开相关权限，否则某些功能可能无法实现！");
                finish();
            }
        }));
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        //按钮旋转效果
        refreshAnim = AnimationUtils.loadAnimation(this, R.anim.bluetooth_refresh);
        refreshAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * 初始化通知
     */
    private void initRxBus() {
        // Events arrive as plain strings; they are observed on the main thread because every
        // branch touches dialogs, toasts or navigation.
        addDisposable(RxBus.get().toFlowable(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if ("COOLPEN_CONNECT_SUCCESS".equals(s)) {
                TLog.e(TAG,"RxBus接收==神笔连接成功");
                hideHintDialog();
                showSystemToast("酷神笔连接成功");
                // Storing the address makes the row click handler refuse further connections until
                // a disconnect clears it.
                App.getInstance().setCoolpenConnectedAddress(bluetoothAddress);
                if (comeType != null){
                    finish();
                }else {
                    readyGoThenKill(CoolPenListenerActivity.class);
                }
            } else if ("COOLPEN_DISCONNECT".equals(s)) {
                TLog.e(TAG,"RxBus接收==神笔断开连接");
                hideHintDialog();
                // Emptying the address here and in App lets a row tap connect again, since the
                // click handler checks App with TextUtils.isEmpty.
                bluetoothAddress ="";
                App.getInstance().setCoolpenConnectedAddress(bluetoothAddress);
                showSystemToast("酷神笔断开连接");
            } else if ("COOLPEN_CONNECT_FAILED".equals(s)) {
                TLog.e(TAG,"RxBus接收==请将蓝牙笔设置为配对状态");
                hideHintDialog();
                showSystemToast("请将酷神笔设置为配对状态");
            } else if ("COOLPEN_CONNECTING".equals(s)) {
                TLog.e(TAG,"RxBus接收==正在连接  请等待");
                // Each connecting event builds and shows a new dialog; only the most recent one is
                // kept for hideHintDialog.
                showHintDialog();
            }
        }));
    }

    @OnClick({R.id.btn_bluetooth_next, R.id.rl_bluetooth_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bluetooth_next:
                // A null default adapter means the device has no Bluetooth hardware, so step 2
                // (the device list) is shown only when one exists.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    rlStep1.setVisibility(View.GONE);
                    rlStep2.setVisibility(View.VISIBLE);
                    rlBluetoothRefresh.requestFocus();
                } else {
                    showSystemToast("本地无蓝牙模块或蓝牙不可用");
                }
                break;
            case R.id.rl_bluetooth_refresh:
                // Taps are ignored while the spin runs. onScanCompleted clears the spin, so a new
                // scan can start only after the previous one reports completion.
                if (!isAnimationStart) {
                    startRefreshAnimate();
                    // The list is emptied and redrawn before rescanning so only devices from the
                    // new scan appear.
                    bluetoothDeviceList.clear();
                    adapter.notifyDataSetChanged();
                    scan();
                }
                break;
        }
    }

    private void initRecycleView() {
        // The adapter wraps bluetoothDeviceList directly, so that list must already exist;
        // initCoolPenListener creates it and runs first.
        adapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_bluetooth, bluetoothDeviceList) {
            @Override
            protected void convert(BaseViewHolder helper, BluetoothDevice item) {
                // Devices that report no name are listed by their address instead.
                helper.setText(R.id.tv_bluetooth_name, item.getName() == null ? item.getAddress() : item.getName());
                RelativeLayout rlBluetoothContainer = helper.getView(R.id.rl_bluetooth_container);
                rlBluetoothContainer.setOnClickListener(view -> {
                    // A connection starts only when App holds no connected address; scanning is
                    // stopped before connecting.
                    if (TextUtils.isEmpty(App.getInstance().getCoolpenConnectedAddress())){
                        stopScan();
                        bluetoothAddress = item.getAddress();
                        connect(item.getAddress());
                    }else {
                        showSystemToast("酷神笔已连接!");
                    }
                });
            }
        };
        rvBluetooth.setLayoutManager(new LinearLayoutManager(mContext));
        rvBluetooth.setAdapter(adapter);
    }

    private void initCoolPenListener() {
        // Created here, before initRecycleView, because the adapter is built on this same list.
        bluetoothDeviceList = new ArrayList<>();
        BluetoothLe.getDefault().setOnBleScanListener(new OnBleScanListener() {
            @Override
            public void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // BluetoothDevice equality compares addresses, so repeated scan results for one
                // device add a single row.
                if (!bluetoothDeviceList.contains(device)){
                    TLog.e(TAG,"蓝牙设备地址=="+device.getAddress());
                    bluetoothDeviceList.add(device);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onScanCompleted() {
                TLog.e(TAG,"蓝牙扫描结束");
                if (isAnimationStart) {
                    stopRefreshAnimate();
                }
            }
        });
        // When Bluetooth hardware exists, scanning starts at once together with the spin, without
        // waiting for a refresh tap.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            enableBle();
            scan();
            startRefreshAnimate();
        }
    }
    public void enableBle() {
        TLog.e(TAG, "开启蓝牙");
        BluetoothLe.getDefault().enableBluetooth();
    }
    public void closeBle() {
        TLog.e(TAG, "关闭蓝牙");
        BluetoothLe.getDefault().disableBle();
    }

    public void scan() {
        TLog.e(TAG, "开始扫描");
        BluetoothLe.getDefault().startScan();
    }

    public void stopScan() {
        TLog.e(TAG, "停止扫描");
        BluetoothLe.getDefault().stopScan();
    }

    public void connect(String address) {
        TLog.e(TAG, "连接神笔");
        // If Bluetooth is off, this call only turns it on and does not connect, so the user has to
        // tap the row again.
        if(BluetoothLe.getDefault().isBluetoothOpen()){
            BluetoothLe.getDefault().resetRetryConfig();
            BluetoothLe.getDefault().connectBleDevice(address);
        }else{
            BluetoothLe.getDefault().enableBluetooth();
        }

    }
    public void antilost(){
        BluetoothLe.getDefault().enableAntiLost(5000, new OnReadRssiListener() {
            @Override
            public void onSuccess(int rssi) {
                Log.e("controll","检测到信号强度:"+rssi);
            }
        });
    }
    public void closeantilost(){
        BluetoothLe.getDefault().disableAntiLost();
    }
    public void clearkey(){
    }
    /**
     * 开始旋转
     */
    private void startRefreshAnimate() {
        ivBluetooth.setAnimation(refreshAnim);
        ivBluetooth.startAnimation(refreshAnim);
    }

    /**
     * 停止旋转
     */
    private void stopRefreshAnimate() {
        // Guarded because the scan can complete after the views have been unbound and the field
        // set to null.
        if (ivBluetooth != null) {
            ivBluetooth.clearAnimation();
        }
    }

    private void showHintDialog() {
        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage("正在连接 请等待...");
        builder.setImageHint(0);
        customHintDialog = builder.create();
        customHintDialog.setCancelable(false);
        customHintDialog.show();
        //设置窗体大小
        WindowManager.LayoutParams layoutParams = customHintDialog.getWindow().getAttributes();
        // Stretches the waiting dialog to the full screen size.
        layoutParams.width = mScreenWidth;
        layoutParams.height = mScreenHeight;
        customHintDialog.getWindow().setAttributes(layoutParams);
    }

    private void hideHintDialog() {
        if (customHintDialog != null) {
            customHintDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        stopScan();
        // Removes this activity from the SDK singleton so later scan callbacks do not reach a
        // destroyed screen.
        BluetoothLe.getDefault().setOnBleScanListener(null);
        super.onDestroy();
    }
}
