/*
 * Connects the activity's annotated fields and click handler to views looked up in the given
 * source view, and undoes all of it in unbind. Each click goes through a debouncing listener that
 * first asks PatchProxy whether a replacement is registered in changeQuickRedirect. If one is, the
 * call is dispatched there; otherwise it reaches target.onClick. The two clickable views are kept
 * in fields so that unbind can detach their listeners later.
 */
package com.tortetix.ui.mainmine.accountcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class AccountCenterActivity_ViewBinding<T extends AccountCenterActivity> implements Unbinder {
  protected T target;

  private View view2131624075;

  private View view2131624076;

  @UiThread
  public AccountCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type, and the quoted
    // description names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.mv_setTrayPwd, "method 'onClick'");
    view2131624075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect; @Override
      public void doClick(View clickedView) {
        // When a replacement is supported, the original body is skipped entirely and
        // target.onClick is not called for this click.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 509, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 509, new Class[]{View.class}, void.class);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_changePwd, "method 'onClick'");
    view2131624076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect; @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 510, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 510, new Class[]{View.class}, void.class);
        } else {
          target.onClick(clickedView);
        }
      }
    });
  }

  public static ChangeQuickRedirect changeQuickRedirect; @Override
  @CallSuper
  public void unbind() {
    // A patched unbind returns before anything is cleared, so the bindings stay in place.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 511, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 511, new Class[0], void.class);
      return;
    }

    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.llContent = null;
    target.switch1 = null;

    // Removing the listeners drops the anonymous listeners, which hold references back to target.
    view2131624075.setOnClickListener(null);
    view2131624075 = null;
    view2131624076.setOnClickListener(null);
    view2131624076 = null;

    this.target = null;
  }
}
