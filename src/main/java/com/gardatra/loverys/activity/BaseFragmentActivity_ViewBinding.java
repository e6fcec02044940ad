/*
 * Binds the optional progress view of a BaseFragmentActivity from the given view tree, searching
 * the window's decor view by default, and nulls it on unbind. There is no parent binding here.
 * Because target is cleared on the first unbind, any later unbind throws.
 */
package com.gardatra.loverys.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class BaseFragmentActivity_ViewBinding implements Unbinder {
  private BaseFragmentActivity target;

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
    this.target = target;

    // Returns null rather than failing when the layout lacks the progress id.
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
