/*
 * Binds the seven TextViews of a repaid-record row holder and later releases them. The constructor
 * finds each view by its resource id under the row's root view and stores it in the matching
 * holder field, keeping the holder as the target. unbind sets all seven fields and the target to
 * null. A binding must be constructed before it is unbound, and it can be unbound only once, since
 * a later call finds no target and throws.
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

public class ReturnRecordAdapter$RepayRecordListViewHolder_ViewBinding<T extends ReturnRecordAdapter.RepayRecordListViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Each lookup fails when its id is absent from the row layout or its view is not a TextView;
     * the quoted field name is used in that failure message.
     */
    @UiThread
    public ReturnRecordAdapter$RepayRecordListViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loanDate, "field 'tvLoanDate'", TextView.class);
        target.tvRealReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_realReturnDate, "field 'tvRealReturnDate'", TextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanAmount, "field 'tvLoanAmount'", TextView.class);
        target.tvShouldReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_shouldReturnDate, "field 'tvShouldReturnDate'", TextView.class);
        target.tvOverDays = Utils.findRequiredViewAsType(source, R.id.tv_overDays, "field 'tvOverDays'", TextView.class);
        target.tvOverAmount = Utils.findRequiredViewAsType(source, R.id.tv_overAmount, "field 'tvOverAmount'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        // A loaded hot-fix patch takes over the call when it supports it.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34, new Class[0], void.class)) {
            T target = this.target;
            // A second unbind reaches this check with a null target and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvNo = null;
            target.tvLoanDate = null;
            target.tvRealReturnDate = null;
            target.tvLoanAmount = null;
            target.tvShouldReturnDate = null;
            target.tvOverDays = null;
            target.tvOverAmount = null;
            // The target is nulled only after the fields, so a later unbind is stopped by the
            // check above.
            this.target = null;
            return;
        }
        // This line runs only when a patch supports the call, and the field clearing above is then
        // skipped.
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34, new Class[0], void.class);
    }
}
