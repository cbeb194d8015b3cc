/*
 * Shows a running hh : mm : ss timer while a smart pen is connected, turns the pen's points into
 * strokes and hands them to a Ticked scoring engine. Pen connect, disconnect and close signals
 * arrive as String codes on RxBus and switch isPenConnected, which pauses or resumes the timer and
 * updates the status views. Pen points arrive through mPointListener, are grouped by the
 * down/move/up cycle into a StrokeBean and are passed to the engine on pen-up. Engine results come
 * back through the OnTickedListener methods, and the final list is reduced to title and answerList
 * and posted back on RxBus. onDestroy detaches both listeners and shuts down the executor.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvetra.sellib.Ticked;
import com.selvetra.sellib.entity.Question;
import com.selvetra.sellib.entity.TickedTag;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newchinese.coolpensdk.entity.NotePoint;
import com.newchinese.coolpensdk.entity.NoteStroke;
import com.newchinese.coolpensdk.listener.OnPointListener;
import com.newchinese.coolpensdk.manager.BluetoothLe;
import com.newchinese.coolpensdk.manager.DrawingboardAPI;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.PointBean;
import com.valrivik.yjj_tv.modle.bean.StrokeBean;
import com.valrivik.yjj_tv.view.custom.CustomCoolPenDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神笔监听界面(计时界面)
 */
public class CoolPenListenerActivity extends BaseActivity  implements Ticked.OnTickedListener{

