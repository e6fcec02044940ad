/*
 * Root binding for BaseDialogFragment, which binds no views itself. It records the target so that
 * unbind can detect a repeat call, and subclass bindings chain to it.
 */
package com.gardatra.loverys.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  @UiThread
  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    // Recorded only so unbind can tell whether it has already run.
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
