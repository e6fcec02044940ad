/*
 * Binds BaseActivity's optional progress view and clears it again. The one-argument constructor
 * searches the window's decor view, a missing view leaves the field null, and a second unbind
 * throws because the first one drops the target.
 */
package com.gardatra.loverys.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
