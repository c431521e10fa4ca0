/*
 * Connects LoanRecordActivity's two annotated view fields to views in the inflated layout and
 * clears them on unbind; a non-null target means the binding is still live.
 */
package com.tortetix.ui.mainmine.loanrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetix.R;
import com.tortetix.view.MyListView;

public class LoanRecordActivity_ViewBinding<T extends LoanRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LoanRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'myListView'", MyListView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myListView = null;
        target.llNodata = null;

        this.target = null;
    }
}
