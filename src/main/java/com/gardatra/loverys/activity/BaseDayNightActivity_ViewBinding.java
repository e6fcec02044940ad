/*
 * Binds the optional progress view of a BaseDayNightActivity after the parent binding has bound
 * its own views, and clears it again on unbind. Unbind works only once, and this class clears its
 * field before delegating to the parent.
 */
package com.gardatra.loverys.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class BaseDayNightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDayNightActivity target;

  @UiThread
  public BaseDayNightActivity_ViewBinding(BaseDayNightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDayNightActivity_ViewBinding(BaseDayNightActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup, so progress stays null when the layout has no such id.
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", View.class);
  }

  @Override
  public void unbind() {
    BaseDayNightActivity target = this.target;
    // target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;

    super.unbind();
  }
}
