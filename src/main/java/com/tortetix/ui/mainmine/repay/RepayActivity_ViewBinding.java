/*
 * Connects a RepayActivity to its layout: the constructor looks up nine views in the source view,
 * assigns them to the activity's fields, and routes clicks on btRecharge, ivWx and ivZfb to the
 * activity's onClick. Those three clickable views are also kept in fields so unbind can detach
 * their listeners before it clears the activity fields and the target. The constructor must run
 * before unbind, and unbind may succeed only once.
 */
package com.tortetix.ui.mainmine.repay;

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

public class RepayActivity_ViewBinding<T extends RepayActivity> implements Unbinder {
  /**
   * Patch hook: when PatchProxy.isSupport reports a patch for a method, accessDispatch runs that
   * patch in place of the method's own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  protected T target;

  /**
   * Held only so unbind can remove the click listener from btRecharge; the next two fields do the
   * same for ivWx and ivZfb.
   */
  private View view2131624163;

  private View view2131624165;

  private View view2131624166;

  @UiThread
  public RepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that message.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // The view is fetched as a plain View first so the same instance can be cast for the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onClick'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    view2131624163 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread has run, then calls doClick; all three listeners forward to the same
    // target.onClick with the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // If a patch is installed for this method, it replaces the forward to onClick.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 589, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 589, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(p0);
        }
      }
});
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayAmount, "field 'tvRepayAmount'", TextView.class);
    target.tvRepayAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_repayAmount2, "field 'tvRepayAmount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 590, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 590, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(p0);
        }
      }
});
    view = Utils.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb' and method 'onClick'");
    target.ivZfb = Utils.castView(view, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view2131624166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 591, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 591, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(p0);
        }
      }
});
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 592, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 592, new Class[0], Void.TYPE);
    } else {
      T target = this.target;
      // A second unbind fails here instead of dereferencing null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBank = null;
      target.tvBankName = null;
      target.et_money = null;
      target.btRecharge = null;
      target.tvBalance = null;
      target.tvRepayAmount = null;
      target.tvRepayAmount2 = null;
      target.ivWx = null;
      target.ivZfb = null;

      // Listeners are removed as well as the fields nulled, because each anonymous listener
      // captures target and would otherwise keep the activity reachable from its views.
      view2131624163.setOnClickListener(null);
      view2131624163 = null;
      view2131624165.setOnClickListener(null);
      view2131624165 = null;
      view2131624166.setOnClickListener(null);
      view2131624166 = null;

      this.target = null;
    }
  }
}
