/*
 * Fills CustomSkipButton's progress indicator, text and root view fields from its children and
 * clears them in unbind.
 */
package com.gardatra.loverys.view.custom;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import com.gardatra.loverys.R;

public class CustomSkipButton_ViewBinding implements Unbinder {
  private CustomSkipButton target;

  @UiThread
  public CustomSkipButton_ViewBinding(CustomSkipButton target) {
    // The button itself serves as the source view, so the lookups search inside it.
    this(target, target);
  }

  @UiThread
  public CustomSkipButton_ViewBinding(CustomSkipButton target, View source) {
    this.target = target;

    // Typed lookups throw on a missing id or a wrong class. rootView is looked up without a type,
    // so any view with that id fits.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircularProgressIndicator.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    CustomSkipButton target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.text = null;
    target.rootView = null;
  }
}
