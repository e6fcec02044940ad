/*
 * Plays a video from a path inside a dialog with ExoPlayer and reports the end of it by posting an
 * OnFinishedMediaEvent tagged with the action script id. newInstance packs the id, path, duration
 * and looping flag into the arguments, and onViewCreated reads them back, builds the player and
 * picks a looping or single-play source. A player state listener and up to two delayed handler
 * tasks decide when the finish event goes out: on idle or ended, after the duration when looping,
 * or after the duration if playback has not ended yet. Between onStart and onDestroy the fragment
 * listens on the event bus so mute events can silence it, and onStop releases the player.
 */
package com.gardatra.loverys.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.MuteForegroundActionScriptEvent;
import com.gardatra.loverys.event.OnFinishedMediaEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.Utils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoDialogFragment extends BaseDialogFragment {

    private static final String VIDEO_SOURCE = "video_source";
    private static final String DURATION = "video_duration";
    /**
     * Built in onViewCreated and set back to null in onStop; the null checks in the handler task
     * and the mute subscriber depend on that.
     */
    private SimpleExoPlayer player;
    /**
     * Read as milliseconds for every postDelayed call; zero turns off looping and all timed
     * finishes.
     */
    private int duration;
    /**
     * True from prepare until the first STATE_READY, so the listener acts on readiness once and
     * the prepare timeout can tell whether playback ever started.
     */
    private boolean isPreparing;
    private int actionScriptId;

    /**
     * The looping source is used only when isLooping is true and durationTime is not zero.
     */
    public static VideoDialogFragment newInstance(int actionScriptId, String path, int durationTime, boolean isLooping) {
        final VideoDialogFragment dialog = new VideoDialogFragment();

        Bundle args = new Bundle();
        args.putInt("action_script_id", actionScriptId);
        args.putString(VIDEO_SOURCE, path);
        args.putInt(DURATION, durationTime);
        args.putBoolean("media_looping", isLooping);

        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every value comes from the arguments, so the fragment must be created through
        // newInstance.
        duration = getArguments().getInt(DURATION);
        actionScriptId = getArguments().getInt("action_script_id");
        String path = getArguments().getString(VIDEO_SOURCE);
        boolean isLooping = getArguments().getBoolean("media_looping");

        try {
            PlayerView videoPlayer = view.findViewById(R.id.dialogPlayer);
            videoPlayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player = new SimpleExoPlayer.Builder(getContext()).build();
            videoPlayer.setPlayer(player);

            // Measures bandwidth during playback.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // Produces DataSource instances through which media data is loaded.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(Objects.requireNonNull(getContext()), Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)), bandwidthMeter);

            // The path is parsed as a URI and loaded progressively through the data source factory
            // above.
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path));
            MediaSource looperSource = new LoopingMediaSource(videoSource);

            // Example: isLooping true with duration 5000 plays the looping source, but isLooping
            // true with duration 0 plays the video once.
            player.prepare(isLooping && duration != 0 ? looperSource : videoSource);
            // Set after prepare so the listener can tell the first STATE_READY apart from later
            // ones.
            isPreparing = true;
            player.setPlayWhenReady(true);

            // Starts silent when sound is off in prefs or the phone is muted; nothing here raises
            // the volume again.
            if (!PrefsHelper.getInstance().isSoundEnabled() || Utils.isPhoneSoundMuted(getContext())) {
                player.setVolume(0);
            }

            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {

                    Log.d("TEST ACTIONS DIALOG", "Video state: " + playbackState);

                    // Only on the first ready state: posts a mute event with false and starts the
                    // timer that fits the mode.
                    if (isPreparing && playbackState == Player.STATE_READY) {
                        isPreparing = false;
                        EventBus.getDefault().post(new MuteForegroundActionScriptEvent(false));
                        if (isLooping && duration != 0) {
                            finishDialogAfterDuration();
                        } else if (duration != 0) {
                            finishDialogIfNotCompletedYet();
                        }
                    } else if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                        sentEventToFinishDialog();
                    }
                }
            });

            // A looping video still preparing after duration milliseconds is finished, so a load
            // that never completes does not keep the dialog open.
            if (isLooping && duration != 0) {
                finishDialogIfNotPrepared();
            }
        } catch (Exception ex) {
            sentEventToFinishDialog();
        }
    }

    private void finishDialogIfNotPrepared() {
        new Handler().postDelayed(() -> {
            if (isPreparing) {
                sentEventToFinishDialog();
            }
        }, duration);
    }

    /**
     * A looping source never reaches the ended state, so this fixed delay after first readiness is
     * its only timed finish.
     */
    private void finishDialogAfterDuration() {
        new Handler().postDelayed(() -> {
            Log.d("TEST ACTIONS DIALOG", "postDelayed SOUND STOPPED");
            sentEventToFinishDialog();
        }, duration);
    }

    /**
     * Finishes a single-play video after duration milliseconds unless it already ended and the
     * listener posted, or the player was released in onStop.
     */
    private void finishDialogIfNotCompletedYet() {
        new Handler().postDelayed(() -> {
            if (player != null && player.getPlaybackState() != Player.STATE_ENDED) {
                sentEventToFinishDialog();
            }
        }, duration);
    }

    /**
     * Each finish path goes through here, tagging the event with the video media type and the id
     * from the arguments.
     */
    private void sentEventToFinishDialog() {
        EventBus.getDefault().post(new OnFinishedMediaEvent(StoryChatMedia.MEDIA_TYPE.VIDEO, actionScriptId));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lets onMuteForegroundActionScriptEvent reach the player while the dialog is
        // showing.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe
    public void onMuteForegroundActionScriptEvent(MuteForegroundActionScriptEvent event) {
        // Only mutes; no event handled here turns the volume back up.
        if (event != null && event.hasToMuteVideoPlayer() && player != null) {
            player.setVolume(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing frees the player's resources, and nulling the field makes pending handler
        // tasks and later mute events skip it.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_player_video;
    }
}
