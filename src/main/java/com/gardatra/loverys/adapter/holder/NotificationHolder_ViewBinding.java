/*
 * Binds four views of a NotificationHolder: a title, a ConstraintLayout container, a message and a
 * date. Unbind nulls all four. Every id must be present in the source view with the listed type,
 * otherwise construction stops at the first failing lookup with an IllegalStateException naming
 * that field.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class NotificationHolder_ViewBinding implements Unbinder {
  private NotificationHolder target;

  public NotificationHolder_ViewBinding(NotificationHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // The container is typed as ConstraintLayout, so a layout whose view with id layout has a
    // different root type fails here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
    target.message = null;
    target.date = null;
  }
}
