/*
 * Binds the title text and check-mark image of a StoryLanguageHolder and nulls both on unbind.
 * Each lookup throws IllegalStateException naming its field if the id is missing or the view has a
 * different AppCompat type.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class StoryLanguageHolder_ViewBinding implements Unbinder {
  private StoryLanguageHolder target;

  public StoryLanguageHolder_ViewBinding(StoryLanguageHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StoryLanguageHolder target = this.target;
    // A repeat unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checkMark = null;
  }
}
