/*
 * Connects a RegisterActivity to the views of its layout. The constructor looks up each view by id
 * in source, stores typed references in the activity's fields, and routes clicks on six views to
 * the activity's single onClick. It keeps its own reference to each clickable view so that
 * unbind() can detach the listeners later, including the three views that have no activity field.
 * unbind() is meant to run once after construction: it clears the activity fields, the listeners
 * and target, and a second call throws.
 */
package com.tortetix.ui.other.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Static hook read by PatchProxy in unbind(). While it is null, PatchProxy.isSupport finds no
     * patch and the normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled. unbind() sets it to null, and that is how a second
     * unbind() is detected.
     */
    protected T target;
    /**
     * Clickable views kept only so unbind() can clear their listeners. The iv_b, tv_b and
     * tv_agreement views have no activity field, so these are their only references here.
     */
    private View btRegisterView;
    private View ivPcodeView;
    private View tvSendCodeView;
    private View ivBView;
    private View tvBView;
    private View tvAgreementView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class, and the quoted text goes into the error message. A layout that drops one of
        // these ids therefore fails while the binding is built, not later with a null field.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etUserPhone'", EditText.class);
        target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_vacode, "field 'etPicCode'", EditText.class);
        target.etMsgcode = Utils.findRequiredViewAsType(source, R.id.et_msgcode, "field 'etMsgcode'", EditText.class);
        target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etUserPassword'", EditText.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvError'", TextView.class);
        View view;
        // The view is found once and used for both the field and the listener. The description
        // names both, so a missing view reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
        btRegisterView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled in the same frame, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Each listener passes its own number to PatchProxy so that a patch can replace
                // just this handler. Without a patch, the click goes to the activity's shared
                // onClick, which receives v to tell the six views apart.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 750, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 750, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_Pcode, "field 'ivPcode' and method 'onClick'");
        target.ivPcode = Utils.castView(view, R.id.iv_Pcode, "field 'ivPcode'", ImageView.class);
        ivPcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 751, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 751, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 752, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 752, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // Only a listener is attached here. The activity has no field for iv_b, tv_b or
        // tv_agreement, so unbind() nulls nothing on the activity for them.
        view = Utils.findRequiredView(source, R.id.iv_b, "method 'onClick'");
        ivBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 753, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 753, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_b, "method 'onClick'");
        tvBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 754, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 754, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 755, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 755, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // When a patch covers unbind(), it replaces the whole body and returns, so none of the
        // clearing below happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // target is null only after an earlier unbind(), so unbinding twice is an error rather
        // than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llTitle = null;
        target.etUserPhone = null;
        target.etPicCode = null;
        target.etMsgcode = null;
        target.etUserPassword = null;
        target.tvError = null;
        target.btRegister = null;
        target.ivPcode = null;
        target.tvSendCode = null;

        // Listeners are removed before the stored views are dropped. Each anonymous listener holds
        // a reference to target, so a listener left attached would keep the activity reachable
        // from its view.
        btRegisterView.setOnClickListener(null);
        btRegisterView = null;
        ivPcodeView.setOnClickListener(null);
        ivPcodeView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        ivBView.setOnClickListener(null);
        ivBView = null;
        tvBView.setOnClickListener(null);
        tvBView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;

        // Cleared last, which arms the check above for any later call.
        this.target = null;
    }
}
