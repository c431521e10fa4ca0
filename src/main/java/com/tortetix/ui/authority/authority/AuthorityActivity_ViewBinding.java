/*
 * Binds AuthorityActivity's two EditText fields and its submit button from the given source view,
 * and undoes that binding on unbind. The button gets a DebouncingOnClickListener, which filters
 * rapid repeat taps before calling onViewClicked. The button view is kept in a field so unbind can
 * clear its listener.
 */
package com.tortetix.ui.authority.authority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;

public class AuthorityActivity_ViewBinding<T extends AuthorityActivity> implements Unbinder {
    protected T target;

    private View view2131624089;

    @UiThread
    public AuthorityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source or has the wrong
        // type; the quoted field name goes into the error message.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_authority, "method 'onViewClicked'");
        view2131624089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etAccount = null;
        target.etPwd = null;

        view2131624089.setOnClickListener(null);
        view2131624089 = null;

        this.target = null;
    }
}
