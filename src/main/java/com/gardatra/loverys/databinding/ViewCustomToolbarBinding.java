/*
 * Gives typed access to a toolbar layout whose root is itself a Toolbar containing an image and a
 * title text. inflate builds the view and defers to bind. bind looks up image and title by id and
 * reports the first missing one through a NullPointerException with its resource name. The root is
 * stored twice: as the private value behind getRoot and as the public toolbar field.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Same instance as rootView, cast from the root passed to bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewCustomToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching
    // happens through addView when requested.
    View root = inflater.inflate(R.layout.view_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children resolve. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      return new ViewCustomToolbarBinding((Toolbar) rootView, image, title, toolbar);
    }
    // For example, if image is found but title is missing, id is left at R.id.title, so the
    // message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
