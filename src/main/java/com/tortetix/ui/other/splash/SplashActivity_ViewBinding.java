/*
 * Connects SplashActivity's views with ButterKnife. The constructor looks up iv_splash into
 * ivSplash and makes tv_jump call onClick through a debouncing listener, and unbind reverses both.
 * The click and unbind bodies each first check PatchProxy and, when a replacement is reported,
 * dispatch to it and skip their own work.
 */
package com.tortetix.ui.other.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  protected T target;

  private View tvJumpView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing from the layout, so binding fails early
    // rather than leaving a null field.
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onClick'");
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (PatchProxy.isSupport(new Object[]{ clicked }, this, changeQuickRedirect, false, 844, new Class[]{ View.class }, void.class)) {
          PatchProxy.accessDispatch(new Object[]{ clicked }, this, changeQuickRedirect, false, 844, new Class[]{ View.class }, void.class);
          return;
        }
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 845, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 845, new Class[0], void.class);
      return;
    }
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplash = null;

    // Removing the listener drops its reference to target.
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    this.target = null;
  }
}
