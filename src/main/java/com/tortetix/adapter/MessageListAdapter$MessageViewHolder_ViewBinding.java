package com.tortetix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.tortetix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageListAdapter$MessageViewHolder_ViewBinding<T extends MessageListAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    this.target = null;
  }
}
