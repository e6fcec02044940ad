/*
 * Wraps the holder_chat_message_action_loading_dots layout, a RelativeLayout containing one
 * LoadingDots view. inflate builds the tree and passes it to bind. bind finds loading_dots by id
 * and returns it with the root, or throws naming that id if it is absent.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eyalbira.loadingdots.LoadingDots;
import com.gardatra.loverys.R;

public final class HolderChatMessageActionLoadingDotsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDots loadingDots;

  private HolderChatMessageActionLoadingDotsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDots loadingDots) {
    this.rootView = rootView;
    this.loadingDots = loadingDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageActionLoadingDotsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes do not become
    // layout parameters until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageActionLoadingDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_chat_message_action_loading_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageActionLoadingDotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_dots;
      LoadingDots loadingDots = rootView.findViewById(id);
      if (loadingDots == null) {
        break missingId;
      }

      // With a single required view, any failed lookup reports loading_dots. A root that is not a
      // RelativeLayout fails on the cast instead.
      return new HolderChatMessageActionLoadingDotsBinding((RelativeLayout) rootView, loadingDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
