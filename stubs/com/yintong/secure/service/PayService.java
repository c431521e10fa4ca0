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

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PayService extends Service {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** tells the merchant's server that the order is paid, as the payment service does */
    private static void notifyMerchant(String notifyUrl, String orderNo) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(("ret_code=0000&no_order=" + URLEncoder.encode(orderNo, "UTF-8")).getBytes("UTF-8"));
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                    if (paid) {
                        notifyMerchant(order.optString("notify_url"), order.optString("no_order"));
                    }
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
