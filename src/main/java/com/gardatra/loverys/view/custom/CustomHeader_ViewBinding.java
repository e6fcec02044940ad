/*
 * Fills CustomHeader's image, title and divider fields from its child views and clears them again
 * in unbind.
 */
package com.gardatra.loverys.view.custom;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class CustomHeader_ViewBinding implements Unbinder {
  private CustomHeader target;

  @UiThread
  public CustomHeader_ViewBinding(CustomHeader target) {
    // The header is its own source, so its children are searched for inside the custom view
    // itself.
    this(target, target);
  }

  @UiThread
  public CustomHeader_ViewBinding(CustomHeader target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, so the
    // header layout must provide all three.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomHeader target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.divider = null;
  }
}
