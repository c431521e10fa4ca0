/*
 * Connects MyBankActivity's annotated fields and its click handler to views found under a source
 * view, and undoes that on unbind. The constructor looks up each required view, casts it into the
 * target's field, and attaches a debounced listener on the add-card text that calls the activity's
 * onClick. unbind clears those fields and the listener, and it can succeed only once.
 */
package com.tortetix.ui.authority.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;

public class MyBankActivity_ViewBinding<T extends MyBankActivity> implements Unbinder {
  protected T target;

  private View view2131624123;

  @UiThread
  public MyBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the description string goes into the exception
    // message.
    view = Utils.findRequiredView(source, R.id.tv_addBankCard, "field 'tvAddBankCard' and method 'onClick'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_addBankCard, "field 'tvAddBankCard'", TextView.class);
    // The view is kept here so that unbind can still remove its listener after the target's field
    // has been nulled.
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddBankCard = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.rlBank = null;

    view2131624123.setOnClickListener(null);
    view2131624123 = null;

    this.target = null;
  }
}
