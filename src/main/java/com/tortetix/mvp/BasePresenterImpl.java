/*
 * Holds the attached view in mView from attachView until detachView, and tags its network requests
 * with a per-instance string. detachView and onCancel both cancel the OkHttpUtils requests that
 * carry getTag. detachView also drops the view reference, so later callbacks see mView as null.
 * onStart and onStop are empty hooks that MVPBaseActivity calls from its lifecycle.
 */
package com.tortetix.mvp;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.application.MyApplication;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * presenter基类实现,通过mView与View层交互。
 * 实现OnCancelListener,用户取消加载框时按tag取消该presenter的OkHttp请求,
 * 避免用户取消操作后仍收到网络数据。
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V>, DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null before attachView and after detachView; showToastMsg dereferences it, so it may run
     * only while a view is attached.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;

    }

    @Override
    public void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 212, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 212, new Class[0], void.class);
            return;
        }
        // Requests are cancelled before the view is dropped, so responses for this presenter stop
        // arriving once the screen is gone.
        OkHttpUtils.getInstance().cancelTag(getTag());
        this.mView = null;

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public String getTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 213, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 213, new Class[0], String.class);
        }
        // Requests are tagged by simple class name and instance, so two live presenters of the same
        // class cancel only their own requests.
        return getClass().getSimpleName() + hashCode();
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the view's, so it stays usable after
        // detachView.
        return MyApplication.context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 214, new Class[]{DialogInterface.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 214, new Class[]{DialogInterface.class}, void.class);
            return;
        }
        OkHttpUtils.getInstance().cancelTag(getTag());
    }

    public void showToastMsg(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 215, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 215, new Class[]{String.class}, void.class);
            return;
        }
        // Uses the view's context; this throws if called after detachView has cleared mView.
        ToastUtils.showToast(mView.getContext(), msg);
    }
}
