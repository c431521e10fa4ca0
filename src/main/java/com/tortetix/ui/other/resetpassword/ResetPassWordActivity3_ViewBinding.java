/*
 * Binds the reset screen's views by looking up the two password fields and the button in the
 * source view and storing them in the activity's fields. It then routes button clicks through a
 * debouncing listener to the activity's onClick(). unbind undoes this. It can run once, and a
 * second call throws IllegalStateException.
 */
package com.tortetix.ui.other.resetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;

public class ResetPassWordActivity3_ViewBinding<T extends ResetPassWordActivity3> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View btAuthorityView;

  @UiThread
  public ResetPassWordActivity3_ViewBinding(final T target, View source) {
      this.target = target;

      target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
      target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
      View view;
      // The description string names both the field and the click method. It appears in the error
      // raised when the layout has no view with this id.
      view = Utils.findRequiredView(source, R.id.bt_authority, "field 'btAuthority' and method 'onClick'");
      target.btAuthority = Utils.castView(view, R.id.bt_authority, "field 'btAuthority'", Button.class);
      btAuthorityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
      target.etPwd1 = null;
      target.etPwd2 = null;
      target.btAuthority = null;

      btAuthorityView.setOnClickListener(null);
    btAuthorityView = null;

    this.target = null;
  }
}
