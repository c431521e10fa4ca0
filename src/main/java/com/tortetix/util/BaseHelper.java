package com.tortetix.util;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 支付报文与JSON互转
 */
public class BaseHelper {

    public static String toJSONString(Object obj) {
        // Uses default Gson, so null fields are left out of the JSON.
        return new Gson().toJson(obj);
    }

    /**
     * 解析失败时返回空的JSONObject
     */
    public static JSONObject string2JSON(String str) {
        try {
            // Null or malformed input, including a null string, yields an empty JSONObject instead
            // of an exception.
            return new JSONObject(str);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
