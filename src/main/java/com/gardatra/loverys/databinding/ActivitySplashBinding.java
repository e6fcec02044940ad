/*
 * Connects the splash layout to typed references: a single required progress indicator plus the
 * root view. inflate creates the tree and passes it to bind, which throws if content_progress is
 * missing.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The same ConstraintLayout as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AVLoadingIndicatorView contentProgress, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.contentProgress = contentProgress;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in this binding; if it fails, the exception names content_progress.
      id = R.id.content_progress;
      AVLoadingIndicatorView contentProgress = (AVLoadingIndicatorView) rootView.findViewById(id);
      if (contentProgress == null) {
        break missingId;
      }

      // Not a lookup: a second cast of the parameter, stored so the root is also available as a
      // public field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, contentProgress, rootView_);
    }
    // Reached only when content_progress is missing, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
