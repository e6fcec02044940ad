/*
 * Runs a simulated phone call dialog: it rings with a bundled sound and optional vibration, then
 * plays the call's video through ExoPlayer or its audio through MediaPlayer, and posts an
 * OnFinishedMediaEvent over EventBus when the call ends. setCallState drives the flow through
 * RINGING, ACCEPTED and DECLINED. Entering RINGING starts the ring sound and prepares the call
 * media in parallel, so an accept can start playback at once. The flags isPreparing,
 * canStartAfterPrepared, isError and isDismissed link the asynchronous prepare callbacks with user
 * clicks and the fragment lifecycle. onStop releases both players and cancels the ring timeout.
 */
package com.gardatra.loverys.dialog;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnelin.tools.Client;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.CallObject;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.MuteForegroundActionScriptEvent;
import com.gardatra.loverys.event.OnFinishedMediaEvent;
import com.gardatra.loverys.helper.EventBusHelper;
import com.gardatra.loverys.utils.ActionScriptsUtils;
import com.gardatra.loverys.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CallDialogFragment extends BaseDialogFragment {
    private static final String EXTRA_CALL_OBJECT = "extra_call_object";
    /**
     * Ring timeout in milliseconds. It is scheduled only from the ring player's prepared callback,
     * and only when the call object's isSwitchOffByUser() returns true.
     */
    private static final int RINGING_DURATION = 15000;
    private static final int TICK_DURATION = 1000;
    /**
     * After an accept, the call media gets this many milliseconds to finish preparing before the
     * dialog is finished.
     */
    private static final int PREPARING_DURATION = 10000;

    @BindView(R.id.layout_accept)
    protected RelativeLayout layoutAccept;
    @BindView(R.id.layout_decline)
    protected RelativeLayout layoutDecline;
    @BindView(R.id.layout_user_profile)
    protected ConstraintLayout layoutUserProfile;
    @BindView(R.id.layout_user_info)
    protected RelativeLayout layoutUserInfo;
    @BindView(R.id.player_view)
    protected PlayerView playerView;
    @BindView(R.id.image_circle)
    protected AppCompatImageView avatar;
    @BindView(R.id.title)
    protected AppCompatTextView title;
    @BindView(R.id.description)
    protected AppCompatTextView description;
    @BindView(R.id.timer)
    protected AppCompatTextView timer;
    @BindView(R.id.decline_info)
    protected AppCompatTextView declineInfo;
    @BindView(R.id.audio_disabled)
    protected AppCompatTextView audioDisabled;
    @BindView(R.id.call_buttons)
    protected AppCompatImageView callButtons;

    private SimpleExoPlayer player;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs when the ring timeout expires. Because && binds tighter than ||, the condition reads
     * INCOMING || (OUTGOING && no URL). For example, an outgoing call that has a resource URL is
     * auto-accepted rather than declined.
     */
    private final Runnable ringingRunnable = () -> {
        if (this.callState != CallState.ACCEPTED) {
            Log.e("CallDialog", "finishRingingIfNotAccepted state " + this.callState);
            stopVibrations();
            if (this.callType == CallObject.CallConnectionType.INCOMING || this.callType == CallObject.CallConnectionType.OUTGOING && this.callObject.getResourceUrl() == null) {
                setCallState(CallState.DECLINED);
            } else {
                setCallState(CallState.ACCEPTED);
            }
        }
    };

    private CallState callState;
    private CallObject callObject;
    private Client client;
    private Timer callingTimer;
    private CallObject.CallConnectionType callType;

    /**
     * Set once in onStop and never cleared. Late prepare callbacks check it, so they post the
     * finish event instead of starting playback.
     */
    private boolean isDismissed;
    /**
     * Shared by the video and audio paths, since each RINGING prepares only one of them. Cleared
     * by whichever prepare callback completes.
     */
    private boolean isPreparing;
    private boolean isError;
    /**
     * Set when the user accepts before preparation ends. The prepare callback then starts playback
     * itself.
     */
    private boolean canStartAfterPrepared;
    /**
     * Reported in every OnFinishedMediaEvent. It is reset on RINGING and set on ACCEPTED only when
     * there is a resource URL or the call is incoming.
     */
    private boolean wasCallAccepted;

    private int actionScriptId;
    /**
     * Static, so shared by every instance of this fragment. It first holds the prepared ringtone
     * player, then playAudioIfNotDismissed replaces it with the call audio player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Holds the prepared call audio player until it is promoted to mediaPlayer. Also static.
     */
    private static MediaPlayer preparedMediaPlayer;


    /**
     * The arguments are read back in onViewCreated under the same keys.
     */
    public static CallDialogFragment newInstance(int actionScriptId, CallObject callObject) {
        final CallDialogFragment callDialogFragment = new CallDialogFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt("action_script_id", actionScriptId);
        bundle.putParcelable(EXTRA_CALL_OBJECT, callObject);

        callDialogFragment.setArguments(bundle);

        return callDialogFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.view_call;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Used only by Utils.returnTextWithEmojis when bindRingingView sets the caller name and
        // subtitle.
        client = new Client(getContext());
        client.setAscii(true);

        actionScriptId = getArguments().getInt("action_script_id");
        callObject = getArguments().getParcelable(EXTRA_CALL_OBJECT);

        // A missing call object goes straight to DECLINED, which posts the finish event with
        // wasCallAccepted false. That branch never touches callObject.
        if (callObject != null) {
            callType = callObject.getCallConnectionType();
            setCallState(CallState.RINGING);
        } else {
            setCallState(CallState.DECLINED);
        }
    }

    /**
     * Central state machine. Every transition, whether from a click, the ring timeout or outgoing
     * dial-tone completion, comes through here.
     */
    private void setCallState(CallState callState) {
        Log.e("CallDialog", "setCallState: " + callState + ", with callType: " + callType);
        this.callState = callState;
        switch (this.callState) {
            case RINGING:
                wasCallAccepted = false;
                startRinging(callType);
                bindRingingView(callType);
                // A video call without a URL falls to prepareAudio, which then loads the bundled
                // busy tone.
                if (callObject.getType() == CallObject.CallType.VIDEO && callObject.getResourceUrl() != null) {
                    prepareVideo();
                } else {
                    prepareAudio();
                }
                break;
            case ACCEPTED:
                stopVibrations();
                // Only pauses the ringtone. The player is released later in
                // playAudioIfNotDismissed or stopMediaPlayer.
                pauseMediaPlayer();
                bindAcceptedView();

                // An incoming call without a URL counts as accepted but plays nothing and finishes
                // at once. An outgoing call without a URL leaves wasCallAccepted false and goes on
                // to start the media of its type.
                if (callObject.getResourceUrl() != null || callType == CallObject.CallConnectionType.INCOMING) {
                    wasCallAccepted = true;
                    if (callObject.getResourceUrl() == null) {
                        sentEventToFinishDialog();
                        break;
                    }
                }
                if (callObject.getType() == CallObject.CallType.VIDEO) {
                    startVideo();
                } else {
                    startAudio();
                }
                break;
            // DECLINED. Releases all media and ends the dialog.
            default:
                stopVibrations();
                stopMediaPlayer();
                stopVideoPlayer();
                sentEventToFinishDialog();
                break;
        }
    }

    /**
     * Without a resource URL the ringing layout stays as it is.
     */
    private void bindAcceptedView() {
        if (callObject.getResourceUrl() == null) {
            return;
        }
        layoutAccept.setVisibility(View.GONE);
        callButtons.setVisibility(View.GONE);
        layoutDecline.setVisibility(View.VISIBLE);
        audioDisabled.setVisibility(PrefsHelper.getInstance().isSoundEnabled() ? View.GONE : View.VISIBLE);
        if (callObject.getType() == CallObject.CallType.VIDEO) {
            layoutUserProfile.setVisibility(View.GONE);
            timer.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
        } else {

            playerView.setVisibility(View.GONE);
            layoutUserProfile.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.GONE);
            description.setVisibility(View.GONE);

            // addRule changes the existing params in place. Passing them back through
            // setLayoutParams applies the centering to the title and timer now that the avatar is
            // hidden.
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            title.setLayoutParams(params);
            final RelativeLayout.LayoutParams timerParams = (RelativeLayout.LayoutParams) timer.getLayoutParams();
            timerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            timer.setLayoutParams(timerParams);

            timer.setVisibility(View.VISIBLE);
            timer.setText("00:00");
        }
    }

    /**
     * Avatar loading uses a circle crop, with ic_account_circle shown until the image arrives.
     */
    private void bindRingingView(CallObject.CallConnectionType callType) {
        Glide.with(getContext())
                .load(callObject.getAvatar())
                .placeholder(R.drawable.ic_account_circle)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar);
        title.setText(Utils.returnTextWithEmojis(client, callObject.getCallerName()));
        description.setText(Utils.returnTextWithEmojis(client, callObject.getSubtitle()));
        // For an incoming call with a button list, each entry is mapped through getButtonType.
        // ACCEPT shows the accept layout, REJECT shows the decline layout, and other types are
        // ignored. Layouts that no entry names keep their XML visibility.
        if (callType == CallObject.CallConnectionType.INCOMING && callObject.getButtonVisibility() != null && !callObject.getButtonVisibility().isEmpty()) {
            final List<String> buttonVisibility = callObject.getButtonVisibility();
            for (String button : buttonVisibility) {
                if (callObject.getButtonType(button) == CallObject.ButtonType.ACCEPT) {
                    layoutAccept.setVisibility(View.VISIBLE);
                } else if (callObject.getButtonType(button) == CallObject.ButtonType.REJECT) {
                    layoutDecline.setVisibility(View.VISIBLE);
                }
            }
        } else {
            layoutAccept.setVisibility(View.GONE);
            declineInfo.setVisibility(View.GONE);
            layoutDecline.setVisibility(View.VISIBLE);
        }
        // The call button image is shown only for outgoing calls.
        callButtons.setVisibility(callType == CallObject.CallConnectionType.OUTGOING ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a progressive media source from the URL and calls prepare, which starts buffering.
     * Playback waits because playWhenReady stays false until the call is accepted.
     */
    private void prepareVideo() {
        try {
            player = new SimpleExoPlayer.Builder(
                    getContext()).build();
            playerView.setPlayer(player);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            final DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(getContext());
            final Context context = Objects.requireNonNull(getContext());
            final String userAgent = Util.getUserAgent(getContext(), getContext().getString(R.string.app_name));
            final DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(
                    context, userAgent, builder.build());
            final MediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    defaultDataSourceFactory)
                    .createMediaSource(Uri.parse(callObject.getResourceUrl()));
            player.prepare(mediaSource);
            // The mute preference is applied at prepare time, so it holds for the whole call.
            if (!PrefsHelper.getInstance().isSoundEnabled()) {
                player.setVolume(0f);
            }
            isPreparing = true;
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
                    // Only the first READY while preparing counts. Later READY states, for example
                    // after rebuffering, do not repeat the start logic.
                    if (isPreparing && playbackState == Player.STATE_READY) {
                        Log.e("CallDialog", "prepareVideo: video prepared");
                        isPreparing = false;
                        if (canStartAfterPrepared) {
                            Log.e("CallDialog", "prepareVideo: canStartAfterPrepared");
                            player.setPlayWhenReady(true);
                            EventBus.getDefault().post(new MuteForegroundActionScriptEvent(false, true));
                        }
                    } else if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                        sentEventToFinishDialog();
                    }
                }
            });
        } catch (Exception ex) {
            // Any setup failure is recorded and only acted on when the call is accepted.
            isError = true;
        }
    }

    private void startVideo() {
        if (isError) {
            Log.e("CallDialog", "startVideo: error");
            sentEventToFinishDialog();
        }

        // Still buffering: arm the 10-second timeout and let the player listener start playback
        // once READY arrives.
        if (isPreparing) {
            Log.e("CallDialog", "startVideo: video is preparing");
            finishDialogIfNotPrepared();
            canStartAfterPrepared = true;
        } else {
            Log.e("CallDialog", "startVideo: video prepared");
            playVideoIfNotDismissed();
        }
    }

    private void playVideoIfNotDismissed() {
        if (!isDismissed && player != null) {
            player.setPlayWhenReady(true);
            EventBus.getDefault().post(new MuteForegroundActionScriptEvent(false, true));
        } else {
            sentEventToFinishDialog();
        }
    }

    /**
     * Plays the bundled ringtone for incoming calls, looping, or a one-shot dialing sound for
     * outgoing calls. The prepared player is kept in the static mediaPlayer so later steps can
     * pause or release it.
     */
    private void startRinging(CallObject.CallConnectionType callType) {
        final MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            if (!isDismissed) {
                if (PrefsHelper.getInstance().isSoundEnabled()) {
                    Log.e("CallDialog", "startRinging: media start");
                    mediaPlayer.start();
                }
                // Vibration needs all three: the vibration preference, background vibration on the
                // call object, and an incoming call.
                if (PrefsHelper.getInstance().isVibrationEnabled() && callObject.isBackgroundVibration() && callType == CallObject.CallConnectionType.INCOMING) {
                    ActionScriptsUtils.startDeviceVibration(Objects.requireNonNull(getContext()), -1, true, false);
                }
                EventBus.getDefault().post(new MuteForegroundActionScriptEvent(true, true));
                // The ring timeout starts only after the ring sound is prepared, not when the
                // dialog opens.
                if (callObject.isSwitchOffByUser()) {
                    finishRingingIfNotAccepted();
                }
            } else {
                sentEventToFinishDialog();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            sentEventToFinishDialog();
            return false;
        });
        // Incoming rings repeat until answered. The outgoing dial tone plays once, and its
        // completion auto-accepts the call.
        player.setLooping(callType == CallObject.CallConnectionType.INCOMING);
        AssetFileDescriptor afd;
        final Resources resources = getContext().getResources();

        if (callType == CallObject.CallConnectionType.INCOMING) {
            afd = resources.openRawResourceFd(getRingTypeRaw(callObject.getRingType()));
        } else {
            player.setOnCompletionListener(mp -> setCallState(CallState.ACCEPTED));
            afd = resources.openRawResourceFd(R.raw.telephone_dialing_with_connecting);
        }
        try {
            // MediaPlayer keeps its own reference to the file descriptor, so closing the
            // AssetFileDescriptor right after setDataSource returns is allowed.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepareAsync();
        } catch (IOException e) {
            sentEventToFinishDialog();
        }
    }

    /**
     * Maps the ring type to a raw sound. Any type other than SKYPE or IPHONE gets phone_ringing,
     * and a null ring type throws NullPointerException from the switch.
     */
    private int getRingTypeRaw(CallObject.IncomingCallRingType ringType) {
        switch (ringType) {
            case SKYPE:
                return R.raw.skype_ringing;
            case IPHONE:
                return R.raw.iphone_ringing;
            default:
                return R.raw.phone_ringing;
        }
    }

    /**
     * Prepares the call audio from the resource URL, or the bundled busy tone when there is none,
     * and parks it in preparedMediaPlayer. Completion of the audio ends the dialog.
     */
    private void prepareAudio() {
        final MediaPlayer player = new MediaPlayer();
        try {
            isPreparing = true;
            player.setOnPreparedListener(mp -> {
                Log.e("CallDialog", "prepareAudio: audio prepared");
                preparedMediaPlayer = mp;
                isPreparing = false;
                if (canStartAfterPrepared) {
                    Log.e("CallDialog", "prepareAudio: canStartAfterPrepared");
                    playAudioIfNotDismissed();
                }
            });
            // Returning false lets MediaPlayer also call its completion listener, which here posts
            // the finish event.
            player.setOnErrorListener((mp, what, extra) -> {
                isError = true;
                return false;
            });
            player.setLooping(false);
            player.setOnCompletionListener(mp -> sentEventToFinishDialog());
            if (callObject.getResourceUrl() != null) {
                player.setDataSource(callObject.getResourceUrl());
            } else {
                AssetFileDescriptor afd;
                final Resources resources = getContext().getResources();
                afd = resources.openRawResourceFd(R.raw.telephone_busy);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
            player.prepareAsync();
        } catch (IOException e) {
            isError = true;
        }
    }

    private void startAudio() {
        if (isError) {
            Log.e("CallDialog", "startAudio: error");
            sentEventToFinishDialog();
        }

        Log.e("CallDialog", "isPreparing " + isPreparing);

        // Same handshake as startVideo: if the audio is still preparing, arm the timeout and let
        // the prepared callback start playback.
        if (isPreparing) {
            Log.e("CallDialog", "startAudio: audio is preparing");
            finishDialogIfNotPrepared();
            canStartAfterPrepared = true;
        } else {
            Log.e("CallDialog", "startAudio: audio prepared");
            playAudioIfNotDismissed();
        }
    }

    /**
     * Swaps the ringtone player for the prepared call audio. The ringtone is released first unless
     * it is the same object, so a single player is never released twice. mediaPlayer then holds
     * the call audio, which is what the timer and stopMediaPlayer track.
     */
    private void playAudioIfNotDismissed() {
        if (mediaPlayer != null && mediaPlayer != preparedMediaPlayer) {
            mediaPlayer.release();
        }
        mediaPlayer = preparedMediaPlayer;
        if (!isDismissed) {
            final boolean soundEnabled = PrefsHelper.getInstance().isSoundEnabled();
            // Muting is done by volume and not by skipping start(), so the timer and completion
            // still run.
            if (!soundEnabled) {
                mediaPlayer.setVolume(0f, 0f);
            }
            mediaPlayer.start();
            startCallingTimer();
            EventBus.getDefault().post(new MuteForegroundActionScriptEvent(true, true));
        } else {
            sentEventToFinishDialog();
        }

    }

    /**
     * Updates the elapsed-time text every TICK_DURATION milliseconds, starting at once. The Timer
     * runs on its own thread, so each tick posts to the main handler before touching the player or
     * views. For example, after three ticks the text reflects about 3000 ms of playback.
     */
    private void startCallingTimer() {
        callingTimer = new Timer();
        callingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        timer.post(() -> timer.setText(Utils.getTimeText(mediaPlayer.getCurrentPosition())));
                    } else {
                        callingTimer.cancel();
                        callingTimer.purge();
                    }
                });
            }
        }, 0, TICK_DURATION);
    }


    @OnClick(R.id.image_accept_call)
    void onAcceptCallClick() {
        setCallState(CallState.ACCEPTED);
    }

    @OnClick(R.id.image_decline_call)
    void onDeclineCallClick() {
        setCallState(CallState.DECLINED);
    }

    /**
     * Arms the 10-second preparation timeout. If the prepare callback clears isPreparing first,
     * the posted check does nothing.
     */
    private void finishDialogIfNotPrepared() {
        handler.postDelayed(() -> {
            if (isPreparing) {
                Log.e("CallDialog", "finishDialogIfNotPrepared");
                sentEventToFinishDialog();
            }
        }, PREPARING_DURATION);
    }

    private void finishRingingIfNotAccepted() {
        handler.postDelayed(ringingRunnable, RINGING_DURATION);
    }

    /**
     * Sends the wasCallAccepted value current at the moment of posting. It can run more than once,
     * for example from an error callback and from the timeout.
     */
    private void sentEventToFinishDialog() {
        EventBus.getDefault().post(new OnFinishedMediaEvent(actionScriptId, wasCallAccepted));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onDestroy, so events are still delivered after onStop has
        // released the players.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Mutes the video player when another source asks for it. Events whose isSentFromCall is true
     * are ignored.
     */
    @Subscribe
    public void onMuteForegroundActionScriptEvent(final MuteForegroundActionScriptEvent event) {
        if (event != null && event.hasToMuteVideoPlayer() && !event.isSentFromCall()) {
            if (player != null) {
                player.setVolume(0f);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the dialog dismissed before releasing anything, so async prepare callbacks that
        // arrive later take their finish branch.
        isDismissed = true;
        stopVibrations();
        stopMediaPlayer();
        stopVideoPlayer();
        handler.removeCallbacks(ringingRunnable);
    }

    /**
     * Setting player to null makes playVideoIfNotDismissed and the mute handler skip it after
     * release.
     */
    private void stopVideoPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void stopMediaPlayer() {
        // Releases the parked call audio only if it was never promoted, so a player shared by both
        // fields is released once.
        if (preparedMediaPlayer != null && preparedMediaPlayer != mediaPlayer) {
            preparedMediaPlayer.release();
        }
        preparedMediaPlayer = null;
        if (mediaPlayer != null) {
            // Clears the prepared listener before release, so a pending prepare cannot store this
            // player again.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    private void pauseMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void stopVibrations() {
        // getContext() is null once the fragment is detached. Vibration is then left untouched.
        if (getContext() != null) {
            ActionScriptsUtils.stopDeviceVibration(Objects.requireNonNull(getContext()));
        }
    }

    /**
     * DECLINED also covers timeouts, a missing call object and a user decline. Each of them ends
     * the dialog.
     */
    public enum CallState {
        RINGING,
        DECLINED,
        ACCEPTED
    }
}
