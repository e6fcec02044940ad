/*
 * Holds the one image view of the centered narrator image row, kept with its RelativeLayout root.
 * Rows are built through inflate, which ends in bind. bind finds the image by id and fails with
 * the resource name when it is absent.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderChatMessageNarratorCenterImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  private HolderChatMessageNarratorCenterImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageNarratorCenterImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageNarratorCenterImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only decides the root's layout params here. Attaching happens in the
    // next step and dereferences parent.
    View root = inflater.inflate(R.layout.holder_chat_message_narrator_center_image_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageNarratorCenterImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break is taken only when the image lookup returns null, leaving R.id.image in id for the
    // message.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root itself is cast, so a layout with a different top-level type throws
      // ClassCastException.
      return new HolderChatMessageNarratorCenterImageItemBinding((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
