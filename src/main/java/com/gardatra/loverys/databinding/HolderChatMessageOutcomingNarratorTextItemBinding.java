/*
 * Wraps the holder_chat_message_outcoming_narrator_text_item layout in a typed holder that exposes
 * its narratorText text view as a field. Both inflate overloads create the view tree and pass it
 * to bind. bind finds narratorText, checks it is present and pairs it with the RelativeLayout
 * root.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderChatMessageOutcomingNarratorTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView narratorText;

  private HolderChatMessageOutcomingNarratorTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView narratorText) {
    this.rootView = rootView;
    this.narratorText = narratorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the method returns the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.holder_chat_message_outcoming_narrator_text_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageOutcomingNarratorTextItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.narratorText;
      // findViewById searches rootView and its descendants, so the id may sit at any depth in the
      // layout.
      AppCompatTextView narratorText = rootView.findViewById(id);
      if (narratorText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HolderChatMessageOutcomingNarratorTextItemBinding((RelativeLayout) rootView,
          narratorText);
    }
    // Converts the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
