/*
 * Runs a payment through a remote pay service bound from PayService and posts the service's result
 * string on the EventBus. Every public entry point ends in the five-argument pay. It stamps the
 * JSON order, binds the service if no binder is held, and starts a worker thread. That thread
 * waits on lock until onServiceConnected sets payService, then calls pay, unbinds and posts the
 * result. mbPaying allows only one payment at a time.
 */
package com.tortetix.ui.mainmine.repay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.yintong.android.app.IPayService;
import com.yintong.android.app.IRemoteServiceCallback;
import com.yintong.secure.service.PayService;
import com.tortetix.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {
    static final String TAG = "MobileSecurePayer";
    /**
     * Monitor shared by two sides: the worker thread waits on it while payService is null, and
     * onServiceConnected sets payService and calls notify under it.
     */
    Integer lock = Integer.valueOf(0);

    IPayService payService = null;
    /**
     * True from the start of pay until its worker thread finishes or fails; while it is true, pay
     * returns false at once.
     */
    boolean mbPaying = false;
    Activity mActivity = null;


    public MobileSecurePayer() {
    }

    /**
     * None of the wrappers use the Handler and myWhat arguments; they differ only in the product
     * code and the sign flag they pass.
     */
    public boolean payPreAuth(String strOrderInfo, final Handler callback,
                              int myWhat, Activity activity, boolean isTest) {
        return pay(strOrderInfo, activity, "2", false, isTest);
    }

    public boolean payRepaySign(String strOrderInfo, final Handler callback,
                                int myWhat, Activity activity, boolean isTest) {
        return pay(strOrderInfo, activity, "6", true, isTest);
    }

    public boolean paySign(String strOrderInfo, final Handler callback, int myWhat,
                           Activity activity, boolean isTest) {
        return pay(strOrderInfo, activity, "1", true, isTest);
    }

    public boolean payAuth(String strOrderInfo, Activity activity, boolean isTest) {
        return pay(strOrderInfo, activity, "1", false, isTest);
    }

    public boolean pay(String strOrderInfo, Activity activity, boolean isTest) {
        return pay(strOrderInfo, activity, "0", false, isTest);
    }

    public boolean payRepayment(String strOrderInfo, final Handler callback,
                                int myWhat, Activity activity, boolean isTest) {
        return pay(strOrderInfo, activity, "6", false, isTest);
    }

    /**
     * Returns true once the worker thread has started, not when the payment succeeds; the outcome
     * arrives later as a String event.
     */
    public boolean pay(String strOrderInfo, Activity activity, String product,
                       boolean is_sign, boolean is_test) {

        if (mbPaying) {
            return false;
        }

        mbPaying = true;

        // Each step parses the current text again, so a JSONException keeps the last good string.
        // For example, an order that is not JSON is sent unchanged, without test_mode, sign_mode
        // or pay_product.
        String tmp = strOrderInfo;
        try {
            if (is_test) {
                JSONObject json = new JSONObject(tmp);
                json.put("test_mode", "1");
                tmp = json.toString();
            }
            if (is_sign) {
                JSONObject json = new JSONObject(tmp);
                json.put("sign_mode", "1");
                tmp = json.toString();
            }
            JSONObject json = new JSONObject(tmp);
            json.put("pay_product", product);
            tmp = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String payinfo = tmp;
        mActivity = activity;
        // A service that is already connected is reused, so no bind is issued and the worker
        // thread does not wait.
        if (payService == null) {
            mActivity.getApplicationContext().bindService(new Intent(activity, PayService.class), mSecurePayConnection, Context.BIND_AUTO_CREATE);
        }

        new Thread(new Runnable() {
            public void run() {
                try {
                    // wait until the pay service is connected
                    synchronized (lock) {
                        // The null check runs under the same lock that onServiceConnected uses, so
                        // a connection made before the wait is seen, and a later notify reaches
                        // the waiting thread.
                        if (payService == null)
                            lock.wait();
                    }

                    payService.registerCallback(mCallback);
                    String strRet = payService.pay(payinfo);
                    LogUtils.i("devuser", "支付结果:" + strRet);
                    mbPaying = false;

                    payService.unregisterCallback(mCallback);
                    mActivity.getApplicationContext().unbindService(mSecurePayConnection);
                    EventBus.getDefault().post(strRet);
                } catch (Exception e) {
                    LogUtils.i("devuser", "连连支付异常");
                    e.printStackTrace();
                    // On any failure, including a RemoteException, the busy flag is reset so a
                    // later pay can start; no event is posted.
                    mbPaying = false;
                }
            }
        }).start();
        return true;
    }


    private ServiceConnection mSecurePayConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder ibinder) {
            try {
                synchronized (lock) {
                    payService = IPayService.Stub.asInterface(ibinder);
                    lock.notify();
                }
            } catch (Exception e) {
                Log.d(TAG, e.getLocalizedMessage());
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Only the reference is dropped; the next pay call sees null and binds again.
            payService = null;
        }
    };


    /**
     * Handed to the service while a payment runs: it never hides the loading screen, ignores
     * payEnd, and opens the activities the service asks for.
     */
    private IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {
        public boolean isHideLoadingScreen() throws RemoteException {
            return false;
        }

        public void payEnd(boolean result, String info) throws RemoteException {
        }

        public void startActivity(String packageName, String className,
                                  int iCallingPid, Bundle bundle) throws RemoteException {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);

            // A null bundle is replaced so that CallingPid can always be added.
            if (bundle == null) {
                bundle = new Bundle();
            }

            try {
                bundle.putInt("CallingPid", iCallingPid);
                intent.putExtras(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Uses an explicit component built from the service's package and class names, started
            // from mActivity, which is the activity of the most recent pay call.
            intent.setClassName(packageName, className);
            mActivity.startActivity(intent);
        }
    };

}
