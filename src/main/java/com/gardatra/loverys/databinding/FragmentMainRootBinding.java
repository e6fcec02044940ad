/*
 * Wraps the fragment_main_root layout, whose top view is a FrameLayout, in an object that exposes
 * that view twice: through getRoot and as rootContainer. Both inflate overloads build the view
 * tree and hand it to bind, which only checks for null and casts the root. Callers may also pass
 * bind a view they inflated themselves.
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

public final class FragmentMainRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  private FragmentMainRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters. Attaching
    // is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootContainer = (FrameLayout) rootView;

    return new FragmentMainRootBinding((FrameLayout) rootView, rootContainer);
  }
}
