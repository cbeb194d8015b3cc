/*
 * Application object set up once per process. onCreate starts Fresco, Hawk, analytics and the
 * RxJava global error handler, then records every created Activity so that exitApp can finish them
 * all. It also keeps coolpenConnectedAddress in memory only, where an empty string means not
 * connected. getInstance returns null until onCreate has run.
 */
package com.valrivik.yjj_tv.constant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.utils.TLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Application: 初始化各 SDK，记录已连接的点读笔地址，管理所有 Activity 以便退出应用。
 */
public class App extends Application {
    private static App instance;

    private final List<Activity> activityList = new ArrayList<>();
    private String coolpenConnectedAddress = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls, so anything they trigger can already reach getInstance.
        instance = this;
        Fresco.initialize(this);
        // Hawk has to be initialized here before UserManager reads or writes through it.
        Hawk.init(this).build();
        // 页面统计由各页面手动调用
        MobclickAgent.openActivityDurationTrack(false);
        // 取消中的请求在 dispose 之后报的错不再抛出
        RxJavaPlugins.setErrorHandler(t -> TLog.e("App", "undeliverable: " + t));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Dropping destroyed activities keeps activityList from holding on to them.
                activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public String getCoolpenConnectedAddress() {
        return coolpenConnectedAddress;
    }

    public void setCoolpenConnectedAddress(String address) {
        coolpenConnectedAddress = address;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as not connected, so
     * setCoolpenConnectedAddress(null) also reads as disconnected.
     */
    public boolean isCoolpenConnected() {
        return !TextUtils.isEmpty(coolpenConnectedAddress);
    }

    /**
     * 退出应用: 结束所有 Activity
     */
    public void exitApp() {
        // Loops over a copy, so removals from activityList cannot disturb the iteration.
        // isFinishing skips activities that are already closing.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
