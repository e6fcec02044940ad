/*
 * Holds typed references to a call screen whose root is a NestedScrollView. It holds text views
 * for the title, description, timer and notices, accept and decline images with their containers,
 * user info layouts and an ExoPlayer PlayerView. Both inflate overloads finish in bind, which
 * checks sixteen child IDs in a fixed sequence and builds the binding only when each one resolves.
 * The first missing ID ends the search and is reported in a NullPointerException.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gardatra.loverys.R;

public final class ViewCallBinding implements ViewBinding {
  /**
   * rootView_ is the binding root returned by getRoot; bind fills the public rootView field from
   * the same cast, so both refer to one NestedScrollView object.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final AppCompatTextView audioDisabled;

  @NonNull
  public final AppCompatImageView callButtons;

  @NonNull
  public final AppCompatTextView declineInfo;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageAcceptCall;

  @NonNull
  public final AppCompatImageView imageCircle;

  @NonNull
  public final AppCompatImageView imageDeclineCall;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout layoutAccept;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutDecline;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final ConstraintLayout layoutUserProfile;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView title;

  private ViewCallBinding(@NonNull NestedScrollView rootView_, @NonNull AppCompatTextView audioDisabled,
      @NonNull AppCompatImageView callButtons, @NonNull AppCompatTextView declineInfo,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView imageAcceptCall,
      @NonNull AppCompatImageView imageCircle, @NonNull AppCompatImageView imageDeclineCall,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout layoutAccept,
      @NonNull ConstraintLayout layoutButtons, @NonNull RelativeLayout layoutDecline,
      @NonNull RelativeLayout layoutUserInfo, @NonNull ConstraintLayout layoutUserProfile,
      @NonNull PlayerView playerView, @NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView timer, @NonNull AppCompatTextView title) {
    this.rootView_ = rootView_;
    this.audioDisabled = audioDisabled;
    this.callButtons = callButtons;
    this.declineInfo = declineInfo;
    this.description = description;
    this.imageAcceptCall = imageAcceptCall;
    this.imageCircle = imageCircle;
    this.imageDeclineCall = imageDeclineCall;
    this.layout = layout;
    this.layoutAccept = layoutAccept;
    this.layoutButtons = layoutButtons;
    this.layoutDecline = layoutDecline;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserProfile = layoutUserProfile;
    this.playerView = playerView;
    this.rootView = rootView;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent when one is given,
    // then attaches by hand; a true flag needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so the code after the labeled block can
    // name exactly which view was absent; for example, if the PlayerView is missing, the exception
    // names player_view and timer and title are never searched.
    int id;
    missingId: {
      id = R.id.audio_disabled;
      AppCompatTextView audioDisabled = rootView.findViewById(id);
      if (audioDisabled == null) {
        break missingId;
      }

      id = R.id.call_buttons;
      AppCompatImageView callButtons = rootView.findViewById(id);
      if (callButtons == null) {
        break missingId;
      }

      id = R.id.decline_info;
      AppCompatTextView declineInfo = rootView.findViewById(id);
      if (declineInfo == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_accept_call;
      AppCompatImageView imageAcceptCall = rootView.findViewById(id);
      if (imageAcceptCall == null) {
        break missingId;
      }

      id = R.id.image_circle;
      AppCompatImageView imageCircle = rootView.findViewById(id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.image_decline_call;
      AppCompatImageView imageDeclineCall = rootView.findViewById(id);
      if (imageDeclineCall == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_accept;
      RelativeLayout layoutAccept = rootView.findViewById(id);
      if (layoutAccept == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_decline;
      RelativeLayout layoutDecline = rootView.findViewById(id);
      if (layoutDecline == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_profile;
      ConstraintLayout layoutUserProfile = rootView.findViewById(id);
      if (layoutUserProfile == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The result of findViewById is assigned to the ExoPlayer PlayerView type, so the layout
      // must declare that class or a subclass at player_view, or this assignment throws
      // ClassCastException.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast here, before timer and title are checked, so a root of another type
      // throws ClassCastException even when a later ID is also missing.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      id = R.id.timer;
      AppCompatTextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The first argument and rootView_ are two casts of the same object, and they fill both the
      // getRoot field and the public rootView field.
      return new ViewCallBinding((NestedScrollView) rootView, audioDisabled, callButtons,
          declineInfo, description, imageAcceptCall, imageCircle, imageDeclineCall, layout,
          layoutAccept, layoutButtons, layoutDecline, layoutUserInfo, layoutUserProfile, playerView,
          rootView_, timer, title);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message; this
    // point is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
