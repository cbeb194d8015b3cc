/*
 * Holds the methods that page JavaScript can call, each marked @JavascriptInterface, and all of
 * them act on the Activity passed to the constructor. Some return data to the script: the
 * signed-in user as Gson JSON, or a layout scale factor for the current display. Others show a
 * toast, finish the activity, or start another screen and pass data in Intent extras.
 * goToBluepenResultPage posts an RxBus event instead of starting a screen.
 */
package com.valrivik.yjj_tv.view.inf;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.constant.App;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.view.activity.CoolPenActivity;
import com.valrivik.yjj_tv.view.activity.CoolPenListenerActivity;
import com.valrivik.yjj_tv.view.activity.VideoActivity;
import com.valrivik.yjj_tv.view.activity.WebActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AndroidInterface {

    private static final String TAG = AndroidInterface.class.getName();

    private Activity activity;

    private Intent mIntent;

    public AndroidInterface(Activity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void jsShowToast(final String toast){
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void startWebActivity(String url) {
        TLog.e(TAG, "startWebActivity  == ");
        Intent intent = new Intent(activity,WebActivity.class);
        // The target screen receives the address under the key web_url.
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goBackEvent() {
        activity.finish();
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Gson turns a null user into the string "null", and the script receives that string.
        UserInfoEntity.UserinfoBean user = UserManager.getInstance().getUserInfo();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        TLog.d(TAG, "getUserInfo(): " + json);
        return json;
    }

    @JavascriptInterface
    public float getScreenProportion(){
        // Stays 1.0 for any width other than 1920 or 1280, and for any other density. The table
        // equals 160/dpi × width/1920. For example, 1280 px at DENSITY_HIGH (240) gives 160/240 ×
        // 1280/1920 = 2/3 × 2/3 = 4/9.
        float proportion = 1.0f;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        int screenWidth = dm.widthPixels;
        if (screenWidth == 1920) {
            if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                proportion = 1.0f;
            } else if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
                proportion = 2 / 3f;
            } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                proportion = 0.5f;
            }
        } else if (screenWidth == 1280) {
            if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                proportion = 2 / 3f;
            } else if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
                proportion = 4 / 9f;
            } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                proportion = 1 / 3f;
            }
        }
        Log.e(TAG, "屏幕宽度=="+screenWidth+",屏幕DPI=="+densityDpi+",比率=="+proportion);
        return proportion;
    }

    @JavascriptInterface
    public void startDifficultyActivity(String json){
        TLog.e(TAG, "难点攻克=="+json);
        // The TypeToken keeps the generic element type, so Gson builds DifficultyKnowledgeBean
        // objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<DifficultyKnowledgeBean>>() {}.getType();
        ArrayList<DifficultyKnowledgeBean> data = new Gson().fromJson(json, listType);
        // Gson returns null for null or empty input, which leads to the error toast. Malformed
        // JSON makes fromJson throw JsonSyntaxException before this check is reached.
        if(data!=null){
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.putExtra("course_type", 2);
            // The list can go into the Intent only because DifficultyKnowledgeBean is Parcelable.
            intent.putParcelableArrayListExtra("difficulty_point", data);
            activity.startActivity(intent);
        }else {
            Toast.makeText(activity, "难点攻克json出错!", Toast.LENGTH_SHORT).show();
        }

    }

    @JavascriptInterface
    public void connectBluePen(String json){
        Intent intent;
        // If a pen is already connected, the listener screen opens directly. Otherwise the
        // connection screen opens with closeStatu set to false.
        if (App.getInstance().isCoolpenConnected()){
            intent = new Intent(activity, CoolPenListenerActivity.class);
        } else {
            intent = new Intent(activity, CoolPenActivity.class);
            intent.putExtra("closeStatu", false);
        }
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goToBluepenResultPage(int status, String url){
        Log.d(TAG, "goToBluepenResultPage: "+ status+"  -  "+url);
        // Only status 1 posts the url under the COOLPEN_FINISH_PAGE tag; any other status is only
        // logged.
        if (status==1)
            RxBus.get().post("COOLPEN_FINISH_PAGE", url);
    }

}
