/*
 * Stand-in for the data-authorisation SDK: no data source can be reached here, so a task answers
 * "not authorised" (code 0) through the callback, on the main thread. Only a test's own call to
 * setAuthorised(true) makes it answer success (code 1).
 */
package com.ralvetec.client.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralvetec.client.model.MxParam;

public class MoxieSDK {
    private static final MoxieSDK INSTANCE = new MoxieSDK();
    private static boolean authorised;

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public static void setAuthorised(boolean value) {
        authorised = value;
    }

    public void start(Activity activity, final MxParam param, final MoxieCallBack callBack) {
        final MoxieContext context = new MoxieContext(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callback(context, authorised
                        ? new MoxieCallBackData(1, param.getFunction(), "")
                        : new MoxieCallBackData(0, param.getFunction(), "not authorised"));
            }
        });
    }
}
