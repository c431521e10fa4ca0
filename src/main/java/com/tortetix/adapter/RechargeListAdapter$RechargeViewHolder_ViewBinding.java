package com.tortetix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.tortetix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RechargeListAdapter$RechargeViewHolder_ViewBinding<T extends RechargeListAdapter.RechargeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeListAdapter$RechargeViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvNo = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvStatus = null;
    this.target = null;
  }
}
