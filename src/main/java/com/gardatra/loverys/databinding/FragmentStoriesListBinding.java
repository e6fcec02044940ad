/*
 * Wraps the fragment_stories_list layout, whose FrameLayout root holds a header, an icon, a
 * recycler view, a text view for the empty case, a loading indicator and a swipe-to-refresh
 * container. inflate builds the tree, optionally attaches it and hands it to bind. bind resolves
 * each view by id in a fixed order and stops at the first one that is absent. The root is exposed
 * both by getRoot and as rootContainer.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomHeader;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentStoriesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView recyclerViewEmptyInfo;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentStoriesListBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView contentProgress, @NonNull CustomHeader header,
      @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView recyclerViewEmptyInfo, @NonNull FrameLayout rootContainer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.header = header;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.recyclerViewEmptyInfo = recyclerViewEmptyInfo;
    this.rootContainer = rootContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the parent only supplies layout parameters. When
    // attachToParent is true the parent must be non-null, since it is then used directly.
    View root = inflater.inflate(R.layout.fragment_stories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the first missing id in
    // lookup order. If header and swipe_container were both absent, the exception would name
    // header only.
    missingId: {
      id = R.id.content_progress;
      AVLoadingIndicatorView contentProgress = rootView.findViewById(id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty_info;
      AppCompatTextView recyclerViewEmptyInfo = rootView.findViewById(id);
      if (recyclerViewEmptyInfo == null) {
        break missingId;
      }

      // The root needs no lookup and is cast here. A root that is not a FrameLayout therefore
      // fails with ClassCastException before swipe_container is looked up.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentStoriesListBinding((FrameLayout) rootView, contentProgress, header, ivIcon,
          recyclerView, recyclerViewEmptyInfo, rootContainer, swipeContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
