/*
 * Keeps the logged-in accounts as one list in Hawk, with the current user first, and reads it
 * again on every call. addUserToDB moves an account to the front and replaces any entry with the
 * same openId. delUser removes it. The current user's openId also serves as the JPush alias.
 */
package com.valrivik.yjj_tv.constant;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 账号管理: 已登录的账号保存在 Hawk 中，第一个是当前用户。
 * 每次都从存储读取，所以 new UserManager() 与 getInstance() 看到的是同一个用户。
 */
public class UserManager {
    private static final String KEY_USER_LIST = "user_list";
    private static final int JPUSH_SEQUENCE = 1;
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public List<UserInfoEntity.UserinfoBean> getUserList() {
        List<UserInfoEntity.UserinfoBean> list = Hawk.get(KEY_USER_LIST);
        // With no stored list, a new empty ArrayList is returned for the caller to fill and save.
        return list == null ? new ArrayList<>() : list;
    }

    /** 当前用户，没有登录时为 null */
    public UserInfoEntity.UserinfoBean getUserInfo() {
        List<UserInfoEntity.UserinfoBean> list = getUserList();
        return list.isEmpty() ? null : list.get(0);
    }

    /** 当前用户的 openId，没有登录时为 null */
    public String getOpenId() {
        UserInfoEntity.UserinfoBean user = getUserInfo();
        return user == null ? null : user.getOpenId();
    }

    /** 保存账号并设为当前用户 */
    public void addUserToDB(UserInfoEntity.UserinfoBean user) {
        List<UserInfoEntity.UserinfoBean> list = getUserList();
        // Removing first keeps openIds unique. Adding A, then B, then A again stores [A, B].
        removeByOpenId(list, user.getOpenId());
        list.add(0, user);
        Hawk.put(KEY_USER_LIST, list);
    }

    public void delUser(UserInfoEntity.UserinfoBean user, Context context) {
        List<UserInfoEntity.UserinfoBean> list = getUserList();
        removeByOpenId(list, user.getOpenId());
        Hawk.put(KEY_USER_LIST, list);
    }

    /** 以当前用户的 openId 作为推送别名 */
    public void registUserJPushAlias(Context context) {
        // With no user logged in, getOpenId is null, and that null is passed straight to setAlias.
        JPushInterface.setAlias(context, JPUSH_SEQUENCE, getOpenId());
    }

    public void deleteUserJPushAlias(Context context) {
        JPushInterface.deleteAlias(context, JPUSH_SEQUENCE);
    }

    private static void removeByOpenId(List<UserInfoEntity.UserinfoBean> list, String openId) {
        for (int i = list.size() - 1; i >= 0; i--) {
            // The null check skips entries without an openId, so they are never removed. A null
            // openId argument matches nothing.
            if (list.get(i).getOpenId() != null && list.get(i).getOpenId().equals(openId)) {
                list.remove(i);
            }
        }
    }
}
