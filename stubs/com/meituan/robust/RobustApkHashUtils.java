/* Stand-in for the Robust hot-fix runtime: the build writes no apk hash here, so it reads as empty. */
package com.meituan.robust;

import android.content.Context;

public class RobustApkHashUtils {

    public static String readRobustApkHash(Context context) {
        return "";
    }
}
