/*
 * Wraps the fragment_web_view layout, whose only view is a NestedWebView at the root, so getRoot
 * and webView return the same object. inflate creates that view, optionally adds it to a parent
 * and passes it to bind. bind does no id lookups; it only checks for null and casts.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.NestedWebView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final NestedWebView rootView;

  @NonNull
  public final NestedWebView webView;

  private FragmentWebViewBinding(@NonNull NestedWebView rootView, @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view passed in is not a NestedWebView, for
    // example a layout bound with the wrong binding class.
    NestedWebView webView = (NestedWebView) rootView;

    return new FragmentWebViewBinding((NestedWebView) rootView, webView);
  }
}
