/*
 * Wraps the centered narrator text row, whose layout is a single AppCompatTextView that serves as
 * both the root and the narratorText field. No child is searched, so bind has no missing-view
 * path.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderChatMessageNarratorCenterTextItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView narratorText;

  private HolderChatMessageNarratorCenterTextItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView narratorText) {
    this.rootView = rootView;
    this.narratorText = narratorText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageNarratorCenterTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageNarratorCenterTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the explicit addView below is the only attach, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_chat_message_narrator_center_text_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageNarratorCenterTextItemBinding bind(@NonNull View rootView) {
    // This is the only failure bind checks itself: a null root throws at once, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so narratorText and rootView are the same object. A root of any
    // other type throws ClassCastException.
    AppCompatTextView narratorText = (AppCompatTextView) rootView;

    return new HolderChatMessageNarratorCenterTextItemBinding((AppCompatTextView) rootView,
        narratorText);
  }
}
