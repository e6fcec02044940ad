/*
 * Binds three views of a StoryMoreDataHolder: the constructor finds each by id in the source view
 * and stores it in the holder's fields, and unbind releases them.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class StoryMoreDataHolder_ViewBinding implements Unbinder {
  private StoryMoreDataHolder target;

  public StoryMoreDataHolder_ViewBinding(StoryMoreDataHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that error.
    target.newEpisodes = Utils.findRequiredViewAsType(source, R.id.new_episodes, "field 'newEpisodes'", AppCompatTextView.class);
    target.freeIcon = Utils.findRequiredViewAsType(source, R.id.free, "field 'freeIcon'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.image, "field 'cover'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StoryMoreDataHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newEpisodes = null;
    target.freeIcon = null;
    target.cover = null;
  }
}
