/*
 * Wraps a layout that is a single FrameLayout with no children looked up, so bind only checks and
 * casts the root. Both inflate overloads feed the inflated root to bind, and the resulting holder
 * exposes that one view twice.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewDarkerScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Same object as rootView_, which getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  private ViewDarkerScreenBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewDarkerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDarkerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_darker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDarkerScreenBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime. This explicit test turns a null root into
    // a NullPointerException labelled "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    FrameLayout layout = (FrameLayout) rootView;

    return new ViewDarkerScreenBinding((FrameLayout) rootView, layout);
  }
}
