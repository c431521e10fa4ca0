/*
 * Wires HomeFragment's annotated fields and click handlers to views found under a root view, and
 * undoes that wiring in unbind. The constructor stores each required view into the fragment's
 * package-visible fields and gives bt_home and tv_queryrate debouncing listeners that both call
 * the fragment's onClick. Each method first asks PatchProxy whether a replacement is registered
 * through changeQuickRedirect and, if so, runs that instead of its own body.
 */
package com.tortetix.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.view.MySeekBar;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Static hook consulted by PatchProxy before each method body; one value serves every
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners; tv_queryrate has no fragment field of
     * its own.
     */
    private View btHomeView;
    private View tvQueryrateView;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, naming the field in the message, so
        // a layout lacking any of these views fails here rather than later with a null.
        target.llBannerview = Utils.findRequiredViewAsType(source, R.id.ll_bannerview, "field 'llBannerview'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.seekbarLoanmoney = Utils.findRequiredViewAsType(source, R.id.seekbar_loanmoney, "field 'seekbarLoanmoney'", MySeekBar.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReturnmoney = Utils.findRequiredViewAsType(source, R.id.tv_returnmoney, "field 'tvReturnmoney'", TextView.class);
        // bt_home is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.bt_home, "field 'btHome' and method 'onClick'");
        target.btHome = Utils.castView(view, R.id.bt_home, "field 'btHome'", Button.class);
        btHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When a replacement is reported, the click is handed to it and the fragment's
                // onClick is skipped.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 425, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 425, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
        // The same local is reused; tv_queryrate is looked up only for its click.
        view = Utils.findRequiredView(source, R.id.tv_queryrate, "method 'onClick'");
        tvQueryrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 426, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 426, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 427, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 427, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // target is cleared last, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the fragment's references to every bound view.
        target.llBannerview = null;
        target.tvMoney = null;
        target.seekbarLoanmoney = null;
        target.tvMin = null;
        target.tvMax = null;
        target.tvTime = null;
        target.tvReturnmoney = null;
        target.btHome = null;
        target.sw = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        btHomeView.setOnClickListener(null);
        btHomeView = null;
        tvQueryrateView.setOnClickListener(null);
        tvQueryrateView = null;

        this.target = null;
    }
}
