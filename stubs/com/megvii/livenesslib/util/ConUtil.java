/* Stand-in for the ID-card and liveness SDK (a device SDK): the device's licence serial. */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.provider.Settings;

public class ConUtil {

    public static String getUUIDString(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
