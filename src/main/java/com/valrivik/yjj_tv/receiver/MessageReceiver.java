/*
 * Routes push-service broadcasts by their action string, mostly logging what arrived. A custom
 * message is the one that drives the app: its JSON extra is parsed into a JPushMessageBean, and
 * its content type picks which refresh events go out on RxBus. A connection change that reports
 * connected posts all four refresh events, so each screen reloads. Registration, notification,
 * open and rich-push callbacks are only logged.
 */
package com.valrivik.yjj_tv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.modle.bean.JPushMessageBean;

public class MessageReceiver extends BroadcastReceiver {

    private static final String TAG = "MessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Everything runs inside one try whose catch ignores the exception, so null extras, a JSON
        // parse failure or a null content type end the handling without any log or event.
        try {
            Bundle bundle = intent.getExtras();
            TLog.d(TAG, "[MessageReceiver] 接收到推送消息: " + bundle.getString("cn.jpush.android.EXTRA"));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                TLog.d(TAG, "[MessageReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                TLog.d(TAG, "[MessageReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                //处理推送消息
                RxBus.get().post("JPUSH_MESSAGE_COMING");
                String json = bundle.getString("cn.jpush.android.EXTRA");
                JPushMessageBean bean = new Gson().fromJson(json, JPushMessageBean.class);
                // Content types other than "5", "6" and "8" post nothing more; a null content type
                // throws in the string switch and is swallowed by the catch.
                switch (bean.getContentType()) {
                    case "5":
                        RxBus.get().post("FRAGMENT_CLASS_SCHEDULE_REFRESH");
                        break;
                    case "6":
                        RxBus.get().post("FRAGMENT_RECOMMEND_COURSE_REFRESH");
                        RxBus.get().post("FRAGMENT_KNOWLEDGE_MAP_REFRESH");
                        break;
                    case "8":
                        RxBus.get().post("FRAGMENT_RECOMMEND_COURSE_REFRESH");
                        break;
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                TLog.d(TAG, "[MyReceiver] 接收到推送下来的通知内容:" +  bundle.getString("cn.jpush.android.EXTRA"));

                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                TLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                TLog.d(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                TLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // An absent extra reads as false, which posts no refresh.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                TLog.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                // Only a change to connected triggers the reloads; a disconnect is just logged.
                if (connected) {
                    RxBus.get().post("FRAGMENT_RECOMMEND_COURSE_REFRESH");
                    RxBus.get().post("FRAGMENT_KNOWLEDGE_MAP_REFRESH");
                    RxBus.get().post("FRAGMENT_CLASS_SCHEDULE_REFRESH");
                    RxBus.get().post("ACTIVITY_MESSAGE_RED_REFRESH");
                }
            } else {
                TLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

}
