/*
 * Wraps the fragment_settings layout. inflate builds the view tree, optionally adds it to a parent
 * and passes it to bind, which looks up the loading indicator, the progress frame and the recycler
 * view under the root. The root FrameLayout is held privately for getRoot and publicly as
 * rootView, so both fields refer to one object. A missing view stops binding with an exception
 * naming its resource.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  private FragmentSettingsBinding(@NonNull FrameLayout root,
      @NonNull AVLoadingIndicatorView contentProgress, @NonNull FrameLayout progress,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView) {
    this.root = root;
    this.contentProgress = contentProgress;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id set to the first
    // view found missing. The message below then names that view: for example, recycler_view when
    // content_progress and progress exist but it does not.
    missingId: {
      id = R.id.content_progress;
      AVLoadingIndicatorView contentProgress = rootView.findViewById(id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new FragmentSettingsBinding((FrameLayout) rootView, contentProgress, progress,
          recyclerView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
