/*
 * Connects LockActivity's annotated fields and click handler to views found in the given source
 * view, and releases them again on unbind. The constructor looks up each required view by id and
 * attaches debouncing click listeners to the two links, and both listeners route to onViewClicked.
 * The views that carry listeners are kept in fields so unbind can detach those listeners before it
 * clears the target reference.
 */
package com.tortetix.ui.other.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;
import com.tortetix.view.PatternUnlockView;

public class LockActivity_ViewBinding<T extends LockActivity> implements Unbinder {
  protected T target;

  private View view2131624111;

  private View view2131624112;

  @UiThread
  public LockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class, and
    // the string names the field in that error.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortrait'", TextView.class);
    target.mPatternUnlockView = Utils.findRequiredViewAsType(source, R.id.mPatternUnlockView, "field 'mPatternUnlockView'", PatternUnlockView.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", RelativeLayout.class);
    target.bottonView = Utils.findRequiredViewAsType(source, R.id.botton_view, "field 'bottonView'", TextView.class);
    target.diver = Utils.findRequiredView(source, R.id.diver, "field 'diver'");
    view = Utils.findRequiredView(source, R.id.forgot_pwd, "method 'onViewClicked'");
    view2131624111 = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_acount, "method 'onViewClicked'");
    view2131624112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortrait = null;
    target.mPatternUnlockView = null;
    target.function = null;
    target.bottonView = null;
    target.diver = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listener classes.
    view2131624111.setOnClickListener(null);
    view2131624111 = null;
    view2131624112.setOnClickListener(null);
    view2131624112 = null;

    this.target = null;
  }
}
