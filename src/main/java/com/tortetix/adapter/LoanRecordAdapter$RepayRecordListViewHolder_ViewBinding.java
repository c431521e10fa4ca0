/*
 * Binds the six TextViews of a loan-record row holder and later releases them. The constructor
 * looks up each view by its resource id under the row's root view, stores it in the matching
 * holder field and keeps the holder as the target. unbind then clears every one of those fields
 * and the target. The constructor must run first, and unbind may run only once per binding,
 * because a second call finds no target and throws.
 */
package com.tortetix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class LoanRecordAdapter$RepayRecordListViewHolder_ViewBinding<T extends LoanRecordAdapter.RepayRecordListViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * findRequiredViewAsType fails if an id is missing from the layout or its view is not a
     * TextView, so the row layout must contain all six ids; the quoted field name goes into that
     * error message.
     */
    @UiThread
    public LoanRecordAdapter$RepayRecordListViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loanDate, "field 'tvLoanDate'", TextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanAmount, "field 'tvLoanAmount'", TextView.class);
        target.tvShouldReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_shouldReturnDate, "field 'tvShouldReturnDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        // A loaded hot-fix patch takes over the call when it supports it.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 23, new Class[0], void.class)) {
            T target = this.target;
            // A null target means this binding was already unbound, so a second unbind fails
            // instead of passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvNo = null;
            target.tvLoanDate = null;
            target.tvLoanAmount = null;
            target.tvShouldReturnDate = null;
            target.tvStatus = null;
            target.tvRepay = null;
            // The target is cleared last, so the null check above catches any later call.
            this.target = null;
            return;
        }
        // This line runs only when a patch supports the call, and the field clearing above is then
        // skipped entirely.
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 23, new Class[0], void.class);
    }
}
