/*
 * Binds fifteen StoryChatActivity fields to views found under a root view, and unbind nulls every
 * one of them. No listeners are attached, so unbind only clears fields before delegating to the
 * superclass. The one-argument constructor roots the lookup at the window decor view. Each lookup
 * is required, so a missing id or a view of another class throws and leaves the binding
 * incomplete.
 */
package com.gardatra.loverys.activity.story;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;
import com.gardatra.loverys.view.custom.CustomSkipButton;
import com.gardatra.loverys.view.custom.CustomToolbar;
import com.stfalcon.chatkit.messages.MessagesList;

public class StoryChatActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private StoryChatActivity target;

  public StoryChatActivity_ViewBinding(StoryChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryChatActivity_ViewBinding(StoryChatActivity target, View source) {
    // The parent binding runs first, so inherited fields are set before these.
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // overlay and actionScripts are plain View fields, so their lookups skip the class check.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", MessagesList.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.promptLayout = Utils.findRequiredViewAsType(source, R.id.prompt_layout, "field 'promptLayout'", RelativeLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.actionScripts = Utils.findRequiredView(source, R.id.action_scripts, "field 'actionScripts'");
    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.sound_switch, "field 'soundSwitch'", SwitchCompat.class);
    target.soundTitle = Utils.findRequiredViewAsType(source, R.id.sound_title, "field 'soundTitle'", AppCompatTextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", RelativeLayout.class);
    target.secondPromptText = Utils.findRequiredViewAsType(source, R.id.second_prompt_text, "field 'secondPromptText'", AppCompatTextView.class);
    // playerView is a TextureView here, unlike the player screen's PlayerView, and exoPlayerView
    // below holds the PlayerView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", TextureView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", CustomSkipButton.class);
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoPlayer, "field 'exoPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    StoryChatActivity target = this.target;
    // Guards against a double unbind. target is nulled before the fields, so any later call sees
    // the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.overlay = null;
    target.chat = null;
    target.cover = null;
    target.promptLayout = null;
    target.rootContainer = null;
    target.actionScripts = null;
    target.soundSwitch = null;
    target.soundTitle = null;
    target.switchLayout = null;
    target.secondPromptText = null;
    target.playerView = null;
    target.skipButton = null;
    target.exoPlayerView = null;

    // The parent unbind comes last, after this class's fields are released.
    super.unbind();
  }
}
