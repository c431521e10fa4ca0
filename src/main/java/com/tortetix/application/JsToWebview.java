package com.tortetix.application;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.ActivityUtils;

/**
 * 网页里的js对象"youdai"：授权完成后进入下一步，需要登录时打开登录页，返回后刷新网页
 */
public class JsToWebview {
    private final WebViewActivity activity;
    private final WebView webView;
    private final boolean isFromAccountCenter;

    public JsToWebview(WebViewActivity activity, WebView webView, boolean isFromAccountCenter) {
        this.activity = activity;
        this.webView = webView;
        this.isFromAccountCenter = isFromAccountCenter;
    }

    /**
     * 网页授权成功
     */
    @JavascriptInterface
    public void authSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AuthorityManager.addAuthoredIndex();
                if (isFromAccountCenter) {
                    AccountCenterAuthorityUtil.removeCurrentStep();
                    activity.finish();
                } else {
                    AuthorityManager.startNextStep(activity);
                }
            }
        });
    }

    /**
     * 网页需要登录
     */
    @JavascriptInterface
    public void toLogin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.isLeave = true;
                ActivityUtils.startActivity(activity, LoginActivity.class);
            }
        });
    }
}
