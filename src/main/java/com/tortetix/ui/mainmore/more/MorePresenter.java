/*
 * Runs the two network calls behind this screen and reports their outcomes to the attached
 * MoreContract.View. logout posts to the logout endpoint; on response code 1 it clears the global
 * login state and the stored userId and token, then relabels the view's button. getShareInfo posts
 * for share text and opens the share dialog on success. Both requests carry getTag() and answer
 * through HttpCallback, so each result arrives via onSuccess or onFail. Both paths dereference
 * mView for context or display, so a view must still be attached when the result arrives.
 */
package com.tortetix.ui.mainmore.more;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.ShareInfo;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.SPUtil;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MorePresenter extends BasePresenterImpl<MoreContract.View> implements MoreContract.Presenter {

    @Override
    public void logout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], Void.TYPE);
            return;
        }

        // No parameters are added to the post. Tagging with getTag() groups the request under this
        // presenter's tag in OkHttpUtils.
        OkHttpUtils
                .post()
                .tag(getTag())
                .url("https://app.example/app/v1/auth/logout")
                .build()
                .execute(new HttpCallback(mView) {
                    @Override
                    public void onSuccess(BaseBean response, int id) {
                        if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 669, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 669, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        // Code 1 is the only success value checked. Any other code leaves the
                        // login state untouched and shows the server's message.
                        if (response.code == 1) {
                            ToastUtils.showToast(mView.getContext(), "登出成功");
                            // The in-memory flag, the auth flag and both stored values are all
                            // reset. The fragment's next onStart therefore reads false, and the
                            // saved credentials become blank strings rather than being removed.
                            MyApplication.isLogin = false;
                            MyApplication.setAuth(false);
                            SPUtil.put(mView.getContext(), "userId", "");
                            SPUtil.put(mView.getContext(), "token", "");
                            mView.setLoginButtonState(false);
                        } else {
                            ToastUtils.showToast(mView.getContext(), response.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 670, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 670, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        // A transport failure leaves the login state as it was and shows only a
                        // generic network-error toast.
                        ToastUtils.showNetErrorToast(mView.getContext());
                    }
                });
    }

    @Override
    public void getShareInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], Void.TYPE);
            return;
        }

        OkHttpUtils
                .post()
                .url("https://app.example/app/v1/anon/h5/share")
                .tag(getTag())
                .build()
                .execute(new HttpCallback<ShareInfo>(mView) {
                    @Override
                    public void onSuccess(ShareInfo response, int id) {
                        if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 671, new Class[]{ShareInfo.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 671, new Class[]{ShareInfo.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        // Both code 1 and a non-null object are required. A code of 1 with no
                        // object falls to the else branch and shows whatever message came with it.
                        if (response.code == 1 && response.object != null) {
                            // title, content and url pass straight to the fragment's popup without
                            // any checks.
                            mView.showShareDialog(response.object.title, response.object.content, response.object.url);
                        } else {
                            showToastMsg(response.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 672, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 672, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        ToastUtils.showNetErrorToast(getContext());
                    }
                });
    }
    /**
     * Static patch hook read by the guards in the presenter and its callbacks; it is never
     * assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
