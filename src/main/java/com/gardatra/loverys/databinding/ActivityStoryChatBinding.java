/*
 * Connects the story chat screen's layout to typed references for the chat list, the media views,
 * the prompt texts, the sound switch and the skip button. inflate creates the tree and passes it
 * to bind, which looks up each id in a fixed order and throws a NullPointerException that names
 * the first missing one. One entry is not a view: the action_scripts_overlay view is handed to
 * ViewActionScriptsOverlayBinding.bind, and the resulting nested binding is stored, so callers
 * reach that part's views through it. The root is stored twice, as the private value returned by
 * getRoot and as the public rootContainer field.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.CustomSkipButton;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.stfalcon.chatkit.messages.MessagesList;

public final class ActivityStoryChatBinding implements ViewBinding {
  /**
   * The received view cast to RelativeLayout; rootContainer holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionScripts;

  @NonNull
  public final FrameLayout actionScriptsContainer;

  /**
   * A nested binding rather than a view; its own views are reached through this object.
   */
  @NonNull
  public final ViewActionScriptsOverlayBinding actionScriptsOverlay;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MessagesList chat;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final TextureView player;

  @NonNull
  public final RelativeLayout promptLayout;

  @NonNull
  public final AppCompatTextView promptText;

  /**
   * The received view itself, found by no id, and equal to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final AppCompatTextView secondPromptText;

  @NonNull
  public final CustomSkipButton skipButton;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final AppCompatTextView soundTitle;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityStoryChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionScripts, @NonNull FrameLayout actionScriptsContainer,
      @NonNull ViewActionScriptsOverlayBinding actionScriptsOverlay, @NonNull AppBarLayout appbar,
      @NonNull MessagesList chat, @NonNull ImageView cover, @NonNull PlayerView exoPlayer,
      @NonNull ImageView foreground, @NonNull RelativeLayout overlay,
      @NonNull TextureView player, @NonNull RelativeLayout promptLayout,
      @NonNull AppCompatTextView promptText, @NonNull RelativeLayout rootContainer,
      @NonNull AppCompatTextView secondPromptText, @NonNull CustomSkipButton skipButton,
      @NonNull SwitchCompat soundSwitch, @NonNull AppCompatTextView soundTitle,
      @NonNull RelativeLayout switchLayout, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.actionScripts = actionScripts;
    this.actionScriptsContainer = actionScriptsContainer;
    this.actionScriptsOverlay = actionScriptsOverlay;
    this.appbar = appbar;
    this.chat = chat;
    this.cover = cover;
    this.exoPlayer = exoPlayer;
    this.foreground = foreground;
    this.overlay = overlay;
    this.player = player;
    this.promptLayout = promptLayout;
    this.promptText = promptText;
    this.rootContainer = rootContainer;
    this.secondPromptText = secondPromptText;
    this.skipButton = skipButton;
    this.soundSwitch = soundSwitch;
    this.soundTitle = soundTitle;
    this.switchLayout = switchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_story_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryChatBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw, which reads the last id stored in id.
    missingId: {
      id = R.id.action_scripts;
      FrameLayout actionScripts = (FrameLayout) rootView.findViewById(id);
      if (actionScripts == null) {
        break missingId;
      }

      id = R.id.action_scripts_container;
      FrameLayout actionScriptsContainer = (FrameLayout) rootView.findViewById(id);
      if (actionScriptsContainer == null) {
        break missingId;
      }

      id = R.id.action_scripts_overlay;
      // Fetched as a plain View without a cast, because the nested binding's bind does the typed
      // lookups inside it.
      View actionScriptsOverlay = rootView.findViewById(id);
      if (actionScriptsOverlay == null) {
        break missingId;
      }
      // Runs before the appbar lookup, so any exception from the nested bind propagates at once
      // and the remaining ids are never checked; its message would come from that method, not from
      // this one.
      ViewActionScriptsOverlayBinding actionScriptsOverlayBinding = ViewActionScriptsOverlayBinding.bind(actionScriptsOverlay);

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chat;
      MessagesList chat = (MessagesList) rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.exoPlayer;
      PlayerView exoPlayer = (PlayerView) rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = (ImageView) rootView.findViewById(id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = (RelativeLayout) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.player;
      // A TextureView that is required alongside the PlayerView above; both must exist for bind to
      // succeed.
      TextureView player = (TextureView) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.prompt_layout;
      RelativeLayout promptLayout = (RelativeLayout) rootView.findViewById(id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      AppCompatTextView promptText = (AppCompatTextView) rootView.findViewById(id);
      if (promptText == null) {
        break missingId;
      }

      // No lookup: id still holds R.id.prompt_text, and a root that is not a RelativeLayout fails
      // with ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.second_prompt_text;
      AppCompatTextView secondPromptText = (AppCompatTextView) rootView.findViewById(id);
      if (secondPromptText == null) {
        break missingId;
      }

      id = R.id.skip_button;
      // The cast needs the exact custom class or a subclass; a plain button under this id would
      // throw ClassCastException.
      CustomSkipButton skipButton = (CustomSkipButton) rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      SwitchCompat soundSwitch = (SwitchCompat) rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.sound_title;
      AppCompatTextView soundTitle = (AppCompatTextView) rootView.findViewById(id);
      if (soundTitle == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = (RelativeLayout) rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; promptText, secondPromptText and
      // soundTitle share a type, as do overlay, promptLayout, rootContainer and switchLayout, so a
      // swap would compile and bind the wrong views.
      return new ActivityStoryChatBinding((RelativeLayout) rootView, actionScripts,
          actionScriptsContainer, actionScriptsOverlayBinding, appbar, chat, cover, exoPlayer,
          foreground, overlay, player, promptLayout, promptText, rootContainer, secondPromptText,
          skipButton, soundSwitch, soundTitle, switchLayout, toolbar);
    }
    // getResourceName yields package:id/entry text; only the first missing id in lookup order
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
