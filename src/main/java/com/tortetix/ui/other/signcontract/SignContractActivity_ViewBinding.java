/*
 * Binds the signing screen by looking up seven views and storing them in the activity's fields.
 * The sign button and the two picker rows each get a debouncing listener that passes the clicked
 * view to onClick(View), which switches on its id. unbind clears the fields, detaches all three
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.tortetix.ui.other.signcontract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;

public class SignContractActivity_ViewBinding<T extends SignContractActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist so that unbind can remove the click listeners. The two row
   * layouts have no field in the activity, so this is the only place they are held.
   */
  private View btSigncontractView;
  private View llLoanAmountView;
  private View llLoanDateView;

  @UiThread
  public SignContractActivity_ViewBinding(final T target, View source) {
      this.target = target;

      target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanAmount, "field 'tvLoanAmount'", TextView.class);
      target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loanDate, "field 'tvLoanDate'", TextView.class);
      target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
      View view;
      // A missing view with this id raises an error whose message names the field and the click
      // method from this description.
      view = Utils.findRequiredView(source, R.id.bt_signcontract, "field 'btSigncontract' and method 'onClick'");
      target.btSigncontract = Utils.castView(view, R.id.bt_signcontract, "field 'btSigncontract'", Button.class);
      btSigncontractView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              // The clicked view is passed through so the activity's switch can tell the sign
              // button from the two rows.
              target.onClick(p0);
          }
      });
      target.tvRepayType = Utils.findRequiredViewAsType(source, R.id.tv_repayType, "field 'tvRepayType'", TextView.class);
      // The loan amount and loan date rows are bound for clicks only, with no activity field. The
      // description therefore names only the method.
      view = Utils.findRequiredView(source, R.id.ll_loanAmount, "method 'onClick'");
      llLoanAmountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_loanDate, "method 'onClick'");
      llLoanDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
      target.tvAmount = null;
      target.tvName = null;
      target.tvLoanAmount = null;
      target.tvLoanDate = null;
      target.tvFee = null;
      target.btSigncontract = null;
      target.tvRepayType = null;

      // Each listener is removed before its reference is dropped, so the views no longer point
      // back to the activity through the debouncing listeners.
      btSigncontractView.setOnClickListener(null);
    btSigncontractView = null;
      llLoanAmountView.setOnClickListener(null);
    llLoanAmountView = null;
      llLoanDateView.setOnClickListener(null);
    llLoanDateView = null;

    this.target = null;
  }
}
