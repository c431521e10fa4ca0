/*
 * Connects QueryRateActivity to its layout: the constructor finds each view by id in the given
 * root and writes it into the activity's package-private fields, checking its type. unbind sets
 * those same fields back to null and drops the reference to the activity, so the binder can be
 * cleared only once. The activity reads these fields from baseInit onward, so binding must happen
 * before that.
 */
package com.tortetix.ui.other.queryrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class QueryRateActivity_ViewBinding<T extends QueryRateActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public QueryRateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view is not of the given class; the quoted name appears in that error.
        target.tvServiceAmt = Utils.findRequiredViewAsType(source, R.id.tv_serviceAmt, "field 'tvServiceAmt'", TextView.class);
        target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalMoney'", TextView.class);
        target.tvLoanmoney = Utils.findRequiredViewAsType(source, R.id.tv_loanmoney, "field 'tvLoanmoney'", TextView.class);
        target.seekbarLoanmoney = Utils.findRequiredViewAsType(source, R.id.seekbar_loanmoney, "field 'seekbarLoanmoney'", SeekBar.class);
        target.tvLoandate = Utils.findRequiredViewAsType(source, R.id.tv_loandate, "field 'tvLoandate'", TextView.class);
        target.seekbarLoandate = Utils.findRequiredViewAsType(source, R.id.seekbar_loandate, "field 'seekbarLoandate'", SeekBar.class);
        // tv1 and tv3 are bound even though the activity's shown code never reads them.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_dataUnit = Utils.findRequiredViewAsType(source, R.id.tv_dataUnit, "field 'tv_dataUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], void.class);
            return;
        }
        T target = this.target;
        // A second unbind call fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvServiceAmt = null;
        target.tvLx = null;
        target.tvTotalMoney = null;
        target.tvLoanmoney = null;
        target.seekbarLoanmoney = null;
        target.tvLoandate = null;
        target.seekbarLoandate = null;
        target.tv1 = null;
        target.tv3 = null;
        target.tv_desc = null;
        target.tv_dataUnit = null;

        // Dropping the activity reference lets it be collected and makes any later unbind call
        // throw.
        this.target = null;
    }
}
