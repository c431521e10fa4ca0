package com.tortetix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tortetix.application.MyApplication;
import com.tortetix.ui.other.login.LoginActivity;

/**
 * 页面跳转工具，数据放在extra "data"里
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Both overloads store under "data", so the receiving activity must read it with the matching
     * type.
     */
    public static void startActivityForData(Context context, Class<?> cls, String data) {
        context.startActivity(new Intent(context, cls).putExtra("data", data));
    }

    public static void startActivityForData(Context context, Class<?> cls, int data) {
        context.startActivity(new Intent(context, cls).putExtra("data", data));
    }

    /**
     * 未登录时打开登录页
     */
    public static boolean checkLogin(Context context) {
        // Opens the login page but still returns false, so the caller must stop.
        if (!MyApplication.isLogin) {
            startActivity(context, LoginActivity.class);
        }
        return MyApplication.isLogin;
    }

    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // startActivity throws when no app handles market links, and the toast replaces the crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "没有找到应用市场");
        }
    }
}
