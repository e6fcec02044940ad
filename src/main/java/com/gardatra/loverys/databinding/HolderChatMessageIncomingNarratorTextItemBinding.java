/*
 * Wraps a layout that is a single AppCompatTextView, so the root and narratorText are the same
 * view. bind does no ID lookup; it only checks for null and casts.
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

import java.util.Objects;

public final class HolderChatMessageIncomingNarratorTextItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView narratorText;

  private HolderChatMessageIncomingNarratorTextItemBinding(@NonNull AppCompatTextView rootView,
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
  public static HolderChatMessageIncomingNarratorTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageIncomingNarratorTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is itself the text view. It is attached by hand only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_chat_message_incoming_narrator_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageIncomingNarratorTextItemBinding bind(@NonNull View rootView) {
    // A null root fails here with an NPE whose message is rootView, before any cast.
    Objects.requireNonNull(rootView, "rootView");

    // No child search happens, so any root that is an AppCompatTextView binds; any other type
    // throws ClassCastException.
    AppCompatTextView narratorText = (AppCompatTextView) rootView;

    return new HolderChatMessageIncomingNarratorTextItemBinding((AppCompatTextView) rootView, narratorText);
  }
}
