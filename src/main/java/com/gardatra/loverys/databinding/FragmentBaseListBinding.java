/*
 * Binds a list fragment layout whose FrameLayout root holds a swipe-to-refresh container, a
 * RecyclerView, an empty-state text view and a loading indicator. Both inflate overloads hand the
 * inflated root to bind, which looks up the three child views by ID and the swipe container, and
 * throws a NullPointerException naming the first ID that is not found. The root is cast to
 * FrameLayout and kept both in the private field returned by getRoot and in the public rootView
 * field.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentBaseListBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * bind sets to the same instance.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AVLoadingIndicatorView contentProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView recyclerViewEmptyInfo;

  /**
   * Set by bind to the root itself, not to a separately found child, so it is identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentBaseListBinding(@NonNull FrameLayout rootView_,
      @NonNull AVLoadingIndicatorView contentProgress, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView recyclerViewEmptyInfo, @NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView_ = rootView_;
    this.contentProgress = contentProgress;
    this.recyclerView = recyclerView;
    this.recyclerViewEmptyInfo = recyclerViewEmptyInfo;
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind gets the FrameLayout root rather than parent; when
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_progress;
      AVLoadingIndicatorView contentProgress = rootView.findViewById(id);
      if (contentProgress == null) {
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

      // Cast only after the first three lookups succeed; a root of another type throws
      // ClassCastException, and the swipe container lookup never runs.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public rootView.
      return new FragmentBaseListBinding(rootView_, contentProgress, recyclerView,
          recyclerViewEmptyInfo, rootView_, swipeContainer);
    }
    // Only a break reaches here; id is the ID of the first missing view, and its resource name
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