    @BindView(R.id.iv_pen_status)
    ImageView ivPenStatus;
    @BindView(R.id.rl_pen_status)
    RelativeLayout rlPenStatus;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.rl_timing)
    RelativeLayout rlTiming;
    @BindView(R.id.btn_go_exercise)
    Button btnGoExercise;

    @BindView(R.id.tv_pen_status)
    TextView tvPenStatus;

    private DrawingboardAPI mAPI;
    private Ticked mTicked;
    private StrokeBean currentStroke;
    private ExecutorService mExecutor;
    /**
     * Raw list of the converted points of the stroke being drawn; replaced with a new list on
     * every pen-down and attached to currentStroke on pen-up.
     */
    private ArrayList currentPoints;
    /**
     * True between a pen-down and its pen-up, so moves and ups are only accepted inside a stroke.
     */
    private boolean mDown;
    /**
     * Starts true, so the timer counts from the first tick until a disconnect code arrives.
     */
    private boolean isPenConnected = true;
    /**
     * Elapsed connected seconds; only grows while isPenConnected is true, and keeps its value
     * across a disconnect, so the display resumes where it stopped.
     */
    private long timing = 0;  //秒


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cool_pen_listener;
    }

    @Override
    protected void initViewsAndEvents() {
        startTiming();
        initRxBus();
    }

    private void startTiming() {
        // The first tick fires one second after subscription and every tick runs on the main
        // thread, which lets calculateTime set the TextView directly.
        Disposable interval = Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (isPenConnected) {
                    // Post-increment passes the value before adding one, so the first tick shows
                    // 00 : 00 : 00 and the tenth shows 00 : 00 : 09.
                    calculateTime(timing++);
                }
            }
        });
        addDisposable(interval);
    }

    /**
     * 初始化RxBus
     */
    private void initRxBus() {
        // Every String posted on RxBus reaches this consumer; codes other than the three compared
        // below are ignored.
        Disposable subscribe = RxBus.get().toFlowable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String rxCode) throws Exception {
                        if ("COOLPEN_LISTENRE_FINISH".equals(rxCode)) {
                            TLog.e(TAG, "关闭神笔监听界面(倒计时界面)--" + rxCode);
                            finish();  //收到RxBus通知后 关闭这个界面
                        } else if ("COOLPEN_CONNECT_SUCCESS".equals(rxCode)) {
                            TLog.e(TAG, "RxBus接收==神笔连接成功");
                            isPenConnected = true;  //神笔连接成功
                            tvPenStatus.setText("连接成功");
                            ivPenStatus.setImageResource(R.drawable.icon_pen_using);
                        } else if ("COOLPEN_DISCONNECT".equals(rxCode)) {
                            TLog.e(TAG, "RxBus接收==神笔断开连接");
                            // Clearing this flag freezes the timer on its current value until a
                            // connect code sets it again.
                            isPenConnected = false;  //神笔断开连接
                            tvPenStatus.setText("连接失败");
                            ivPenStatus.setImageResource(R.drawable.icon_pen_connect_fialed);
                            //弹出提示窗
                            showReConnectDialog();
                        }
                    }
                });
        addDisposable(subscribe);
    }


    @OnClick({R.id.rl_pen_status, R.id.btn_go_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pen_status:
                // When disconnected, tapping the status area opens CoolPenActivity tagged with
                // come_type, the same route the reconnect dialog uses.
                if (isPenConnected) {
                    showSystemToast("酷神笔已连接");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("come_type", "CoolPenListener");
                    readyGo(CoolPenActivity.class, bundle);
                }
                break;
            case R.id.btn_go_exercise:
                // With the back key swallowed in onKeyDown, this button and the RxBus finish code
                // are the ways out of this screen.
                finish();
                RxBus.get().post("COOLPEN_WEB_FINISH_PAGE",null);//通知关闭网页页面
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initCoolAPI();
        // Created after initCoolAPI, but the three point handlers submit to it, so it must exist
        // before the first point arrives.
        mExecutor = Executors.newSingleThreadExecutor();
    }



    private void initCoolAPI() {
        TLog.e(TAG, "初始化CoolAPI");
        mAPI = DrawingboardAPI.getInstance();
        mAPI.init(CoolPenListenerActivity.this, "");
        mAPI.setBookSize(109f, 153f);
        mAPI.setOnPointListener(mPointListener);
        // The function given to addSalt turns a JSON String into a List of Question with Gson,
        // keeping null fields.
        mTicked = new Ticked.Builder()
                .addSalt(s -> {//可以自定义 盐(加盐)
                    return new GsonBuilder()
                    .serializeNulls()
                    .create()
                    .fromJson((String) s, new TypeToken<List<Question>>(){}.getType());//默认传这个
                }).build();//初始化 打分引擎

        //收到结果回调
        mTicked.setOnTickedLisener(this);
    }

    protected OnPointListener mPointListener = new OnPointListener() {

        @Override
        public void onStrokeCached(int pageIndex, NoteStroke stroke) {
        }

        @Override
        public void onPointCatched(int bookID, NotePoint point) {
            // Type 1 starts a stroke, 2 extends it and 3 ends it. Moves and ups with no down
            // before them are dropped.
            if(point.getPointType() == 1){
                onPointDown(point);
                mDown = true;
            }else if(mDown && point.getPointType() == 2){
                onPointMove(point);
            }else if(mDown && point.getPointType() == 3){
                onPointUp(point);
                mDown = false;
            }
        }

        @Override
        public void onPageIndexChanged(int bookID,NotePoint point) {
        }
    };


    protected void onPointDown(NotePoint point) {
        mExecutor.submit(() -> {
            return null;
        });
        currentStroke = new StrokeBean();
        currentStroke.setPageIndex(point.getPageIndex());
        // A type 1 point while already down reaches here again, which replaces the list and drops
        // the unfinished stroke's points.
        currentPoints = new ArrayList<>();
        currentPoints.add(PointBean.getTickedPoint(point));

    }

    protected void onPointMove(NotePoint point) {
        mExecutor.submit(() -> {
            return null;
        });
        currentPoints.add(PointBean.getTickedPoint(point));

    }

    protected void onPointUp(NotePoint point) {
        mExecutor.submit(() -> {
            return null;
        });
        // Only valid after a pen-down, since currentStroke and currentPoints are created there;
        // onPointCatched guards this with mDown.
        currentStroke.setPointList(currentPoints);

        // The finished stroke goes to the engine; scores come back through onTicked, onError and
        // onCompleted on this activity, registered in initCoolAPI.
        mTicked.dispose(currentStroke);
    }

    /**
     * 每道小题的分数
     */
    @Override
    public void onTicked(TickedTag data) {
        // Per-question results are only logged here; nothing is forwarded.
        String json = new GsonBuilder()
                .serializeNulls()
                .create()
                .toJson(data);
        Log.e(TAG, "每道小题=="+json);
    }

    @Override
    public void onError(String error) {
        Log.e(TAG, "酷神笔报错:" + error);
    }

    /**
     * 提交试卷
     */
    @Override
    public void onCompleted(List<TickedTag> list) {
        String json = new GsonBuilder()
                .serializeNulls()
                .create()
                .toJson(list);
        Log.e(TAG, "提交试卷=="+json);
        // Gson output is re-parsed with org.json so each object can be rebuilt with just the title
        // and answerList keys, dropping every other key.
        try {
            //重新构建json数组 , 去掉无用的key
            JSONArray jsonArray = new JSONArray(json);
            JSONArray result = new JSONArray();//新json数组
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);

                // Throws JSONException if an element lacks answerList as an array, which ends the
                // loop and skips the post below.
                JSONArray answerList = obj.getJSONArray("answerList");
                String title = obj.getString("title");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("answerList",answerList);
                jsonObject.put("title",title);

                result.put(jsonObject);
            }
            //把json包格式   返回给H5页面
            runOnUiThread(() -> {
                //Rxbus  发送通知
                RxBus.get().post("COOLPEN_H5_JS", result.toString());
            });
        } catch (JSONException e) {
            // On a parse failure the stack trace is printed and no result is sent to the page.
            e.printStackTrace();
        }

    }



    /**
     * 计时
     * @param second 秒
     */
    private void calculateTime(Long second) {
        // For 3725 seconds: hour = 1, minute = 62 % 60 = 2, second1 = 5, shown as 01 : 02 : 05.
        int hour = (int) (second/60/60);  //几个小时
        int minute = (int) ((second/60) % 60);  //几分钟
        int second1 = (int) (second%60);  //几秒
        tvTiming.setText(fillZero(hour)+" : "+fillZero(minute)+" : "+fillZero(second1));
    }
    //填充0, 时分秒个位则前面补0
    public String fillZero(int value) {
        // Pads only single digits, so 5 gives "05" while 100 hours prints as "100".
        return value<10 ? "0"+value: value+"";
    }

    /**
     * 显示提示窗(重新连接酷神笔)
     */
    private void showReConnectDialog() {
        // A new dialog is built on every disconnect code.
        CustomCoolPenDialog.Builder builder = new CustomCoolPenDialog.Builder(this);
        builder.setPositiveListener((dialogInterface, i) -> {
            //跳到神笔连接界面
            Bundle bundle = new Bundle();
            bundle.putString("come_type","CoolPenListener");
            dialogInterface.dismiss();
            readyGo(CoolPenActivity.class,bundle);

        });
        builder.setNegativeListener((dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        CustomCoolPenDialog customCoolPenDialog = builder.create();
        customCoolPenDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here means the key never reaches the default handling that would
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //屏蔽物理返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The listeners are cleared so the shared DrawingboardAPI instance and the engine no
        // longer call back into this destroyed activity.
        super.onDestroy();
        //销毁
        mAPI.setOnPointListener(null);
        mTicked.setOnTickedLisener(null);
        // shutdown stops new submissions; any pen point arriving afterwards would make submit
        // throw.
        mExecutor.shutdown();
        //让笔进入休眠状态
        BluetoothLe.getDefault().sendBleInstruct(3);
    }
}
