/*
 * Binds the title and description text views of a StoryCategoryHolder and nulls both on unbind.
 * Each lookup throws IllegalStateException naming its field when the id is absent or the view is
 * not an AppCompatTextView.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class StoryCategoryHolder_ViewBinding implements Unbinder {
  private StoryCategoryHolder target;

  public StoryCategoryHolder_ViewBinding(StoryCategoryHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StoryCategoryHolder target = this.target;
    // A null target means the binding was already released, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
