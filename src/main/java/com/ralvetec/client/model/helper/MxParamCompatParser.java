package com.ralvetec.client.model.helper;

import android.content.Context;
import android.graphics.Color;

import com.ralvetec.client.model.MxParam;
import com.ralvetec.client.model.TitleParams;
import com.ralvetec.client.utils.ErrorHandle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼容外部传入的json string.
 */
public class MxParamCompatParser {
    private Context context;

    public MxParamCompatParser(Context context) {
        this.context = context;
    }

    /**
     * Builds an MxParam from caller JSON. A null object gives a default MxParam with no fields
     * set. The first bad value stops parsing and reports through ErrorHandle, so fields read
     * before it stay set and all later ones stay unset.
     */
    public final MxParam parse(JSONObject jsonObject) {
        final MxParam taskParam = new MxParam();
        try {
            if (jsonObject != null) {
                if (jsonObject.has("taskType")) {
                    // 任务类型
                    taskParam.setFunction(jsonObject.getString("taskType"));
                }
                if (jsonObject.has("userId")) {
                    // 用户唯一标识
                    taskParam.setUserId(jsonObject.getString("userId"));
                }
                if (jsonObject.has("apiKey")) {
                    //开发者密钥
                    taskParam.setApiKey(jsonObject.getString("apiKey"));
                }
                if (jsonObject.has("themeColor")) {
                    //主题色
                    taskParam.setThemeColor(jsonObject.getString("themeColor"));
                }
                if (jsonObject.has("quitOnLoginDone")) {
                    //登录完成后，不展示结果页
                    if (jsonObject.getBoolean("quitOnLoginDone")) {
                        taskParam.setQuitLoginDone("YES");
                    } else {
                        taskParam.setQuitLoginDone("NO");
                    }
                }
                if (jsonObject.has("quitOnFail")) {
                    //登录失败后，不展示结果页
                    if (jsonObject.getBoolean("quitOnFail")) {
                        taskParam.setQuitOnFail("YES");
                    } else {
                        taskParam.setQuitOnFail("NO");
                    }
                }
                if (jsonObject.has("cacheDisable")) {
                    //关闭sdk缓存功能
                    if (jsonObject.getBoolean("cacheDisable")) {
                        taskParam.setCacheDisable("YES");
                    } else {
                        taskParam.setCacheDisable("NO");
                    }
                }
                if (jsonObject.has("quitDisable")) {
                    //禁用回退键
                    taskParam.setQuitDisable(jsonObject.getBoolean("quitDisable"));
                }
                if (jsonObject.has("agreementUrl")) {
                    //协议地址
                    taskParam.setAgreementUrl(jsonObject.getString("agreementUrl"));
                }
                if (jsonObject.has("agreementEntryText")) {
                    //协议入口文案
                    taskParam.setAgreementEntryText(jsonObject.getString("agreementEntryText"));
                }
                if (jsonObject.has("loadingViewText")) {
                    // 加载时的等待文案
                    taskParam.setLoadingViewText(jsonObject.getString("loadingViewText"));
                }
            }
            if (jsonObject != null && jsonObject.has("loginCustom")) {
                final HashMap<String, String> loginCustom = new HashMap<String, String>();
                final JSONObject loginCustomObject = jsonObject.getJSONObject("loginCustom");
                final Iterator<String> iterator = loginCustomObject.keys();

                if (iterator != null) {
                    while (iterator.hasNext()) {
                        final String key = iterator.next();
                        // loginParams is skipped here and stored once after the loop as JSON text,
                        // so nested objects are not forced through getString.
                        if (!"loginParams".equalsIgnoreCase(key)) {
                            if ("loginType".equalsIgnoreCase(key)) {
                                // 用于加载一级页面，通常用于定制化UI
                                loginCustom.put("login_type", loginCustomObject.getString(key));
                            } else if ("loginCode".equalsIgnoreCase(key)) {
                                // 登录入口，通常用于定制化UI
                                loginCustom.put("login_code", loginCustomObject.getString(key));
                            } else if ("loginOthersHide".equalsIgnoreCase(key)) {
                                // 隐藏其他登录方式
                                loginCustom.put("login_others_hide", loginCustomObject.getString(key));
                            } else if ("editable".equalsIgnoreCase(key)) {
                                // 登录用户名Item是否为可编辑状态
                                if (loginCustomObject.getBoolean(key)) {
                                    // Booleans are stored as "YES"/"NO" strings because
                                    // loginCustom holds only strings. The quit and cache flags
                                    // above use the same convention.
                                    loginCustom.put("editable", "YES");
                                } else {
                                    loginCustom.put("editable", "NO");
                                }
                            } else {
                                //其他
                                loginCustom.put(key, loginCustomObject.getString(key));
                            }
                        }
                    }

                    // Stored under "login_params" as a serialized string. addCarrierParams parses
                    // it back into separate key/value pairs.
                    if (loginCustomObject.has("loginParams")) {
                        loginCustom.put("login_params", loginCustomObject.getJSONObject("loginParams").toString());
                    }
                    taskParam.setLoginCustom(loginCustom);
                }

            }

            // This must run after loginCustom is set, because it reads getLoginCustom(). If it ran
            // earlier it would always return at once and leave extendParams unset.
            addCarrierParams(taskParam);

            // title 配置
            if (jsonObject != null && jsonObject.has("titleParams")) {
                // This starts from the builder defaults. Only the keys present in titleParams
                // override them.
                TitleParams titleParams = new TitleParams.Builder().build();

                final JSONObject tpObj = jsonObject.getJSONObject("titleParams");
                if (tpObj.has("leftImgResId")) {
                    // getIdentifier returns 0 for a name with no drawable in this app's package.
                    // That 0 is stored as the resource id.
                    titleParams.setLeftImgResId(context.getResources().getIdentifier(tpObj.getString("leftImgResId"), "drawable", context.getPackageName()));
                }
                if (tpObj.has("rightImgResId")) {
                    titleParams.setRightImgResId(context.getResources().getIdentifier(tpObj.getString("rightImgResId"), "drawable", context.getPackageName()));
                }
                if (tpObj.has("leftImgPressedResId")) {
                    titleParams.setLeftImgPressedResId(context.getResources().getIdentifier(tpObj.getString("leftImgPressedResId"), "drawable", context.getPackageName()));
                }
                if (tpObj.has("rightImgPressedResId")) {
                    titleParams.setRightImgPressedResId(context.getResources().getIdentifier(tpObj.getString("rightImgPressedResId"), "drawable", context.getPackageName()));
                }
                if (tpObj.has("titleColor")) {
                    // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". Any other form
                    // throws and aborts the remaining parse.
                    titleParams.setTitleColor(Color.parseColor(tpObj.getString("titleColor")));
                }
                if (tpObj.has("backgroundColor")) {
                    titleParams.setBackgroundColor(Color.parseColor(tpObj.getString("backgroundColor")));
                }
                if (tpObj.has("leftText")) {
                    titleParams.setLeftText(tpObj.getString("leftText"));
                }
                if (tpObj.has("backgroundDrawable")) {
                    titleParams.setBackgroundDrawable(context.getResources().getIdentifier(tpObj.getString("backgroundDrawable"), "drawable", context.getPackageName()));
                }
                if (tpObj.has("leftTextColor")) {
                    titleParams.setLeftTextColor(Color.parseColor(tpObj.getString("leftTextColor")));
                }
                if (tpObj.has("immersedEnable")) {
                    titleParams.setImmersedEnable(tpObj.getBoolean("immersedEnable"));
                }
                taskParam.setTitleParams(titleParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, such as a wrong type, a bad color string or a missing context,
            // ends the whole parse. The partly filled object is still returned instead of null.
            ErrorHandle.handleError("传入json错误");
        }
        return taskParam;
    }

    /**
     * Only for the "carrier" function, this copies every loginCustom entry into extendParams. Keys
     * without a "carrier" prefix get "carrier_", so "login_type" becomes "carrier_login_type" and
     * "carrierX" stays as it is. Nothing is done when loginCustom was never set.
     */
    private static void addCarrierParams(final MxParam taskParam) throws JSONException {
        if (taskParam.getLoginCustom() == null) {
            return;
        }
        if ("carrier".equalsIgnoreCase(taskParam.getFunction())) {
            final HashMap<String, String> extendParams = new HashMap<String, String>();
            final HashMap<String, String> loginCustom = taskParam.getLoginCustom();
            final Set<String> loginCustomSet = loginCustom.keySet();

            for (final String key : loginCustomSet) {
                if ("login_params".equalsIgnoreCase(key)) {
                    String loginParams = loginCustom.get("login_params");

                    // Nested login parameters are flattened into the same map with the same prefix
                    // rule. A nested key that matches a top-level key after prefixing overwrites
                    // it or is overwritten, depending on iteration order.
                    final JSONObject jsonObject = new JSONObject(loginParams);
                    Iterator<String> iterator = jsonObject.keys();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            String key2 = iterator.next();
                            String actualKey = key2.startsWith("carrier") ? key2 : "carrier_" + key2;
                            extendParams.put(actualKey, jsonObject.getString(key2));
                        }
                    }
                } else {
                    String actualKey = key.startsWith("carrier") ? key : "carrier_" + key;
                    extendParams.put(actualKey, loginCustom.get(key));
                }
            }
            taskParam.setExtendParams(extendParams);
        }
    }
}
