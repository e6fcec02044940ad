/*
 * Gives typed access to the check mark and title of the holder_story_language_item layout, whose
 * root is a ConstraintLayout. inflate builds the tree and delegates to bind, which creates the
 * binding only after both views are found.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class HolderStoryLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final AppCompatTextView title;

  private HolderStoryLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkMark, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value stays the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.holder_story_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryLanguageItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // check_mark is looked up before title, so if both are absent the error names check_mark.
    missingId: {
      id = R.id.check_mark;
      AppCompatImageView checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HolderStoryLanguageItemBinding((ConstraintLayout) rootView, checkMark, title);
    }
    // Only a failed lookup gets here. getResourceName formats id as package:type/entry, for
    // example a name ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
