/*
 * Drives the splash screen: it re-validates a saved login with the server, fetches start-page
 * image info, clears login state when that check fails, and moves on to the main screen. postLogin
 * sends a request only when the in-memory user already has both an id and a token. A good reply
 * replaces the global user and stores the new id and token; a rejected or failed reply falls
 * through to makeNoLogin. getStartPage serializes the fetched page to JSON and stores and shows it
 * only when it differs from startPageInfo. Every method first lets the Robust PatchProxy forward
 * the call to a loaded patch.
 */
package com.tortetix.ui.other.splash;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.LoginBean;
import com.tortetix.bean.StartPageBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 闪屏页Presenter
 */
public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
    /**
     * Patch hook read by PatchProxy; a loaded patch can point it at replacement code for this
     * class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private StartPageBean startPage;
    /**
     * Last known start-page JSON; getStartPage does nothing when the fresh reply serializes to
     * exactly this string.
     */
    private String startPageInfo;

    @Override
    public void postLogin() {
        // If a patch redirects this method, the call is forwarded and the body below is skipped;
        // the same guard opens every method in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 849, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 849, new Class[0], Void.TYPE);
            return;
        }
        // MyApplication.userInfo must already be set. With an empty id or an empty token, no
        // request is sent and the current login flags are left as they are.
        LoginBean.UserInfo user = MyApplication.userInfo;
        if (!TextUtils.isEmpty(user.getUserId()) && !TextUtils.isEmpty(user.getToken())) {
            // The request is tagged with the presenter's tag, so OkHttpUtils can cancel it by that
            // tag.
            OkHttpUtils.post()
                    .tag(getTag())
                    .url("https://api.lender.example/app/v1/auth/account/reLogin")
                    .build().execute(new HttpCallback<LoginBean>(false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(LoginBean response, int id) {
                    if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 846, new Class[]{LoginBean.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 846, new Class[]{LoginBean.class, Integer.TYPE}, Void.TYPE);
                    } else if (response != null && response.code == 1 && response.getObject() != null) {
                        LogUtils.i("wangyu", "登录成功");
                        MyApplication.isLogin = true;
                        // The server's user object replaces the in-memory one, so the id and token
                        // saved below come from this reply.
                        MyApplication.userInfo = response.getObject();
                        AccountCenterAuthorityUtil.initSetpList();
                        MyApplication.setAuth(true);
                        String userId = response.getObject().getUserId();
                        String token = response.getObject().getToken();
                        // The fresh id and token are persisted through SPUtil so a later launch
                        // can find them.
                        SPUtil.put(MyApplication.context, "userId", userId);
                        SPUtil.put(MyApplication.context, "token", token);
                        Config.moxieApiKey = response.getObject().getMoxieApiKey();
                    } else {
                        // Rejected reply: clear the in-memory login state.
                        SplashPresenter.this.makeNoLogin();
                    }
                }

                @Override
                public void onFail(Call call, Exception e, int id) {
                    if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 847, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 847, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // A network or parse failure logs the user out the same way as a
                        // rejection.
                        SplashPresenter.this.makeNoLogin();
                    }
                }
            });
        }
    }

    @Override
    public void getStartPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 850, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 850, new Class[0], Void.TYPE);
        } else {
            // A failed fetch and a reply without obj are both ignored, so the splash keeps
            // whatever it already shows.
            OkHttpUtils.get()
                    .tag(getTag())
                    .url("https://cms.partner.example/appcms/startPage")
                    .build().execute(new HttpCallback<StartPageBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(StartPageBean response, int id) {
                    if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 848, new Class[]{StartPageBean.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 848, new Class[]{StartPageBean.class, Integer.TYPE}, Void.TYPE);
                    } else if (response.obj != null) {
                        // The whole response is serialized, both for the equality check and for
                        // storage.
                        String json = new Gson().toJson(response);
                        if (!json.equals(SplashPresenter.this.startPageInfo)) {
                            // The JSON is saved under "startPage" before the view is told to show
                            // the image.
                            SPUtil.put(MyApplication.context, "startPage", json);
                            SplashPresenter.this.mView.showStartPage(response.obj.imageSrc);
                        }
                    }
                }

                @Override
                public void onFail(Call call, Exception e, int id) {
                }
            });
        }
    }

    @Override
    public void makeNoLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 851, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 851, new Class[0], Void.TYPE);
            return;
        }
        // Clears only in-memory state; the id and token saved through SPUtil are not touched here.
        // userInfo must not be null.
        MyApplication.isLogin = false;
        // Blank strings rather than nulls make the isEmpty check in postLogin skip the request on
        // the next call.
        MyApplication.userInfo.setUserId("");
        MyApplication.userInfo.setToken("");
        Config.path = "";
        Config.sessionId = "";
        Config.domain = "";
    }

    @Override
    public void startAndFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 852, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 852, new Class[0], Void.TYPE);
            return;
        }
        // The main screen is started while the splash view and its context are still alive; the
        // splash is finished only after that.
        ActivityUtils.startActivity(this.mView.getContext(), MainActivity.class);
        this.mView.finishSelf();
    }
}
