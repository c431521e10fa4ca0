package com.tortetix.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.bean.LoginBean;
import com.tortetix.util.MyCookieJarImpl;
import com.tortetix.util.SPUtil;
import com.tortetix.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {
    public static Context context;
    public static boolean isLogin;
    /** 当前用户，从不为null；启动时从保存的userId、token恢复 */
    public static LoginBean.UserInfo userInfo = new LoginBean().new UserInfo();
    /** 正在进行的授权步骤，0为没有 */
    public static int currentStep;
    /** 是否弹出合并的授权提示 */
    public static boolean shouldShowAuthorDialog = true;
    public static boolean isShowing;
    public static boolean isAuth;
    /** 申请借款时依次进行的授权步骤 */
    public static List<AuthorityDataBean> stepList = new ArrayList<>();
    /** 账户中心里未完成的授权步骤 */
    public static HashMap<Integer, AuthorityDataBean> stepMap = new HashMap<>();
    private static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        File dir = getExternalFilesDir(null);
        Config.filePath = (dir != null ? dir : getFilesDir()).getAbsolutePath() + File.separator;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new MyCookieJarImpl())
                .addInterceptor(new Interceptor() {
                    // 保存的userId、token随请求发送，重新登录时服务器据此识别用户
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (StringUtils.isNotEmpty(userInfo.getUserId()) && StringUtils.isNotEmpty(userInfo.getToken())) {
                            builder.header("userId", userInfo.getUserId()).header("token", userInfo.getToken());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        userInfo.setUserId(SPUtil.getString(context, "userId"));
        userInfo.setToken(SPUtil.getString(context, "token"));
    }

    /**
     * 登录认证标记：登录、注册成功为true，退出或放弃登录为false
     */
    public static void setAuth(boolean auth) {
        isAuth = auth;
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void exit() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
