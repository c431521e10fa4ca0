/*
 * Stand-in for the data-authorisation SDK: no data source can be reached here, so a task answers
 * "not authorised" (code 0) through the callback, on the main thread. Only a test's own call to
 * setAuthorised(true) makes it answer success (code 1); then, as the data service's server does, it
 * first tells the lender's notify address which user finished which function.
 */
package com.ralvetec.client.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralvetec.client.model.MxParam;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MoxieSDK {
    private static final MoxieSDK INSTANCE = new MoxieSDK();
    private static boolean authorised;
    private static String notifyUrl;

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public static void setAuthorised(boolean value) {
        authorised = value;
    }

    /** the lender's address for finished tasks, as the lender sets it up with the data service */
    public static void setNotifyUrl(String url) {
        notifyUrl = url;
    }

    /** tells the lender's server that the user finished the function, as the data service does */
    private static void notifyLender(MxParam param) {
        FormBody report = new FormBody.Builder().add("user_id", param.getUserId()).add("function", param.getFunction()).build();
        try {
            new OkHttpClient().newCall(new Request.Builder().url(notifyUrl).post(report).build()).execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start(Activity activity, final MxParam param, final MoxieCallBack callBack) {
        final MoxieContext context = new MoxieContext(activity);
        final boolean done = authorised;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    notifyLender(param);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callback(context, done
                                ? new MoxieCallBackData(1, param.getFunction(), "")
                                : new MoxieCallBackData(0, param.getFunction(), "not authorised"));
                    }
                });
            }
        }).start();
    }
}
