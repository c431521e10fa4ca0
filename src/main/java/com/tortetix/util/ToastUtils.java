package com.tortetix.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        // Uses the application context so the toast does not hold the Activity. Must be called on
        // a thread with a Looper.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNetErrorToast(Context context) {
        showToast(context, "网络连接失败，请检查网络");
    }
}
