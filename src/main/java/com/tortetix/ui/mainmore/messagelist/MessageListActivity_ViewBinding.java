/*
 * Looks up the message list and the no-data layout by id when constructed and stores them in the
 * activity's fields. unbind clears those fields and forgets the activity. No click listeners are
 * attached, so there is nothing else to undo.
 */
package com.tortetix.ui.mainmore.messagelist;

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

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public MessageListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a view of another type.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListView'", MyListView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 648, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 648, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myListView = null;
        target.llNodata = null;

        this.target = null;
    }
}
