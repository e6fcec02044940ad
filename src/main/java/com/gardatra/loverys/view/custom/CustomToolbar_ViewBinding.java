/*
 * Fills CustomToolbar's image, title and toolbar fields from its child views and clears them in
 * unbind.
 */
package com.gardatra.loverys.view.custom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class CustomToolbar_ViewBinding implements Unbinder {
  private CustomToolbar target;

  @UiThread
  public CustomToolbar_ViewBinding(CustomToolbar target) {
    // The custom toolbar is used as its own source, so its children are searched for within it.
    this(target, target);
  }

  @UiThread
  public CustomToolbar_ViewBinding(CustomToolbar target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CustomToolbar target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.toolbar = null;
  }
}
