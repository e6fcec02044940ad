/*
 * Wraps the skip-button layout, a ConstraintLayout root holding a circular progress indicator and
 * a text label, so callers reach both children through typed fields instead of repeated lookups.
 * Both inflate overloads inflate the layout and hand the root to bind, which finds each child by
 * id and builds the holder. bind can also be called on a view inflated elsewhere. A missing child
 * fails at once with a NullPointerException naming the first id not found.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.gardatra.loverys.R;

public final class ViewCustomSkipButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Same object as the private rootView_ that getRoot returns, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private ViewCustomSkipButtonBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CircularProgressIndicator progress, @NonNull ConstraintLayout rootView,
      @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.progress = progress;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewCustomSkipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSkipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_custom_skip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSkipButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast comes after the progress lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once progress has been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewCustomSkipButtonBinding((ConstraintLayout) rootView, progress, layout, text);
    }
    // id still holds the lookup that failed. For example, if text is missing, id is R.id.text and
    // the message ends with that resource's full package:id/text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
