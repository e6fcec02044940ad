/*
 * Binds the single title TextView of a SettingsTextItemHolder and clears it on unbind. If the view
 * with id title is missing or not a TextView, construction throws IllegalStateException.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class SettingsTextItemHolder_ViewBinding implements Unbinder {
  private SettingsTextItemHolder target;

  public SettingsTextItemHolder_ViewBinding(SettingsTextItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsTextItemHolder target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
