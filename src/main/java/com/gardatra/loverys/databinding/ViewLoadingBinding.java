/*
 * Binds a loading layout made of a FrameLayout root holding a LoadingDots view. inflate creates
 * the layout, optionally attaches it, and passes it to bind. bind finds loading_dots by id or
 * throws a NullPointerException with its resource name, then casts the root.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eyalbira.loadingdots.LoadingDots;
import com.gardatra.loverys.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LoadingDots loadingDots;

  /**
   * Same object as rootView_, which getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  private ViewLoadingBinding(@NonNull FrameLayout rootView_, @NonNull LoadingDots loadingDots,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.loadingDots = loadingDots;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching happens
    // through addView when requested.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.loading_dots;
      LoadingDots loadingDots = rootView.findViewById(id);
      if (loadingDots == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the dots view was
      // found.
      FrameLayout layout = (FrameLayout) rootView;

      return new ViewLoadingBinding((FrameLayout) rootView, loadingDots, layout);
    }
    // id can only be R.id.loading_dots at this point, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
