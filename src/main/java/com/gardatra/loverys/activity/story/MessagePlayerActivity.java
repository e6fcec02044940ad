/*
 * Plays one media message from a URL in the intent with ExoPlayer, with a close button and a
 * speaker icon shown only for audio content types. The player is built in onCreate and paused in
 * onPause, which records the window index and position. It is resumed in onResume and released in
 * onDestroy. The recorded position is saved in the instance state and used to seek back after
 * recreation. Closing fades the button out and finishes with a window transition and fade
 * animations.
 */
package com.gardatra.loverys.activity.story;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Explode;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.manager.TransitionManager;

public class MessagePlayerActivity extends BaseDayNightActivity implements Player.EventListener {

  /**
   * Without this extra no player is created, and the screen shows only its views.
   */
  public static final String EXTRA_MESSAGE_MEDIA_URL = "extra_message_media_url";
  /**
   * A byte holding a ChatMessage content type; it only decides whether the speaker icon is
   * visible.
   */
  public static final String EXTRA_MESSAGE_CONTENT_TYPE = "extra_message_content_type";
  /**
   * Bundle keys for the window index and position that pausePlayer records.
   */
  private static final String STATE_RESUME_WINDOW = "resume_window_state";
  private static final String STATE_RESUME_POSITION = "resume_position_state";

  @BindView(R.id.player) protected PlayerView playerView;
  @BindView(R.id.close) protected AppCompatImageView close;
  @BindView(R.id.speaker) protected AppCompatImageView speaker;

  /**
   * Used only to delay the close button's entry animation.
   */
  private final Handler uiHandler = new Handler(Looper.myLooper());

  /**
   * Null until setupPlayer runs and again after releasePlayer; pausePlayer, resumePlayer and
   * releasePlayer check for null.
   */
  private SimpleExoPlayer player;
  /**
   * resumeExoPlayer seeks to this index and position unless the index equals C.INDEX_UNSET.
   */
  private int resumeWindow;
  private long resumePosition;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestFeature has to be called before setContentView adds content, or Android throws.
    getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

    getWindow().setExitTransition(new Explode());

    setContentView(R.layout.activity_message_player);
    ButterKnife.bind(this);

    if (getIntent().hasExtra(EXTRA_MESSAGE_MEDIA_URL)) {
      String videoUrl = getIntent().getStringExtra(EXTRA_MESSAGE_MEDIA_URL);
      setupPlayer(videoUrl);
      // Only on recreation: the source is already prepared by setupPlayer, then the player seeks
      // to the saved point.
      if (savedInstanceState != null) {
        resumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
        resumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
        resumeExoPlayer();
      }
    }
    if (getIntent().hasExtra(EXTRA_MESSAGE_CONTENT_TYPE)) {
      // For example, an incoming audio message makes the speaker visible, while any type outside
      // the six audio types hides it.
      byte contentType = getIntent().getByteExtra(EXTRA_MESSAGE_CONTENT_TYPE, ChatMessage.CONTENT_TYPE_INCOMING_AUDIO);
      speaker.setVisibility(
          contentType == ChatMessage.CONTENT_TYPE_INCOMING_AUDIO || contentType == ChatMessage.CONTENT_TYPE_OUTCOMING_AUDIO || contentType == ChatMessage.CONTENT_TYPE_NARRATOR_CENTER_AUDIO || contentType == ChatMessage.CONTENT_TYPE_NARRATOR_INCOMING_AUDIO
              || contentType == ChatMessage.CONTENT_TYPE_NARRATOR_OUTCOMING_AUDIO || contentType == ChatMessage.CONTENT_TYPE_ACTION_AUDIO ? View.VISIBLE : View.GONE);
    }
  }

  private void setupPlayer(String videoUrl) {
    initializePlayer();
    // A null URL leaves a player bound to the view but with no media prepared.
    if (videoUrl == null) {
      return;
    }
    Uri videoUri = Uri.parse(videoUrl);
    buildMediaSource(videoUri);
  }

  private void initializePlayer() {
    // On the first call this builds the player and binds it to the view; later calls reuse it and
    // only seek to the recorded position.
    if (player == null) {
      player = new SimpleExoPlayer.Builder(this).build();
      playerView.setPlayer(player);
    } else {
      resumeExoPlayer();
    }
  }

  private void resumeExoPlayer() {
    boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
    if (haveResumePosition) {
      player.seekTo(resumeWindow, resumePosition);
    }
  }

  private void buildMediaSource(Uri uri) {
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    DefaultDataSourceFactory dataSourceFactory =
        new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)),
            bandwidthMeter);
    // A progressive source reads one media file through a data source built with a user agent
    // derived from the app name.
    MediaSource videoSource =
        new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    player.prepare(videoSource);
    // Playback starts as soon as the player is ready; the activity then receives player events as
    // a listener.
    player.setPlayWhenReady(true);
    player.addListener(this);
  }

  /**
   * Going through onBackPressed gives the close button and the back key the same hide animation
   * and exit transition.
   */
  @OnClick(R.id.close) public void onCloseClick() {
    onBackPressed();
  }

  @Override protected void onResume() {
    super.onResume();
    showViews();
    // Playback resumes on every return to the foreground, and pausePlayer undoes this on the next
    // pause.
    resumePlayer();
  }

  private void releasePlayer() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  private void pausePlayer() {
    if (player != null) {
      resumeWindow = player.getCurrentWindowIndex();
      // The position is clamped at zero, so a later seek never gets a negative value.
      resumePosition = Math.max(0, player.getContentPosition());
      player.setPlayWhenReady(false);
      player.getPlaybackState();
    }
  }

  private void resumePlayer() {
    if (player != null) {
      player.setPlayWhenReady(true);
      player.getPlaybackState();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    pausePlayer();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // These are the values pausePlayer last recorded, which onCreate reads back after recreation.
    outState.putInt(STATE_RESUME_WINDOW, resumeWindow);
    outState.putLong(STATE_RESUME_POSITION, resumePosition);
    super.onSaveInstanceState(outState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The field is reset to null after release, so the null-checked helpers skip a released
    // player.
    releasePlayer();
  }

  @Override public void onBackPressed() {
    // The close button animates out before finishAfterTransition plays the Explode exit transition
    // set in onCreate.
    hideViews();
    finishAfterTransition();
  }

  private void showViews() {
    // The 300 ms delay lets the screen appear before the close button animates in.
    uiHandler.postDelayed(() -> TransitionManager.animate(close, true), 300);
  }

  private void hideViews() {
    runOnUiThread(() -> TransitionManager.animate(close, false));
  }

  @Override public void finish() {
    super.finish();
    // Replaces the default closing animation with the app's fade-in and fade-out animations.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
