/*
 * Connects FeedBackActivity to its layout. The constructor looks up the feedback field, the
 * remaining-count label and the submit button by id, and wires the button to onClick; unbind later
 * undoes all of it. The button view is kept in a field only so that unbind can remove its
 * listener.
 */
package com.tortetix.ui.mainmore.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    private View btSubmitView;

    @UiThread
    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        target.tvOverplusInput = Utils.findRequiredViewAsType(source, R.id.tv_overplus_input, "field 'tvOverplusInput'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        btSubmitView = view;
        // The debouncing listener drops a second tap that lands before the first has been handled,
        // so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 631, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 631, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 632, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 632, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etFeedback = null;
        target.tvOverplusInput = null;

        // Removing the listener drops the anonymous class's reference to the target activity.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;

        this.target = null;
    }
}
