package com.tortetix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.tortetix.application.MyApplication;

/**
 * 应用与设备信息
 */
public class AppInfoUtil {

    public static int dip2px(Context context, float dpValue) {
        return MyUtil.dip2px(context, dpValue);
    }

    public static String getVersionCode(Context context) {
        return MyUtil.getVersionCode(context);
    }

    public static String getIMEI(Context context) {
        // Returns Settings.Secure.ANDROID_ID, not an IMEI, and "" when it is null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUmengChannel(Context context) {
        // Returns "" when the meta-data or the UMENG_CHANNEL key is missing, or when the package
        // lookup fails.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 当前用户的手势密码，与LockPresenter保存的相同
     */
    public static String getHandPassWord(Context context) {
        // The key is per user ("PWD" + userId), so accounts do not share a gesture. Requires
        // MyApplication.userInfo to be non-null.
        return SPUtil.getString(context, "PWD" + MyApplication.userInfo.getUserId());
    }

    public static boolean isToogleHandPassWord(Context context) {
        // False when never set for this user.
        return SPUtil.getBoolean(context, "ISTOGGLEPWD" + MyApplication.userInfo.getUserId());
    }
}
