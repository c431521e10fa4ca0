/*
 * Wires MainActivity to its layout. The constructor looks up six views by id and stores them in
 * the activity's fields. It then attaches debouncing click listeners to the three tab containers,
 * each forwarding to MainActivity.onClick. The tab views are kept here so unbind can detach those
 * listeners and clear every reference it set.
 */
package com.tortetix.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

/**
 * T lets the binding serve MainActivity or a subclass; target is the activity being bound and is
 * null after unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  protected T target;

  /**
   * Tab container kept only so unbind can remove its listener; the next two fields do the same for
   * the other tabs.
   */
  private View view2131624340;

  private View view2131624343;

  private View view2131624346;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error findRequiredViewAsType raises when the id is missing
    // from source or has another view type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onClick'");
    view2131624340 = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        // When PatchProxy.isSupport is true, the click goes to accessDispatch instead of
        // target.onClick; all three listeners forward the clicked view, so onClick tells the tabs
        // apart by its id.
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 495, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 495, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clicked);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onClick'");
    view2131624343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 496, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 496, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clicked);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_more, "method 'onClick'");
    view2131624346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 497, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 497, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clicked);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 498, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 498, new Class[0], Void.TYPE);
      return;
    }

    T target = this.target;
    // A second unbind fails here instead of writing to cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHome = null;
    target.tvHome = null;
    target.ivMine = null;
    target.tvMine = null;
    target.ivMore = null;
    target.tvMore = null;

    // The anonymous listeners hold target, so detaching them stops the tab views from reaching the
    // activity.
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624343.setOnClickListener(null);
    view2131624343 = null;
    view2131624346.setOnClickListener(null);
    view2131624346 = null;

    this.target = null;
  }
}
