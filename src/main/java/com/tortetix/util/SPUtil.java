package com.tortetix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，没有的值为""、0或false
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Boolean and Integer keep their types. Everything else, Long included, is stored via
        // toString, and null is stored as "". Read those values back with getString; getInt on
        // them throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? "" : value.toString());
        }
        // apply updates memory at once and writes to disk asynchronously.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }
}
