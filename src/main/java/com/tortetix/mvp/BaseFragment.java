/*
 * Gives fragments the same BaseView behaviour as BaseActivity. onCreateView inflates getLayoutId
 * into a BaseLayout, binds ButterKnife to it, creates the loading dialog and calls baseInit, then
 * returns the BaseLayout as the fragment's view. Error/content switching and the loading dialog
 * work as in the activity. finishSelf closes the hosting activity, and onResume/onPause mark Umeng
 * page start and end under the concrete class's simple name. Every method except getBaseLayout
 * first lets PatchProxy run a loaded patch instead of its body.
 */
package com.tortetix.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;
import com.tortetix.util.DialogUtil;
import com.tortetix.view.BaseLayout;

public abstract class BaseFragment extends Fragment implements BaseView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView and null before the view exists, which is why the layout methods
     * check it.
     */
    private BaseLayout baseLayout;
    private Unbinder unbinder;
    /**
     * A new dialog is made each time the view is created, and subclasses may use it from baseInit
     * on.
     */
    protected Dialog loadingDialog;

    public BaseLayout getBaseLayout() {
        return baseLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 202, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 202, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The content is inflated unattached and wrapped by BaseLayout, which is returned as the
        // fragment's root; each time the view is recreated, a new layout, binding and dialog are
        // built.
        baseLayout = new BaseLayout(getContext(), inflater.inflate(getLayoutId(), null));
        // Binds against baseLayout because getView() is not yet set while onCreateView is running.
        unbinder = ButterKnife.bind(this, baseLayout);//绑定ButterKnife
        loadingDialog = DialogUtil.createLoadingDialog(getContext());
        // baseInit runs after the dialog exists but before the view is returned, so subclass code
        // here cannot rely on getView().
        baseInit();

        return baseLayout;
    }

    @Override
    public Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 203, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 203, new Class[0], Context.class);
        }
        // Delegates to Fragment.getContext(), which is the host context while the fragment is
        // attached.
        return super.getContext();
    }

    @Override
    public void showErrowLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 204, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 204, new Class[0], void.class);
            return;
        }
        if (baseLayout != null) {
            baseLayout.errorLayout.setVisibility(View.VISIBLE);
            baseLayout.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 205, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 205, new Class[0], void.class);
            return;
        }
        if (baseLayout != null) {
            baseLayout.errorLayout.setVisibility(View.GONE);
            baseLayout.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 206, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 206, new Class[0], void.class);
            return;
        }
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dissMissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 207, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 207, new Class[0], void.class);
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finishSelf() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 208, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 208, new Class[0], void.class);
            return;
        }
        // Ends the whole host activity rather than removing only this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 209, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 209, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Unbinds only in onDestroy, not onDestroyView, so bindings survive view recreation until
        // the fragment itself is destroyed; a fragment whose view was never created has none.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 210, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 210, new Class[0], void.class);
            return;
        }
        super.onResume();
        // The page name is the runtime subclass's simple name, so each concrete fragment is
        // tracked separately, and onPause ends the same name.
        MobclickAgent.onPageStart(BaseFragment.this.getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 211, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 211, new Class[0], void.class);
            return;
        }
        super.onPause();
        MobclickAgent.onPageEnd(BaseFragment.this.getClass().getSimpleName());
    }
}
