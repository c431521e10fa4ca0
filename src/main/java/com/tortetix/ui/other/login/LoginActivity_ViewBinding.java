/*
 * Connects LoginActivity to its inflated layout: the constructor looks up each required view,
 * assigns it to the activity's field and attaches click listeners that forward to the activity's
 * onClick. Each listener is a DebouncingOnClickListener, so rapid repeated taps are dropped before
 * reaching onClick, and each listener's doClick first offers the call to PatchProxy. The views
 * carrying listeners are also kept in private fields so unbind can detach them. unbind clears
 * every field the constructor set and every listener, and may run only once per binding.
 */
package com.tortetix.ui.other.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

/**
 * T is LoginActivity or a subclass; the binding writes straight into its package-visible fields.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these eight fields holds one view that was given a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view2131624102;

  private View view2131624098;

  private View view2131624101;

  private View view2131624095;

  private View view2131624096;

  private View view2131624103;

  private View view2131624105;

  private View view2131624104;

  /**
   * Must run on the UI thread. source is the root to search; findRequiredViewAsType fails with an
   * exception naming the quoted field if an id is absent or the view has another type.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvError'", TextView.class);
    // Shared local reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Two-step lookup: findRequiredView gets the view once, castView types it for the field, and
    // the same object then receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_register, "field 'btLogin'", Button.class);
    view2131624102 = view;
    // Every listener forwards the clicked view itself, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // Same PatchProxy guard as in the activity, written as if/else here: doClick reaches
        // onClick only when no redirect handles the call.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 713, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 713, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    // The clear button gets both its activity field and a listener.
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 714, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 714, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    // The image code input only needs its field; its edits reach the activity through
    // MyTextWatcher, not through this binding.
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131624101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 715, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 715, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    target.llYanzheng = Utils.findRequiredViewAsType(source, R.id.ll_yanzheng, "field 'llYanzheng'", LinearLayout.class);
    // iv_b, tv_finish, tv_wen, tv_forgetPwd and tv_register have no field in the activity; they
    // are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_b, "method 'onClick'");
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 716, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 716, new Class[]{View.class}, Void.TYPE);
        } else {
        target.onClick(clickedView);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131624096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 717, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 717, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wen, "method 'onClick'");
    view2131624103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 718, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 718, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "method 'onClick'");
    view2131624105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 719, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 719, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131624104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 720, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 720, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onClick(clickedView);
        }
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 721, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 721, new Class[0], Void.TYPE);
        return;
    }
    // Copied to a local first so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity fields drops its references to the view tree; any later use of them in
    // the activity throws NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvReturn = null;
    target.llTitle = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvError = null;
    target.btLogin = null;
    target.rlClear = null;
    target.etYanzhengma = null;
    target.ivCode = null;
    target.llYanzheng = null;

    // The listeners capture target, so detaching each one before nulling its field stops the views
    // from holding or calling into the activity.
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624101.setOnClickListener(null);
    view2131624101 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;
    view2131624096.setOnClickListener(null);
    view2131624096 = null;
    view2131624103.setOnClickListener(null);
    view2131624103 = null;
    view2131624105.setOnClickListener(null);
    view2131624105 = null;
    view2131624104.setOnClickListener(null);
    view2131624104 = null;

    // Cleared last; this is the marker the check above reads on any later call.
    this.target = null;
  }
}
