/*
 * Plays one audio clip in a dialog for an action script and reports its end by posting
 * OnFinishedMediaEvent with the script id. onViewCreated reads the arguments set by newInstance,
 * resolves the file path, and builds and prepares a MediaPlayer asynchronously. The prepared
 * listener starts playback, posts a mute event for other media and, depending on the looping flag
 * and the duration, schedules a timed finish. Delayed handlers also finish the dialog if
 * preparation is too slow. isPrepared and isDismissed are shared between these callbacks and the
 * lifecycle: onStop sets isDismissed and stops playback, and onDestroy releases the player.
 */
package com.gardatra.loverys.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.MuteForegroundActionScriptEvent;
import com.gardatra.loverys.event.OnFinishedMediaEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.Utils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioDialogFragment extends BaseDialogFragment {

  private static final String AUDIO_ID = "audio_id";
  private static final String AUDIO_SOURCE = "audio_source";
  private static final String DURATION = "audio_duration";

  /**
   * isPrepared is set by the prepared listener and read by the prepare timeout. isDismissed is set
   * in onStop and read by the prepared listener and the non-looping timer.
   */
  private boolean isPrepared, isDismissed;
  private int actionScriptId;
  /**
   * Milliseconds, passed straight to postDelayed. With 0 there is no timed finish after playback
   * starts, and the prepare timeout falls back to 5000 ms.
   */
  private int duration;
  /**
   * Assigned only once preparation succeeds, so until then onStop and onDestroy see null and leave
   * the temporary player untouched.
   */
  private MediaPlayer mediaPlayer;

  public static AudioDialogFragment newInstance(int actionScriptId, int audioId, String path, int duration, boolean isLooping) {
    AudioDialogFragment audioDialogFragment = new AudioDialogFragment();
    Bundle args = new Bundle();
    args.putInt("action_script_id", actionScriptId);
    args.putInt(AUDIO_ID, audioId);
    args.putString(AUDIO_SOURCE, path);
    args.putInt(DURATION, duration);
    args.putBoolean("media_looping", isLooping);
    audioDialogFragment.setArguments(args);
    return audioDialogFragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBusHelper.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusHelper.unregister(this);
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Subscribe
  public void onMuteForegroundActionScriptEvent(MuteForegroundActionScriptEvent event) {
    if (event != null) {
      // Stops this player only when the event reports hasToMuteVideoPlayer as false.
      if (!event.hasToMuteVideoPlayer()) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          // Clearing the prepared listener keeps a later prepare callback from running the start
          // logic again.
          mediaPlayer.setOnPreparedListener(null);
          mediaPlayer.stop();
        }
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isPrepared = false;

    AppCompatImageView image = view.findViewById(R.id.image);
    image.setVisibility(View.GONE);

    actionScriptId = getArguments().getInt("action_script_id");
    duration = getArguments().getInt(DURATION);
    final boolean isLooping = getArguments().getBoolean("media_looping");


    String audioPath = Utils.returnAudioFilePath(getContext(), getArguments().getString(AUDIO_SOURCE), getArguments().getInt(AUDIO_ID));
    // When no file path resolves, the finish event is posted at once and no player is created.
    if (audioPath == null) {
      sentEventToFinishDialog();
      return;
    }

    Log.wtf("TEST ACTIONS DIALOG", "new MediaPlayer()");
    final MediaPlayer mediaPlayerTemp = new MediaPlayer();

    try {

      mediaPlayerTemp.setOnPreparedListener(mp -> {
        isPrepared = true;
        mediaPlayer = mp;

        // If the dialog stopped while preparation was still running, the player is released here
        // and the finish event is still posted.
        if (!isDismissed) {
          Log.wtf("TEST ACTIONS DIALOG", "SOUND STARTED");
          mediaPlayer.start();
          //mute other playing media
          EventBus.getDefault().post(new MuteForegroundActionScriptEvent(true));

          // Looping with a duration ends on a fixed timer; for example, a duration of 3000
          // finishes after 3 s however often the clip repeats. Non-looping ends on completion or
          // on a timer guarded by isDismissed, whichever comes first. With a duration of 0, only
          // completion ends playback.
          if (isLooping && duration != 0) {
            finishDialogAfterDuration();

          } else if (duration != 0) {
            finishDialogIfNotCompletedYet();
          }
        } else {
          Log.wtf("TEST ACTIONS DIALOG", "else SOUND STARTED");
          mp.release();
          sentEventToFinishDialog();
        }
      });

      mediaPlayerTemp.setOnErrorListener((mp, what, extra) -> {
        Log.wtf("TEST ACTIONS DIALOG", "onError");
        sentEventToFinishDialog();
        // Returning false makes MediaPlayer also invoke the completion listener, which in the
        // non-looping case posts the finish event.
        return false;
      });

      Log.wtf("TEST ACTIONS DIALOG", "start if");
      if (isLooping && duration != 0) {
        Log.wtf("TEST ACTIONS DIALOG", "in if");
        // A looping player never completes, so the completion listener is cleared and only the
        // timers end the dialog.
        mediaPlayerTemp.setLooping(true);
        mediaPlayerTemp.setOnCompletionListener(null);

        finishDialogIfNotPrepared();
      } else {
        Log.wtf("TEST ACTIONS DIALOG", "in else");
        mediaPlayerTemp.setLooping(false);
        mediaPlayerTemp.setOnCompletionListener(mp -> sentEventToFinishDialog());

        finishDialogIfNotPrepared();
      }
      Log.wtf("TEST ACTIONS DIALOG", "start setDataSource");
      mediaPlayerTemp.setDataSource(audioPath);

      Log.wtf("TEST ACTIONS DIALOG", "start prepareAsync");
      // Returns immediately; the outcome arrives later through the prepared or error listener.
      mediaPlayerTemp.prepareAsync();

    } catch (IOException e) {
      Log.wtf("TEST ACTIONS DIALOG", "catch SOUND STARTED");
      sentEventToFinishDialog();
    }
  }

  private void finishDialogIfNotPrepared() {
    // The timeout equals duration, or 5000 ms when duration is 0. For example, with a duration of
    // 2000 the dialog finishes if preparation has not completed within 2 s. Each Handler here uses
    // the looper of the calling thread.
    new Handler().postDelayed(() -> {
      if (!isPrepared) {
        sentEventToFinishDialog();
      }
    }, duration == 0 ? 5000L : duration);
  }

  private void finishDialogAfterDuration() {
    new Handler().postDelayed(() -> {
      Log.wtf("TEST ACTIONS DIALOG", "postDelayed SOUND STOPPED");
      sentEventToFinishDialog();
    }, duration);
  }

  private void finishDialogIfNotCompletedYet() {
    new Handler().postDelayed(() -> {
      if (!isDismissed) {
        sentEventToFinishDialog();
      }
    }, duration);
  }

  private void sentEventToFinishDialog() {
    // Every finish path goes through here, carrying the AUDIO media type and the script id read in
    // onViewCreated.
    EventBus.getDefault().post(new OnFinishedMediaEvent(StoryChatMedia.MEDIA_TYPE.AUDIO, actionScriptId));
  }

  @Override
  public void onStop() {
    super.onStop();
    // Set before playback is stopped, so a prepare callback arriving later releases the player
    // instead of starting it.
    isDismissed = true;

    Log.wtf("TEST ACTIONS DIALOG", "onDismiss SOUND STARTED");
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {

      Log.wtf("TEST ACTIONS DIALOG", "SOUND STOPPED");

      mediaPlayer.setOnPreparedListener(null);
      mediaPlayer.stop();
    }
  }

  @Override
  public int getLayout() {
    // Reuses the icon layout; its image view is hidden in onViewCreated.
    return R.layout.view_icon;
  }
}
