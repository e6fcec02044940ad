/*
 * Wraps an inflated video-player layout, holding its root FrameLayout and the PlayerView found
 * inside it; the inflate overloads build the view tree and then hand it to bind, which looks up
 * the child and fails fast if it is absent.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gardatra.loverys.R;

public final class ViewPlayerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final PlayerView dialogPlayer;

  /**
   * Refers to the same object as root, exposed publicly under a second name.
   */
  @NonNull
  public final FrameLayout rootView;

  private ViewPlayerVideoBinding(@NonNull FrameLayout root,
      @NonNull PlayerView dialogPlayer, @NonNull FrameLayout rootView) {
    this.root = root;
    this.dialogPlayer = dialogPlayer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root is always the layout itself, then adds it to the
    // parent only when asked.
    View root = inflater.inflate(R.layout.view_player_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerVideoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set, so the error path below can report which
    // view was missing.
    missingId: {
      id = R.id.dialogPlayer;
      PlayerView dialogPlayer = rootView.findViewById(id);
      if (dialogPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ViewPlayerVideoBinding((FrameLayout) rootView, dialogPlayer, rootView_);
    }
    // Converts the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
