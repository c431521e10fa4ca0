/*
 * Wires ResetPassWordActivity1 to its layout. The constructor finds the phone field and the next
 * button in the given root view, stores the field on the activity and routes button clicks to the
 * activity's onClick. unbind undoes this by detaching the listener and dropping every reference,
 * so it may run only once per binding.
 */
package com.tortetix.ui.other.resetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class ResetPassWordActivity1_ViewBinding<T extends ResetPassWordActivity1> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. It is null after unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View btNextView;

    @UiThread
    public ResetPassWordActivity1_ViewBinding(final T target, View source) {
        this.target = target;

        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
        // findRequiredView throws if the layout has no bt_next, so a missing view fails here
        // rather than at click time.
        View view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        this.btNextView = view;
        // The debouncing listener ignores a further click that arrives right after one is handled,
        // so a double tap does not open step two twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 774, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 774, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick();
                }
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 775, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 775, new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.etPhoneNum = null;
                this.btNextView.setOnClickListener(null);
                this.btNextView = null;
                this.target = null;
            }
        }
    }
}
