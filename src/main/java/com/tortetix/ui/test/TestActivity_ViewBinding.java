/*
 * Binds TestActivity's four buttons to its onViewClicked method and later releases them. The
 * constructor finds each required view in source, keeps it in a field, and sets a debouncing
 * listener whose doClick forwards to target.onViewClicked. unbind may run only once; afterwards
 * the views hold no listener and this object no longer references the activity.
 */
package com.tortetix.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Each view field keeps its button so unbind can detach the listener without looking the view
     * up again.
     */
    private View view2131624185;

    private View view2131624186;

    private View view2131624187;

    private View view2131624188;

    @UiThread
    public TestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if bt_1 is absent from source, and the description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.bt_1, "method 'onViewClicked'");
        view2131624185 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one has
        // been accepted, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 909, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 909, new Class[]{View.class}, Void.TYPE);
                } else {
                    // target is the final constructor parameter, not this.target, so this listener
                    // still reaches the activity even after unbind nulls the field.
                    target.onViewClicked(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_2, "method 'onViewClicked'");
        view2131624186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 910, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 910, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_3, "method 'onViewClicked'");
        view2131624187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 911, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 911, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_4, "method 'onViewClicked'");
        view2131624188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 912, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 912, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE);
            return;
        }
        // Reads the field into a local so the null check and the rest of the method work on one
        // value.
        T target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing each listener drops the anonymous classes, which capture target, so the buttons
        // no longer hold the activity.
        view2131624185.setOnClickListener(null);
        view2131624185 = null;
        view2131624186.setOnClickListener(null);
        view2131624186 = null;
        view2131624187.setOnClickListener(null);
        view2131624187 = null;
        view2131624188.setOnClickListener(null);
        view2131624188 = null;

        this.target = null;
    }
}
