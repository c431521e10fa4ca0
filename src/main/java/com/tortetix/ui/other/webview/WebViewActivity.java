/*
 * Shows web content in this screen's WebView, chosen by the launching intent: a page fetched by
 * POST and loaded as HTML, a URL fetched from the auth endpoint in initZmxy, or a URL loaded
 * directly, with a ".pdf" address handed to another app instead. Before a page loads, initSetting
 * configures the WebView: JavaScript, a download listener, a client that sends tel: and other-host
 * links to other apps, a chrome client that tracks titles, progress and file choosers, and a
 * JavaScript bridge object. The url field is shared state: baseInit or the auth response sets it,
 * and it then decides the cookie target, the same-host routing of links, and when back navigation
 * closes the screen. titleList mirrors received page titles so going back can restore the previous
 * one. Each method first offers its call to PatchProxy, which may run a replacement body and skip
 * the shown one.
 */
package com.tortetix.ui.other.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.application.Config;
import com.tortetix.application.JsToWebview;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.ZmxyBean;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class WebViewActivity extends BaseActivity {
    /**
     * Consulted, together with each method's own number, by every PatchProxy.isSupport check in
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the multi-file chooser whose callback takes a Uri array; onActivityResult
     * branches on it.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code for the single-Uri, image-only chooser served by openFileChooser.
     */
    private static final int FILECHOOSER_RESULTCODE4 = 2;
    @BindView(R.id.tbswebview)
    WebView wv;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Progress bar owned by the base layout; shown when a page starts, filled by onProgressChanged
     * and hidden when the page finishes.
     */
    private ProgressBar pb;
    /**
     * Stack of shortened page titles: onReceivedTitle pushes and the two back handlers pop.
     */
    private ArrayList<String> titleList;
    /**
     * Start address; also compared with the WebView's current URL to decide whether going back
     * should close the screen instead.
     */
    private String url;
    private String title;
    /**
     * Pending answer for onShowFileChooser; kept until onActivityResult delivers the picked file
     * or null.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    private ValueCallback<Uri> mUploadMessage4;
    /**
     * When true, the header back button always closes the screen; the hardware back key ignores
     * it.
     */
    private boolean isOneKeyFinish;
    private boolean isZMAuth;
    /**
     * When true at onStart while the user is logged in, the page reloads and the flag is cleared.
     */
    public boolean isLeave = false;

    private boolean isFromAccountCenter;//判断是否是从账户中心过来的

    /**
     * 借款 borrowId
     */
    private String borrowId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void baseInit() {
        // If PatchProxy reports a replacement for method 868 it runs instead and the body below is
        // skipped; every method in this class opens with the same guard under its own number.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 868, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 868, new Class[0], Void.TYPE);
            return;
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the keyboard hidden at start and resizes the window when it opens, so inputs in
        // the page stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        // The "data" extra holds the address and may be absent; loadUrl turns null into an empty
        // string.
        url = intent.getStringExtra("data");
        isOneKeyFinish = intent.getBooleanExtra("isOneKeyFinish", false);
        title = intent.getStringExtra("title");
        isZMAuth = intent.getBooleanExtra("zmauth", false);
        boolean postUrl = intent.getBooleanExtra("post", false);
        borrowId = intent.getStringExtra("borrowId");
        // A non-empty title from the intent stays fixed, because onReceivedTitle only changes the
        // title bar when this field is empty.
        getBaseLayout().setTitle(StringUtils.isEmpty(title) ? "" : title);
        pb = getBaseLayout().getProgressBar();
        titleList = new ArrayList<>();
        // The auth path wins over the POST path: with both "zmauth" and "post" true, only initZmxy
        // runs.
        if (isZMAuth) {
            // Defaults to true when the extra is missing; it is read before loading so
            // getHtmlObject, built inside initSetting, passes it to the bridge. The other two
            // paths leave it false.
            isFromAccountCenter = intent.getBooleanExtra("fromAccountCenter", true);
            initZmxy();
        } else if (postUrl) {
            // The WebView is configured before the POST is sent; the plain path gets the same
            // setup inside loadUrl.
            initSetting();
            postUrl(url);
        } else {
            loadUrl();
        }
    }

    /**
     * 以 post 方式请求网页，并把返回的 html 加载到 WebView
     *
     * @param postUrl 请求地址
     */
    public void postUrl(String postUrl) {
        if (PatchProxy.isSupport(new Object[]{postUrl}, this, changeQuickRedirect, false, 869, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{postUrl}, this, changeQuickRedirect, false, 869, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Tagged with the class's simple name so onDestroy can cancel it; borrowId comes from the
        // intent and may be null.
        OkHttpUtils.post().url(postUrl)
                .tag(getClass().getSimpleName())
                .addParams("borrowId", borrowId)
                .build().execute(new HttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBefore(Request request, int id) {
                if (PatchProxy.isSupport(new Object[]{request, new Integer(id)}, this, changeQuickRedirect, false, 857, new Class[]{Request.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request, new Integer(id)}, this, changeQuickRedirect, false, 857, new Class[]{Request.class, Integer.TYPE}, Void.TYPE);
                } else {
                    super.onBefore(request, id);
                    showLoadingDialog();
                }
            }

            @Override
            public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
                if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 858, new Class[]{Response.class, Integer.TYPE}, BaseBean.class)) {
                    return (BaseBean) PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 858, new Class[]{Response.class, Integer.TYPE}, BaseBean.class);
                } else {
                    // The whole body is read on the callback's thread, but the WebView may only be
                    // touched on the UI thread, hence the posted TimerTask, which serves here only
                    // as a Runnable.
                    String html = response.body().string();
                    runOnUiThread(new TimerTask() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 856, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 856, new Class[0], Void.TYPE);
                            } else {
                                // Using the POST address as base URL makes relative links and
                                // resources in the returned HTML resolve against that site.
                                wv.loadDataWithBaseURL(postUrl, html, "text/html", "UTF-8", null);//这种写法可以正确解码
                            }
                        }
                    });
                    dissMissLoadingDialog();
                    // An empty bean is returned because the page is already handed to the WebView;
                    // onSuccess therefore has nothing to do.
                    return new BaseBean();
                }
            }

            @Override
            public void onFail(Call call, Exception e, int id) {
                dissMissLoadingDialog();
                ToastUtils.showNetErrorToast(getContext());
                // On failure the no-data view replaces the WebView; its button calls onClick,
                // which reloads.
                llNodata.setVisibility(View.VISIBLE);
                wv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseBean response, int id) {

            }
        });
    }

    private void initZmxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 870, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 870, new Class[0], Void.TYPE);
            return;
        }
        LogUtils.i("devuser", "芝麻信用授权");
        // Sent with no parameters and the same tag as postUrl, so onDestroy cancels it too.
        OkHttpUtils.post().url("https://api.example/app/v1/auth/zmxyAuth/zhimaAuthInfo")
                .tag(getClass().getSimpleName())
                .build()
                .execute(new HttpCallback<ZmxyBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ZmxyBean response, int id) {
                        if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 859, new Class[]{ZmxyBean.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 859, new Class[]{ZmxyBean.class, Integer.TYPE}, Void.TYPE);
                        } else if (response.code == 1) {
                            url = response.object.url;
                            loadUrl();
                        } else {
                            llNodata.setVisibility(View.VISIBLE);
                            wv.setVisibility(View.GONE);
                            ToastUtils.showToast(getContext(), response.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 860, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 860, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            ToastUtils.showNetErrorToast(getContext());
                            llNodata.setVisibility(View.VISIBLE);
                            wv.setVisibility(View.GONE);
                        }
                    }
                });
    }


    private void loadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 871, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 871, new Class[0], Void.TYPE);
            return;
        }
        if (url == null)
            url = "";
        // The suffix check is case-sensitive, so "doc.PDF" is loaded in the WebView. For a match
        // another app is asked to open it; if starting it throws, the exception is caught before
        // finish, so the screen stays open with nothing loaded.
        if (url.endsWith(".pdf")) {
            try {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (TextUtils.isEmpty(url) || !url.contains("http")) {
                url = "http://" + url;
            }
            initSetting();
            wv.loadUrl(url);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 872, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 872, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Cookies are rewritten on each start, so a session changed while this screen was hidden
        // reaches the page.
        setCookie(url);
        if (wv != null && MyApplication.isLogin && isLeave) {
            wv.reload(); // 从登录界面回来之后刷新一下h5，防止h5还是未登录状态
            isLeave = false;
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 873, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 873, new Class[0], Void.TYPE);
            return;
        }
        WebSettings webSettings = wv.getSettings();
        // Focus lets inputs in the page receive the keyboard.
        wv.requestFocus();
        // Enable Javascript
        webSettings.setJavaScriptEnabled(true);
        // Use WideViewport and Zoom out if there is no viewport defined
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Enable pinch to zoom without the zoom buttons
        webSettings.setBuiltInZoomControls(true);
        // Hide the zoom controls
        webSettings.setDisplayZoomControls(false);
        // Pages are decoded as UTF-8 by default, never served from cache, and may use DOM storage
        // and web databases.
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The session cookie is set for the start address before the first load.
        setCookie(url);
        // Downloads are never fetched in-app; the link goes to whatever app handles ACTION_VIEW
        // for it.
        wv.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (PatchProxy.isSupport(new Object[]{url1, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 881, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url1, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 881, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE);
            } else {
                Uri uri = Uri.parse(url1);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 861, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 861, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Only pages of the site this screen opened load here, with the bridge; pages of
                    // other sites open in the browser.
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost())) {
                        view.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 862, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 862, new Class[]{WebView.class, String.class}, Void.TYPE);
                } else {
                    super.onPageFinished(view, url);
                    // Hides the bar once loading ends, whatever the final progress.
                    pb.setVisibility(View.GONE);
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 863, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 863, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (PatchProxy.isSupport(new Object[]{view, title}, this, changeQuickRedirect, false, 864, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, title}, this, changeQuickRedirect, false, 864, new Class[]{WebView.class, String.class}, Void.TYPE);
                } else {
                    super.onReceivedTitle(view, title);
                    // Runs only when the intent gave no title. A received title containing "404"
                    // swaps in the no-data view; any other one shows the WebView again.
                    if (!StringUtils.isNotEmpty(WebViewActivity.this.title)) {
                        try {
                            if (title.contains("404")) {
                                llNodata.setVisibility(View.VISIBLE);
                                wv.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                wv.setVisibility(View.VISIBLE);
                                // Titles longer than 13 characters are cut to their first 13 plus
                                // "...", so a 20-character title shows as 16 characters. Every
                                // received title is pushed, so repeated loads of one page push
                                // duplicates.
                                if (title.length() > 13) {
                                    titleList.add(title.substring(0, 13) + "...");
                                    getBaseLayout().setTitle(title.substring(0, 13) + "...");
                                } else {
                                    titleList.add(title);
                                    getBaseLayout().setTitle(title);
                                }
                            }

                        } catch (Exception e) {
                            // Also catches a null title, which would fail at contains.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (PatchProxy.isSupport(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 865, new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 865, new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, Boolean.TYPE);
                } else {
                    // The callback is stored for onActivityResult; returning true tells the
                    // WebView that the answer will come later.
                    mUploadMessage = filePathCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    // set single file type, e.g. only image by using "image/*"
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                    return true;
                }
            }

            // Carries no @Override because WebChromeClient exposes no such public method; it takes
            // a single-Uri callback and limits the picker to images.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (PatchProxy.isSupport(new Object[]{valueCallback, acceptType, capture}, this, changeQuickRedirect, false, 866, new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{valueCallback, acceptType, capture}, this, changeQuickRedirect, false, 866, new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE);
                } else {
                    mUploadMessage4 = valueCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");

                    startActivityForResult(Intent.createChooser(i, "File Chooser"),
                            FILECHOOSER_RESULTCODE4);

                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 867, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 867, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // WebView progress runs from 0 to 100 and goes straight to the bar.
                    pb.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }

            }
        });
        // Page JavaScript reaches the bridge under the name "youdai"; a new bridge object is made
        // on each call of this method.
        wv.addJavascriptInterface(getHtmlObject(), "youdai");
        // Clearing the cache, disk files included, together with LOAD_NO_CACHE makes each load
        // fetch fresh content.
        wv.clearCache(true);
    }

    private Object getHtmlObject() {
        // The bridge receives the activity, the WebView and the isFromAccountCenter value current
        // at this moment.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 874, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 874, new Class[0], Object.class) : new JsToWebview(this, wv, isFromAccountCenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 875, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 875, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // On a cancel, both pending callbacks receive null whatever the request code, so the page
        // learns nothing was picked.
        if (resultCode == RESULT_CANCELED && mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        if (resultCode == RESULT_CANCELED && mUploadMessage4 != null) {
            mUploadMessage4.onReceiveValue(null);
        }
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Returns early when nothing is pending or the result carries no intent, as is usual
            // after a cancel.
            if (null == mUploadMessage || null == intent)
                return;
            // The callback always gets a one-element array; when the result is not OK but an
            // intent came back, that element is null.
            Uri result = (null != intent && resultCode == RESULT_OK) ? intent.getData() : null;
            Uri[] uris = new Uri[]{result};
            mUploadMessage.onReceiveValue(uris);
            // Cleared so a later result cannot answer the same chooser twice.
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE4) {
            if (null == mUploadMessage4 || null == intent)
                return;
            Uri result = (null != intent && resultCode == RESULT_OK) ? intent.getData() : null;
            mUploadMessage4.onReceiveValue(result);
            mUploadMessage4 = null;
        }
    }

    private void setCookie(String url1) {
        if (PatchProxy.isSupport(new Object[]{url1}, this, changeQuickRedirect, false, 876, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url1}, this, changeQuickRedirect, false, 876, new Class[]{String.class}, Void.TYPE);
        } else {
            try {
                // createInstance must run before getInstance().sync() below.
                CookieSyncManager.createInstance(getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // All existing cookies are removed first, so afterwards the WebView holds only the
                // session cookie built from Config.
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                // Produces "JSESSIONID=<sessionId>;domain=<domain>;path=<path>", set for the
                // address passed in.
                String cookieStr = String.format("JSESSIONID=%s", Config.sessionId)
                        + String.format(";domain=%s", Config.domain)
                        + String.format(";path=%s", Config.path);
                cookieManager.setCookie(url1, cookieStr);
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                // Failures are only logged; loading continues without the cookie.
                LogUtils.e("Nat: webView.syncCookie failed", e.toString());
            }
        }

    }

    @Override
    public void handleHeaderEventleft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 877, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 877, new Class[0], Void.TYPE);
            return;
        }
        // With history to go back to and isOneKeyFinish false, the screen goes back one page,
        // unless the current page is the start address, in which case it closes. Without history,
        // or with isOneKeyFinish set, it closes.
        if (wv.canGoBack() && !isOneKeyFinish) {
            if (url.equals(wv.getUrl())) {
                finish();
            } else {
                wv.goBack();
                // Pops the current title and shows the one below: with titles [A, B, C], C is
                // removed and B shown. A single entry is never removed.
                if (titleList != null && titleList.size() > 1) {
                    titleList.remove(titleList.size() - 1);
                    setTitle(titleList.get(titleList.size() - 1));
                }

            }

        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 878, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 878, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
            if (url.equals(wv.getUrl())) {
                finish();
            } else {
                wv.goBack();
                if (titleList != null && titleList.size() > 1) {
                    titleList.remove(titleList.size() - 1);
                    setTitle(titleList.get(titleList.size() - 1));
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btnerror})
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 879, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 879, new Class[0], Void.TYPE);
        } else {
            // The retry button reloads the WebView; the WebView is shown again only when
            // onReceivedTitle gets a title without "404" and no fixed title was given.
            wv.reload();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 880, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 880, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Cancels requests still in flight from postUrl and initZmxy, which share this tag.
            OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        }
    }
}
