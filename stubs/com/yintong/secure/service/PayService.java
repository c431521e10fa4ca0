/*
 * Stand-in for the payment service (billing): no payment can be made here, so every order is
 * answered unpaid. Only a test's own call to setPaid(true) makes it answer paid ("0000").
 */
package com.yintong.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yintong.android.app.IPayService;
import com.yintong.android.app.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PayService extends Service {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IPayService.Stub() {
            @Override
            public String pay(String payInfo) {
                try {
                    JSONObject order = new JSONObject(payInfo);
                    JSONObject result = new JSONObject();
                    result.put("no_order", order.optString("no_order"));
                    result.put("money_order", order.optString("money_order"));
                    result.put("ret_code", paid ? "0000" : "1004");
                    result.put("ret_msg", paid ? "交易成功" : "未支付");
                    return result.toString();
                } catch (JSONException e) {
                    return "{\"ret_code\":\"1001\",\"ret_msg\":\"订单格式错误\"}";
                }
            }

            @Override
            public void registerCallback(IRemoteServiceCallback callback) {
            }

            @Override
            public void unregisterCallback(IRemoteServiceCallback callback) {
            }
        };
    }
}
