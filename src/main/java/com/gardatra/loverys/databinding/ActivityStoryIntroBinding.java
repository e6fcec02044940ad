/*
 * Binds the story intro screen by inflating its layout and finding seventeen views, then holding
 * them in final fields for the caller to use. Both inflate overloads end in bind, which looks up
 * each required view by ID, in field order, inside one labeled block. If any lookup returns null,
 * control leaves the block with the failing ID still in id, and bind throws a NullPointerException
 * that names that resource. The root must itself be a SlidingUpPanelLayout, because bind casts it
 * and exposes it twice: through getRoot and through the slidingLayout field.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityStoryIntroBinding implements ViewBinding {
  /**
   * Inflated top-level view returned by getRoot; the constructor receives the same instance as
   * slidingLayout.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionScroll;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeWithEpisodes;

  /**
   * Not found by ID: bind fills this with the root view cast to SlidingUpPanelLayout, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final AppCompatTextView storyTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topShadow;

  private ActivityStoryIntroBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull ImageView close, @NonNull ImageView cover,
      @NonNull TextView description, @NonNull ScrollView descriptionScroll,
      @NonNull FrameLayout divider, @NonNull LinearLayout dragView, @NonNull ImageView foreground,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeWithEpisodes, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull AppCompatButton start, @NonNull AppCompatTextView storyTextView,
      @NonNull TextView title, @NonNull ImageView topShadow) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.close = close;
    this.cover = cover;
    this.description = description;
    this.descriptionScroll = descriptionScroll;
    this.divider = divider;
    this.dragView = dragView;
    this.foreground = foreground;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.relativeWithEpisodes = relativeWithEpisodes;
    this.slidingLayout = slidingLayout;
    this.start = start;
    this.storyTextView = storyTextView;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not applied; the view is returned unattached.
   */
  @NonNull
  public static ActivityStoryIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the inflated root, not the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_story_intro, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryIntroBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Every successful path returns from inside this block; only a null lookup breaks out, to the
    // throw below.
    missingId: {
      id = R.id.arrow;
      // findViewById checks rootView and all its descendants and returns null when no view has the
      // ID; the generic result is cast to the declared type, so a view of another class causes a
      // ClassCastException here rather than a missing-ID error.
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_scroll;
      ScrollView descriptionScroll = rootView.findViewById(id);
      if (descriptionScroll == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_view;
      LinearLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = rootView.findViewById(id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_with_episodes;
      RelativeLayout relativeWithEpisodes = rootView.findViewById(id);
      if (relativeWithEpisodes == null) {
        break missingId;
      }

      // No lookup or null check here; a root that is not a SlidingUpPanelLayout throws
      // ClassCastException, and that happens only after the eleven lookups above have all
      // succeeded.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.start;
      AppCompatButton start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.story_text_view;
      AppCompatTextView storyTextView = rootView.findViewById(id);
      if (storyTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The first argument and slidingLayout are the same root object, cast twice.
      return new ActivityStoryIntroBinding((SlidingUpPanelLayout) rootView, arrow, close, cover,
          description, descriptionScroll, divider, dragView, foreground, recyclerView,
          relativeLayout, relativeWithEpisodes, slidingLayout, start, storyTextView, title,
          topShadow);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a null title lookup,
    // for example, produces a message ending with the title ID's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
