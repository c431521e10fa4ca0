/*
 * Wires ResetPassWordActivity2 to its layout. The constructor finds five views in the given root
 * and stores each one on the activity's fields. The picture, send and next views get debounced
 * click listeners that all call the same onClick(View), which branches on the view id. The binding
 * keeps its own references to those three clickable views so that unbind can detach their
 * listeners. unbind clears the activity's fields, the listeners and its own references, and throws
 * if the binding was already cleared.
 */
package com.tortetix.ui.other.resetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class ResetPassWordActivity2_ViewBinding<T extends ResetPassWordActivity2> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. It is cleared by unbind and checked there to reject a second call.
     */
    protected T target;
    /**
     * These three references exist only for unbind. The two edit fields need none because they get
     * no listener.
     */
    private View ivPcodeView;
    private View tvSendcodeView;
    private View btNextView;

    @UiThread
    public ResetPassWordActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes these lookups throw here with the quoted
        // description naming the field, instead of failing later when the field is used.
        target.etVacode = Utils.findRequiredViewAsType(source, R.id.et_vacode, "field 'etVacode'", EditText.class);
        // One lookup serves both the field and the click listener. castView checks that this same
        // view is an ImageView before it is assigned.
        View view = Utils.findRequiredView(source, R.id.iv_Pcode, "field 'ivPcode' and method 'onClick'");
        target.ivPcode = Utils.castView(view, R.id.iv_Pcode, "field 'ivPcode'", ImageView.class);
        this.ivPcodeView = view;
        // Passing v through lets onClick tell the three views apart by id. Debouncing ignores a
        // repeat click that arrives right after one is handled, so a quick double tap cannot fire
        // two picture loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 792, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 792, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.etMsgcode = Utils.findRequiredViewAsType(source, R.id.et_msgcode, "field 'etMsgcode'", EditText.class);
        // The view variable is reused for each clickable view, so its value is copied into its own
        // field before being overwritten.
        view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onClick'");
        target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
        this.tvSendcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 793, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 793, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        // castView checks that the next view is a Button; a different widget type in the layout
        // throws here.
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        this.btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 794, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 794, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 795, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 795, new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.etVacode = null;
                target.ivPcode = null;
                target.etMsgcode = null;
                target.tvSendcode = null;
                target.btNext = null;
                // Removing the listeners drops the anonymous classes that hold target, so these
                // views no longer keep the activity reachable through them.
                this.ivPcodeView.setOnClickListener(null);
                this.ivPcodeView = null;
                this.tvSendcodeView.setOnClickListener(null);
                this.tvSendcodeView = null;
                this.btNextView.setOnClickListener(null);
                this.btNextView = null;
                this.target = null;
            }
        }
    }
}
