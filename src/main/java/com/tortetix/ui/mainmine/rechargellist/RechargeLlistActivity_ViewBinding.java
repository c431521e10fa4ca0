/*
 * ButterKnife binding that connects the activity's two view fields to views in the inflated layout
 * and clears them on unbind. The constructor fails if either id is missing or has the wrong view
 * type, and unbind may run only once per binding.
 */
package com.tortetix.ui.mainmine.rechargellist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.view.MyListView;

public class RechargeLlistActivity_ViewBinding<T extends RechargeLlistActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public RechargeLlistActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted field name is used in that error message.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListView'", MyListView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 549, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 549, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            // A second unbind finds target already null, because the first call cleared it, and
            // throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.myListView = null;
            target.llNodata = null;
            this.target = null;
        }
    }

}
