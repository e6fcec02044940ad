/*
 * Binds a lock icon, a check mark and a title for a StoryEpisodeHolder and nulls all three on
 * unbind. The two icons must be AppCompatImageView, while the title may be any TextView. A failed
 * lookup throws IllegalStateException naming the field.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class StoryEpisodeHolder_ViewBinding implements Unbinder {
  private StoryEpisodeHolder target;

  public StoryEpisodeHolder_ViewBinding(StoryEpisodeHolder target, View source) {
    this.target = target;

    // The field lockIcon comes from id lock, so the field name and the id differ.
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lockIcon'", AppCompatImageView.class);
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryEpisodeHolder target = this.target;
    // Throws on a second unbind, so each binding must be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockIcon = null;
    target.checkMark = null;
    target.title = null;
  }
}
