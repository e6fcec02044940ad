/*
 * Binds the single description text view of a FreeCoinsDescriptionHolder and clears it on unbind.
 * If the view with id description is missing or not an AppCompatTextView, construction throws
 * IllegalStateException.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class FreeCoinsDescriptionHolder_ViewBinding implements Unbinder {
  private FreeCoinsDescriptionHolder target;

  public FreeCoinsDescriptionHolder_ViewBinding(FreeCoinsDescriptionHolder target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FreeCoinsDescriptionHolder target = this.target;
    // A null target means the binding was already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
