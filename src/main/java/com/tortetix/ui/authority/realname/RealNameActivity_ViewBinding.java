/*
 * Binds RealNameActivity's three item fields and its click handler to views found under a source
 * view, and releases them on unbind. Each of the three items is looked up, cast to MineItemView
 * and stored on the target. Each also gets a debounced listener that calls onViewClicked with the
 * clicked view. The commit button gets the same listener but no field. Every view with a listener
 * is also kept in this class, so unbind can detach the listeners after the target's fields are
 * nulled.
 */
package com.tortetix.ui.authority.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;
import com.tortetix.view.MineItemView;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  private View view2131624137;

  private View view2131624138;

  private View view2131624139;

  private View view2131624122;

  @UiThread
  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mv_idcard_front, "field 'mvIdcardFront' and method 'onViewClicked'");
    target.mvIdcardFront = Utils.castView(view, R.id.mv_idcard_front, "field 'mvIdcardFront'", MineItemView.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets the single handler switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_idcard_back, "field 'mvIdcardBack' and method 'onViewClicked'");
    target.mvIdcardBack = Utils.castView(view, R.id.mv_idcard_back, "field 'mvIdcardBack'", MineItemView.class);
    view2131624138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_idcard_face, "field 'mvIdcardFace' and method 'onViewClicked'");
    target.mvIdcardFace = Utils.castView(view, R.id.mv_idcard_face, "field 'mvIdcardFace'", MineItemView.class);
    view2131624139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The commit button has no field on the activity, so it is only found and given a listener,
    // never cast.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mvIdcardFront = null;
    target.mvIdcardBack = null;
    target.mvIdcardFace = null;

    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
    view2131624139.setOnClickListener(null);
    view2131624139 = null;
    // Four listeners are removed but only three target fields are cleared, because only the three
    // items are bound to fields.
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
