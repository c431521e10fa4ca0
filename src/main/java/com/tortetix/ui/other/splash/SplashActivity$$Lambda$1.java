/*
 * Wraps a SplashActivity in a Runnable whose run calls runStartAndFinish on it. Every method first
 * asks PatchProxy, with changeQuickRedirect and that method's own id, whether a replacement is
 * installed. If so, the call is handed to PatchProxy.accessDispatch and its result is returned
 * instead.
 */
package com.tortetix.ui.other.splash;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashActivity$$Lambda$1 implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final SplashActivity activity;

  private SplashActivity$$Lambda$1(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds the same Runnable as lambdaFactory$, behind its own PatchProxy check.
   */
  private static Runnable get$Lambda(SplashActivity activity) {
    if (PatchProxy.isSupport(new Object[]{ activity }, null, changeQuickRedirect, true, 832, new Class[]{ SplashActivity.class }, Runnable.class)) {
      return (Runnable) PatchProxy.accessDispatch(new Object[]{ activity }, null, changeQuickRedirect, true, 832, new Class[]{ SplashActivity.class }, Runnable.class);
    }
    return new SplashActivity$$Lambda$1(activity);
  }

  /**
   * Lambda factory method.
   */
  public static Runnable lambdaFactory$(SplashActivity activity) {
    if (PatchProxy.isSupport(new Object[]{ activity }, null, changeQuickRedirect, true, 834, new Class[]{ SplashActivity.class }, Runnable.class)) {
      return (Runnable) PatchProxy.accessDispatch(new Object[]{ activity }, null, changeQuickRedirect, true, 834, new Class[]{ SplashActivity.class }, Runnable.class);
    }
    return new SplashActivity$$Lambda$1(activity);
  }

  @Override
  public void run() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 833, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 833, new Class[0], void.class);
      // The dispatched replacement stands in for the body, so runStartAndFinish is skipped.
      return;
    }
    activity.runStartAndFinish();
  }
}
