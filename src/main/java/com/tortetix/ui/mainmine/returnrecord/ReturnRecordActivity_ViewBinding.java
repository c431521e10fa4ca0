/*
 * Connects ReturnRecordActivity's two view fields to views in the inflated layout and clears them
 * again on unbind; unbind first asks PatchProxy whether a patched body should run instead.
 */
package com.tortetix.ui.mainmine.returnrecord;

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

public class ReturnRecordActivity_ViewBinding<T extends ReturnRecordActivity> implements Unbinder {
    protected T target;
    
       public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public ReturnRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A view missing from the layout or of the wrong type makes the lookup throw, with the
        // quoted field name in the message.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListView'", MyListView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
                // When a patch is active the call is handed off and returns here, so the fields
                // below are not cleared by this body.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 613, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 613, new Class[0], void.class);
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myListView = null;
        target.llNodata = null;

        this.target = null;
    }
}
