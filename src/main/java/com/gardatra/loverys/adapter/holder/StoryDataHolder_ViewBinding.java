/*
 * Connects a StoryDataHolder's view fields to the views inside one inflated item view, and later
 * disconnects them. The constructor finds each child by resource id in the source view and assigns
 * it to the matching holder field. unbind() nulls those fields again and allows only one unbind
 * per binding.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.like.LikeButtonView;

public class StoryDataHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); once null, it marks the binding as spent.
   */
  private StoryDataHolder target;

  public StoryDataHolder_ViewBinding(StoryDataHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent from the source view or the view is not of
    // the requested class; the quoted field name goes into the message.
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", LikeButtonView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.image, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ribbonText = Utils.findRequiredViewAsType(source, R.id.ribbon_text, "field 'ribbonText'", TextView.class);
    target.ribbonLayout = Utils.findRequiredViewAsType(source, R.id.ribbon_layout, "field 'ribbonLayout'", ConstraintLayout.class);
    // This lookup has no class argument, so the view is stored as a plain View without a type
    // check.
    target.ribbonView = Utils.findRequiredView(source, R.id.ribbon_view, "field 'ribbonView'");
    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", FrameLayout.class);
    target.freeIcon = Utils.findRequiredViewAsType(source, R.id.free, "field 'freeIcon'", ImageView.class);
    target.coinsIcon = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coinsIcon'", ImageView.class);
    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryDataHolder target = this.target;
    // A second call to unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is released even though its fields
    // are nulled through the local copy.
    this.target = null;

    target.favourite = null;
    target.cover = null;
    target.title = null;
    target.ribbonText = null;
    target.ribbonLayout = null;
    target.ribbonView = null;
    target.border = null;
    target.freeIcon = null;
    target.coinsIcon = null;
    target.foreground = null;
  }
}
