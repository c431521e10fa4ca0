/*
 * Connects the views of a RealNameActivity2 layout to that activity's fields and routes clicks on
 * the three photo panels and the commit button to its onViewClicked. The constructor looks up each
 * id under source, fails if a view is missing or of the wrong type, and writes it into target. It
 * also keeps the clickable views so that unbind can detach their listeners. unbind undoes this
 * once: it nulls the target's fields, clears the four listeners and drops target, so a second call
 * throws. Each method, including every doClick, first offers the call to PatchProxy.
 */
package com.tortetix.ui.authority.realname2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class RealNameActivity2_ViewBinding<T extends RealNameActivity2> implements Unbinder {
    /**
     * Static hook passed to the PatchProxy checks in the constructor's listeners and in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity; unbind sets it to null, which also marks the binding as cleared.
     */
    protected T target;

    /**
     * These four references exist only so that unbind can remove the click listeners the
     * constructor set.
     */
    private View llFrontView;
    private View llBackView;
    private View llPersonView;
    private View btCommitView;

    @UiThread
    public RealNameActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view; it appears in the
        // exception message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.ll_front, "field 'llFront' and method 'onViewClicked'");
        target.llFront = Utils.castView(view, R.id.ll_front, "field 'llFront'", LinearLayout.class);
        llFrontView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a fast double tap produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a patch claims the click it runs instead of onViewClicked; otherwise the
                // clicked view is passed to the activity unchanged.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 397, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 397, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        // The back and person panels follow the same steps: required lookup, cast into the field,
        // keep the view, and attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 398, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 398, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        llPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 399, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 399, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        // These six views have no click handler, so only the activity's fields are set and no
        // reference is kept here for unbind.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvFront = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tvFront'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        // The commit button has no field in the activity; it is looked up only to attach the
        // listener, so its description names just the method.
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
        btCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 400, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 400, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch claims the call it returns before anything is cleared, and target stays
        // set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 401, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 401, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Because target is nulled at the end, a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.llFront = null;
        target.llBack = null;
        target.llPerson = null;
        target.etName = null;
        target.etIdcard = null;
        target.etAddress = null;
        target.tvFront = null;
        target.tvBack = null;
        target.tvPerson = null;

        // Removing each listener stops the view from keeping the anonymous listener, which itself
        // refers to target, alive after unbind.
        llFrontView.setOnClickListener(null);
        llFrontView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llPersonView.setOnClickListener(null);
        llPersonView = null;
        btCommitView.setOnClickListener(null);
        btCommitView = null;

        this.target = null;
    }
}
