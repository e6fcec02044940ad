/*
 * Binds a layout whose FrameLayout root holds one image view. inflate creates the layout and calls
 * bind, which finds the image by id and throws a NullPointerException naming that id if it is
 * absent. Otherwise bind casts the root and stores it twice, privately for getRoot and publicly as
 * rootView.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same object as rootView_, which getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  private ViewIconBinding(@NonNull FrameLayout rootView_, @NonNull AppCompatImageView image,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.image = image;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. attachToParent alone
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.view_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast follows the image lookup, so a root of another type throws ClassCastException
      // only after the image was found.
      FrameLayout layout = (FrameLayout) rootView;

      return new ViewIconBinding((FrameLayout) rootView, image, layout);
    }
    // id can only be R.id.image here, because that is the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
