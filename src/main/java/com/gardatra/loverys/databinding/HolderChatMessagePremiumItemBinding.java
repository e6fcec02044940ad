/*
 * Wraps the holder_chat_message_premium_item layout in a typed holder exposing its divider frame,
 * premium button and title text. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up divider, premium_button and title in that order, checks each one, and builds the
 * holder around the ConstraintLayout root only when all three exist.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderChatMessagePremiumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final AppCompatButton premiumButton;

  @NonNull
  public final AppCompatTextView title;

  private HolderChatMessagePremiumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout divider, @NonNull AppCompatButton premiumButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.premiumButton = premiumButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessagePremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessagePremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so this method returns the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.holder_chat_message_premium_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessagePremiumItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      FrameLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // id is reassigned before each search, so a break reports exactly the view that failed. If
      // divider is present but premium_button is absent, the error names premium_button, and title
      // is never looked up.
      id = R.id.premium_button;
      AppCompatButton premiumButton = rootView.findViewById(id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HolderChatMessagePremiumItemBinding((ConstraintLayout) rootView, divider,
          premiumButton, title);
    }
    // Converts the failing numeric id into its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
