/*
 * Binds the title text and arrow image of a FreeCoinsItemHolder from its item view and nulls both
 * on unbind. Each lookup throws IllegalStateException naming its field if the id is absent or the
 * view has another type.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class FreeCoinsItemHolder_ViewBinding implements Unbinder {
  private FreeCoinsItemHolder target;

  public FreeCoinsItemHolder_ViewBinding(FreeCoinsItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FreeCoinsItemHolder target = this.target;
    // Throws on a repeat unbind, so each binding must be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.arrow = null;
  }
}
