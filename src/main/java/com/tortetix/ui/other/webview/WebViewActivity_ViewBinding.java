/*
 * Binds WebViewActivity's views. It looks up the web view and the no-data layout by id, writes
 * them into the target's fields, and wires the reload button to target.onClick. unbind reverses
 * each of these steps. It can run only once, because target is set to null and a second call
 * throws IllegalStateException.
 */
package com.tortetix.ui.other.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * The reload button is kept so unbind can detach its listener.
     */
    private View tvReloadView;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a WebView; the
        // quoted text names the field in that error.
        target.wv = Utils.findRequiredViewAsType(source, R.id.tbswebview, "field 'wv'", WebView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
        this.tvReloadView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onClick is not called twice for
        // one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 882, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 882, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 883, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 883, new Class[0], Void.TYPE);
            return;
        }
        // target is non-null only before the first unbind; it serves as the already-unbound
        // marker.
        T t = this.target;
        if (t != null) {
            t.wv = null;
            t.llNodata = null;
            // The listener is removed so the button no longer holds a reference to the activity.
            this.tvReloadView.setOnClickListener(null);
            this.tvReloadView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
