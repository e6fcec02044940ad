/*
 * Plays the audio of one chat bubble at a time through one shared instance, and reports
 * preparation, play state, progress and completion to the BubbleInterface passed most recently.
 * startScript stores the message and start offset. tryToResumeScript then posts a sticky
 * BubbleAudioEvent and hands the message's own or narrator audio to the inner handler. The handler
 * builds a new MediaPlayer, prepares it asynchronously and starts it in onPrepared after seeking
 * to the stored offset. While it plays, a worker thread reports the position each second and keeps
 * the background music volume lowered.
 */
package com.gardatra.loverys.manager.media;

import android.media.MediaPlayer;
import android.util.Log;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.BubbleMediaProgress;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.chat.ChatMessage;
import com.gardatra.loverys.event.BubbleAudioEvent;
import com.gardatra.loverys.utils.Utils;

import io.realm.Realm;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class BubbleMediaManager {

    /**
     * Single instance, created on the first getInstance call and kept for the life of the process.
     */
    private static BubbleMediaManager instance;

    private ChatMessage currentChatMessage;
    /**
     * Offset in milliseconds used by the next load. The progress thread updates it each second and
     * seekTo overwrites it, so a reload starts at the last reported or sought point.
     */
    private int currentPosition;
    private MediaPlayerHandler mediaPlayerHandler;

    private BubbleInterface bubbleInterface;

    /**
     * Gates tryToResumeScript. Each new message sets it true; pauseScript keeps it true only when
     * a backgrounded story was playing.
     */
    private boolean hasToResume;

    /**
     * Both ids stay -1 until they are set, and together they select the BubbleMediaProgress rows
     * that reset deletes.
     */
    private int storyId = -1;
    private int episodeId = -1;

    private BubbleMediaManager() {
        mediaPlayerHandler = new MediaPlayerHandler();
        hasToResume = true;
    }

    public static BubbleMediaManager getInstance() {
        if (instance == null) {
            instance = new BubbleMediaManager();
        }
        return instance;
    }

    /**
     * A null message, or the same message id while its player still exists, only restarts a paused
     * player. Any other message is stored with its offset and loaded from scratch. The interface
     * is replaced first in both cases, so callbacks reach this caller.
     */
    public void startScript(ChatMessage chatMessage, int position, BubbleInterface bubbleInterface) {
        this.bubbleInterface = bubbleInterface;

        // the same message plays on from its player; once that player is released it loads anew
        if (chatMessage == null || (currentChatMessage != null && currentChatMessage.getId().equals(chatMessage.getId()) && mediaPlayerHandler.mediaPlayer != null)) {
            // resume has no effect until onPrepared marks the player prepared; in that case
            // onPrepared starts playback itself.
            if (!mediaPlayerHandler.isPlaying()) {
                mediaPlayerHandler.resume();
            }
            return;
        }

        currentChatMessage = chatMessage;
        currentPosition = position;
        // A new message always loads, even after a pause that had cleared the flag.
        hasToResume = true;

        tryToResumeScript();

    }

    /**
     * Does nothing after clearMediaToResume, or after a pause that left hasToResume false.
     * Otherwise it reloads the stored message at currentPosition, and each call replaces any
     * existing player with a new one.
     */
    public void tryToResumeScript() {
        if (currentChatMessage == null) {
            return;
        }

        if (!hasToResume) {
            return;
        }

        // The event is sticky, so a subscriber that registers later still receives the id of the
        // bubble now playing.
        EventBus.getDefault().postSticky(new BubbleAudioEvent(currentChatMessage.getId()));

        // Narrator-type messages play the narrator's audio instead of the message's own.
        ChatMessage.Audio audioToPlay = currentChatMessage.isNarratorAudioType() ?
                currentChatMessage.getNarrator().getAudio() :
                currentChatMessage.getAudio();

        mediaPlayerHandler.load(audioToPlay, currentPosition);
    }

    /**
     * Example: if audio is playing and isStoryBackgrounded is true, hasToResume becomes true and a
     * later tryToResumeScript reloads. A pause from the UI, or a pause while already paused, gives
     * false and blocks that reload.
     */
    public void pauseScript(boolean isStoryBackgrounded) {

        // The flag has to be computed before pause() runs, while isPlaying still shows the state
        // from before the pause.
        hasToResume = isStoryBackgrounded && mediaPlayerHandler.isPlaying();

        mediaPlayerHandler.pause();
    }

    public void seekTo(ChatMessage chatMessage, long position) {
        // The comparison is by reference, so only the exact object passed to startScript is
        // sought. Another instance with the same id is ignored.
        if (chatMessage == currentChatMessage) {
            mediaPlayerHandler.seekTo(position);
        }
    }

    /**
     * Only forgets the message; the player is not stopped here.
     */
    public void clearMediaToResume() {
        currentChatMessage = null;
    }

    /**
     * Stops and frees the player, then deletes the saved progress rows for the current story and
     * episode ids in one Realm transaction. The Realm instance is closed afterwards.
     */
    public void reset() {
        clearMediaToResume();

        mediaPlayerHandler.release();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(BubbleMediaProgress.class).equalTo("storyId", getStoryId()).equalTo("episodeId", getEpisodeId()).findAll().deleteAllFromRealm();
        });
        realm.close();
    }

    public void destroy() {
        mediaPlayerHandler.release();
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * Lets a rebuilt view take over the callbacks and immediately syncs it with the play state.
     * When audio is playing it also reports the handler's position field, which is the offset
     * given to the last load rather than the live position.
     */
    public void updateInterface(BubbleInterface bubbleInterface) {
        this.bubbleInterface = bubbleInterface;

        bubbleInterface.onStateChanged(mediaPlayerHandler.isPlaying());

        if (mediaPlayerHandler.isPlaying()) {
            bubbleInterface.onProgressChanged(mediaPlayerHandler.position);
        }
    }

    /**
     * Owns at most one MediaPlayer at a time. It acts as that player's prepared and completion
     * listener, and it is also the Runnable that each progress thread runs.
     */
    class MediaPlayerHandler implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, Runnable {

        /**
         * Volatile because the progress thread reads it to notice when another thread releases or
         * replaces it.
         */
        private volatile MediaPlayer mediaPlayer;
        private Thread progressThread;

        /**
         * Start offset for the seek in onPrepared; only load(audio, position) sets it.
         */
        private int position;
        /**
         * Reset for each new player and set in onPrepared; resume will not start the player before
         * then.
         */
        private boolean prepared;

        // Prepare and release

        private void initPlayer() {
            mediaPlayer = new MediaPlayer();
            prepared = false;
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }

        private void setOnProgressListener() {
            // A new thread starts on every resume. Each thread ends when its player stops playing,
            // reaches its duration or is replaced.
            progressThread = new Thread(this);
            progressThread.start();
        }

        void load(ChatMessage.Audio audio, int position) {
            this.position = position;
            load(audio);
        }

        /**
         * Any previous player is stopped and released first. If setDataSource throws an
         * IOException, the new player is released and the view is told playback stopped; in that
         * case it never receives onPrepareStatusChange.
         */
        void load(ChatMessage.Audio audio) {
            if (mediaPlayer != null) {
                release();
            }
            initPlayer();
            try {
                mediaPlayer.setDataSource(audio.getUrl());

                // Lower the background volume; it is restored when the progress loop ends
                BgMediaManager.getInstance().pauseVolume();
                bubbleInterface.onPrepareStatusChange(false);

                // Returns at once; the sequence continues in the onPrepared callback.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                release();
                bubbleInterface.onStateChanged(false);
            }
        }

        void resume() {
            if (mediaPlayer != null && prepared) {
                mediaPlayer.start();
                setOnProgressListener();
                bubbleInterface.onStateChanged(true);
            }
        }

        void pause() {
            if (mediaPlayer != null) {
                mediaPlayer.pause();

                bubbleInterface.onStateChanged(false);
                // Hands the paused offset to the caller's onProgressSave.
                bubbleInterface.onProgressSave(mediaPlayer.getCurrentPosition());
            }
        }

        void stop() {
            if (mediaPlayer != null) {
                mediaPlayer.stop();

                bubbleInterface.onStateChanged(false);
                bubbleInterface.onProgressSave(mediaPlayer.getCurrentPosition());
            }
        }

        void seekTo(long seekPosition) {
            if (mediaPlayer != null) {
                // Also stores the offset in the outer currentPosition, so a later reload starts
                // there.
                currentPosition = (int) seekPosition;
                mediaPlayer.seekTo(currentPosition);
            }
        }

        /**
         * MediaPlayer.stop throws in states where stopping is not allowed, such as while still
         * preparing. Swallowing that lets the release still run.
         */
        void release() {
            if (mediaPlayer != null) {
                try {
                    stop();
                } catch (Exception ignored) {

                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        // Listeners

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Mutes only this player when sound is turned off in the prefs or the phone is muted.
            // Playback still runs, so progress and completion carry on as usual.
            if (!PrefsHelper.getInstance().isSoundEnabled() || Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                mediaPlayer.setVolume(0, 0);
            }

            mediaPlayer.seekTo(position);
            bubbleInterface.onPrepareStatusChange(true);
            // Must be set before resume, which checks it.
            prepared = true;
            resume();
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds so a later resume plays from the start. The progress loop then ends by
            // itself because the player is no longer playing.
            mediaPlayer.seekTo(0);
            bubbleInterface.onComplete();
        }

        boolean isPlaying() {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }

        @Override
        public void run() {
            // The player this loop follows; release() or a new load on the main thread replaces the shared field
            final MediaPlayer player = mediaPlayer;
            // Example: a 30000 ms clip started at 5000 reports 5000, then about 6000, 7000 and so
            // on, until the position reaches 30000 or playback stops.
            int position = player != null ? player.getCurrentPosition() : 0;
            int total = player != null ? player.getDuration() : 0;

            Log.e("TTT", "1 mediaPlayer != null " + (player != null));
            Log.e("TTT", "1 mediaPlayer.isPlaying() " + (player != null && player.isPlaying()));
            Log.e("TTT", "1 position < total " + (position < total));

            // The check player == mediaPlayer ends an old thread as soon as a new load or a
            // release replaces the field.
            while (player != null && player == mediaPlayer && player.isPlaying() && position < total) {
                try {
                    // Keep the background volume lowered while the bubble plays
                    BgMediaManager.getInstance().pauseVolume();

                    currentPosition = position;

                    bubbleInterface.onProgressChanged(currentPosition);
                    Thread.sleep(1000);
                    position = player.getCurrentPosition();
                } catch (InterruptedException e) {
                    // An interrupt returns at once and skips the volume restore below.
                    return;
                } catch (Exception e) {
                    // the player was released meanwhile
                    break;
                }
            }

            Log.e("TTT", "2 mediaPlayer != null " + (mediaPlayer != null));
            Log.e("TTT", "2 mediaPlayer.isPlaying() " + (player != null && player == mediaPlayer && player.isPlaying()));
            Log.e("TTT", "2 position < total " + (position < total));

            // a newer player keeps the background volume lowered until its own loop ends
            if (mediaPlayer == null || mediaPlayer == player) {
                BgMediaManager.getInstance().resumeVolume();
            }
        }
    }

    /**
     * onProgressChanged is called from the progress thread as well as from updateInterface. The
     * other methods are called from the caller's thread or from the player callbacks.
     */
    public interface BubbleInterface {
        void onPrepareStatusChange(boolean prepared);

        void onProgressChanged(long currentPosition);

        void onProgressSave(long currentPosition);

        void onStateChanged(boolean playing);

        void onComplete();
    }
}
