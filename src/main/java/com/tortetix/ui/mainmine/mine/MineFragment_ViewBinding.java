/*
 * Wires MineFragment's three text fields and five clickable rows to views in the fragment layout.
 * Each row gets its own DebouncingOnClickListener, and all five forward to the single
 * target.onClick, which switches on the view id. Each row's view is kept in a field so that unbind
 * can detach its listener. unbind clears the text fields, removes every listener, drops the row
 * views and then the target, which marks the binding as released.
 */
package com.tortetix.ui.mainmine.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    protected T target;

    /**
     * These five fields hold the row views in binding order: mv_repay, mv_returnRecord,
     * mv_loanRecord, mv_mycenter, mv_helpcenter.
     */
    private View view2131624237;
    private View view2131624238;
    private View view2131624239;
    private View view2131624240;
    private View view2131624241;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTate = Utils.findRequiredViewAsType(source, R.id.tv_rateinfo, "field 'tvTate'", TextView.class);
        target.tvReturnmoney = Utils.findRequiredViewAsType(source, R.id.tv_returnmoney, "field 'tvReturnmoney'", TextView.class);
        // findRequiredView throws when the row id is absent, and its message names onClick as the
        // binding that needs the row.
        View view = Utils.findRequiredView(source, R.id.mv_repay, "method 'onClick'");
        view2131624237 = view;
        // Clicks pass through ButterKnife's debouncing listener, so rapid repeated taps on a row
        // are collapsed before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One handler serves all rows; target is declared final so the anonymous listeners
                // can capture it.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_returnRecord, "method 'onClick'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_loanRecord, "method 'onClick'");
        view2131624239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_mycenter, "method 'onClick'");
        view2131624240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_helpcenter, "method 'onClick'");
        view2131624241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes a repeated unbind throw before it can dereference the row fields that
        // were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;
        target.tvTate = null;
        target.tvReturnmoney = null;

        // Removing the listeners means the row views no longer hold the fragment through the
        // captured target.
        view2131624237.setOnClickListener(null);
        view2131624237 = null;
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624239.setOnClickListener(null);
        view2131624239 = null;
        view2131624240.setOnClickListener(null);
        view2131624240 = null;
        view2131624241.setOnClickListener(null);
        view2131624241 = null;

        this.target = null;
    }
}
