/*
 * Plays one background script's media at a time: audio through a MediaPlayer, video through either
 * a MediaPlayer drawing on a TextureView or an ExoPlayer view depending on the device's GL
 * version, and images through the cover ImageView. A single shared instance holds the current
 * script and three handlers. startScript and resumeScript pick a handler by media type and release
 * the other two. pauseScript saves the playback position into ActionScriptsManager so the next
 * load can seek back to it. initViews must run before any script starts, because resumeScript
 * reads the cover and views from the MediaInterface without a null check. Volume is switched
 * separately and kept muted while a foreground script is shown.
 */
package com.gardatra.loverys.manager.media;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.MessageActionScript;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;
import com.gardatra.loverys.utils.Utils;

import java.io.IOException;
import java.util.Date;

public class BgMediaManager {

    /**
     * Created lazily by getInstance and cleared by destroy, so a later getInstance builds a fresh
     * manager that has no views attached.
     */
    private static BgMediaManager instance;
    /**
     * Set by pauseScript. When it is false, the next resumeScript restarts the paused players in
     * place instead of reloading them, then sets it back to true, so only one resume skips the
     * reload.
     */
    private boolean hasToRelease = true;
    /**
     * The script currently shown; it becomes null after reset, after destroy, or when non-looping
     * media finishes in any handler.
     */
    private MessageActionScript currentBgScript;
    private MediaInterface mediaInterface;
    private final MediaPlayerHandler mediaPlayerHandler = new MediaPlayerHandler();
    private final VideoMediaPlayerHandler videoMediaPlayerHandler = new VideoMediaPlayerHandler();
    private final StaticExoPlayerHandler staticExoPlayerHandler = new StaticExoPlayerHandler();
    /**
     * True while a foreground script is shown; resumeVolume returns early then, so background
     * sound stays muted.
     */
    private boolean isFgScriptVisible;

    private BgMediaManager(){}

    public static BgMediaManager getInstance() {
        if (instance == null) {
            instance = new BgMediaManager();
        }
        return instance;
    }

    /**
     * ZOOM resize mode makes ExoPlayer video fill the view and crop the overflow; the default
     * cover shows until media loads.
     */
    public void initViews(MediaInterface mediaInterface) {
        this.mediaInterface = mediaInterface;
        mediaInterface.getExoPlayerView().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        changeBgImage(mediaInterface.getDefaultCover());
    }

    /**
     * A null script, or one whose media src equals the current one's, is ignored, so repeating the
     * same background never restarts it. The comparison calls equals on the new src, so that src
     * is expected to be non-null.
     */
    public void startScript(MessageActionScript script, Context context) {
        if (script != null && (currentBgScript == null ||
                !script.getMedia().getSrc().equals(currentBgScript.getMedia().getSrc()))) {
            currentBgScript = script;
            resumeScript(context);
        }
    }

    public void resumeScript(Context context) {
        if(currentBgScript == null)
            return;
        // Reload path: each case releases the handlers this media type does not need before
        // loading, so at most one player runs. The start position comes from ActionScriptsManager,
        // where pauseScript saved it.
        if(hasToRelease) {
            switch (this.currentBgScript.getMedia().getMediaType()) {
                case AUDIO:
                    changeBgImage(mediaInterface.getDefaultCover());
                    videoMediaPlayerHandler.release();
                    staticExoPlayerHandler.release();
                    mediaPlayerHandler.load(context, currentBgScript, ActionScriptsManager.getInstance().getBackgroundScriptPosition());
                    break;
                case VIDEO:
                    changeBgImage(mediaInterface.getDefaultCover());
                    mediaPlayerHandler.release();
                    // Devices reporting OpenGL ES below 3 use the ExoPlayer view; the rest use
                    // MediaPlayer on the TextureView. For example, 2.0 goes to ExoPlayer and 3.1
                    // goes to MediaPlayer. The same test in the resume branch picks the same
                    // handler again.
                    if (Utils.getGlVersionFromActivityManager(context) < 3f) {
                        videoMediaPlayerHandler.release();
                        staticExoPlayerHandler.load(currentBgScript, ActionScriptsManager.getInstance().getBackgroundScriptPosition());
                    } else {
                        Log.e("TTT", "decreaseBackgroundCounter Media: load");
                        staticExoPlayerHandler.release();
                        videoMediaPlayerHandler.load(currentBgScript, ActionScriptsManager.getInstance().getBackgroundScriptPosition());
                    }
                    break;
                case IMAGE:
                    videoMediaPlayerHandler.release();
                    staticExoPlayerHandler.release();
                    mediaPlayerHandler.release();
                    // Image scripts need no player; the script's src replaces the default cover in
                    // the cover view.
                    changeBgImage(currentBgScript.getMedia().getSrc());
                    break;
            }
        } else {
            // Resume-in-place path: the players were only paused, so they restart from where they
            // stopped without seeking. IMAGE has no case because its picture stays in the cover
            // view.
            hasToRelease = true;
            switch (this.currentBgScript.getMedia().getMediaType()) {
                case AUDIO:
                    if (mediaPlayerHandler.mediaPlayer != null && !mediaPlayerHandler.mediaPlayer.isPlaying()) {
                        mediaPlayerHandler.mediaPlayer.start();
                    }
                    break;
                case VIDEO:
                    if (Utils.getGlVersionFromActivityManager(context) < 3f) {
                        if (staticExoPlayerHandler.player != null && !staticExoPlayerHandler.player.isPlaying()) {
                            staticExoPlayerHandler.player.setPlayWhenReady(true);
                        }
                    } else {
                        if (videoMediaPlayerHandler.mediaPlayer != null && !videoMediaPlayerHandler.mediaPlayer.isPlaying()) {
                            videoMediaPlayerHandler.mediaPlayer.start();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Saves the position of whichever handler is playing before stopping it; a handler that is
     * already paused leaves the saved position unchanged. With true, all three players are freed
     * and the default cover returns. With false, they are only paused, and the stored flag makes
     * the next resumeScript continue them.
     */
    public void pauseScript(boolean hasToRelease) {
        if (mediaPlayerHandler.isPlaying()) {
            ActionScriptsManager.getInstance().setBackgroundScriptPosition(mediaPlayerHandler.mediaPlayer.getCurrentPosition());
        }
        if (videoMediaPlayerHandler.isPlaying()) {
            ActionScriptsManager.getInstance().setBackgroundScriptPosition(videoMediaPlayerHandler.mediaPlayer.getCurrentPosition());
        }
        if (staticExoPlayerHandler.isPlaying()) {
            ActionScriptsManager.getInstance().setBackgroundScriptPosition(staticExoPlayerHandler.player.getCurrentPosition());
        }
        this.hasToRelease = hasToRelease;
        if(hasToRelease) {
            mediaPlayerHandler.release();
            videoMediaPlayerHandler.release();
            staticExoPlayerHandler.release();
            if (mediaInterface != null) {
                changeBgImage(mediaInterface.getDefaultCover());
            }
        } else {
            if (mediaPlayerHandler.mediaPlayer != null && mediaPlayerHandler.mediaPlayer.isPlaying()) {
                mediaPlayerHandler.mediaPlayer.pause();
            }
            if (videoMediaPlayerHandler.mediaPlayer != null && videoMediaPlayerHandler.mediaPlayer.isPlaying()) {
                videoMediaPlayerHandler.mediaPlayer.pause();
            }
            // ExoPlayer pauses by clearing playWhenReady, which keeps its buffer and position.
            if (staticExoPlayerHandler.player != null) {
                staticExoPlayerHandler.player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * A null src hides the cover view instead of loading an empty image. Nothing changes when no
     * interface is attached.
     */
    private void changeBgImage(String src) {
        if(mediaInterface == null)
            return;
        if(src != null) {
            mediaInterface.getCoverView().setVisibility(View.VISIBLE);
            Glide.with(mediaInterface.getCoverView()).load(src).into(mediaInterface.getCoverView());
        } else {
            mediaInterface.getCoverView().setVisibility(View.GONE);
        }

    }

    /**
     * Each handler raises its volume only if sound is enabled in prefs and the phone is not muted.
     */
    public void resumeVolume() {
        if(isFgScriptVisible)
            return;
        mediaPlayerHandler.volumeUp();
        videoMediaPlayerHandler.volumeUp();
        staticExoPlayerHandler.volumeUp();
    }

    public void pauseVolume() {

        mediaPlayerHandler.volumeDown();
        videoMediaPlayerHandler.volumeDown();
        staticExoPlayerHandler.volumeDown();
    }

    /**
     * Unlike destroy, this keeps the instance and its views and puts the default cover back. It
     * dereferences mediaInterface, so initViews must have run first.
     */
    public void reset() {
        currentBgScript = null;
        mediaPlayerHandler.release();
        videoMediaPlayerHandler.release();
        staticExoPlayerHandler.release();
        changeBgImage(mediaInterface.getDefaultCover());
    }

    /**
     * Clearing the static instance means the next getInstance returns a new manager, which needs
     * initViews again.
     */
    public void destroy() {
        mediaPlayerHandler.release();
        videoMediaPlayerHandler.release();
        staticExoPlayerHandler.release();
        currentBgScript = null;
        mediaInterface = null;
        instance = null;
    }

    /**
     * Plays audio from a resolved file path through a MediaPlayer. Preparation is asynchronous, so
     * playback begins in onPrepared.
     */
    class MediaPlayerHandler implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

        private MediaPlayer mediaPlayer;
        /**
         * Start offset in milliseconds, passed to seekTo once prepared; 0 means start from the
         * beginning. Only the load overload that takes a position changes it.
         */
        private int position;

        MediaPlayerHandler() {
        }

        private void initPlayer() {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(MediaPlayerHandler.this);
            mediaPlayer.setOnCompletionListener(MediaPlayerHandler.this);
        }

        void load(Context context, MessageActionScript actionScript, int position) {
            this.position = position;
            load(context, actionScript);
        }
        /**
         * Any previous player is released first, so each handler owns one MediaPlayer. If Utils
         * returns no path, the new player stays unprepared and nothing plays.
         */
        void load(Context context, MessageActionScript actionScript) {

            if (mediaPlayer != null) {
                release();
            }

            initPlayer();

            try {
                String filePath = Utils.returnAudioFilePath(context, actionScript.getMedia().getSrc(), actionScript.getMedia().getId());
                if (filePath != null) {
                    mediaPlayer.setDataSource(filePath);
                    mediaPlayer.setLooping(actionScript.isLooping());
                    mediaPlayer.prepareAsync();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        void release() {
            if (mediaPlayer != null) {
                // stop throws IllegalStateException in states such as idle or preparing; ignoring
                // it lets reset and release still run.
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    // DO NOTHING
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Starts muted when sound is disabled in prefs or the phone is muted; a later volumeUp
            // can raise it.
            if (!PrefsHelper.getInstance().isSoundEnabled() || Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                mp.setVolume(0, 0);
            }
            if(position != 0) {
                mp.seekTo(position);
            }
            mp.start();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Clears the script both in ActionScriptsManager and here, so the same script can be
            // started again later.
            ActionScriptsManager.getInstance().setBackgroundMediaScript(null);
            BgMediaManager.this.currentBgScript = null;
            release();
        }
        boolean isPlaying() {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }

        void volumeUp() {
            if (PrefsHelper.getInstance().isSoundEnabled() && !Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            }
        }

        void volumeDown() {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        }
    }

    /**
     * Plays video with a MediaPlayer rendering into the TextureView, and rescales the view through
     * a transform whenever the video size is reported.
     */
    class VideoMediaPlayerHandler implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

        private MediaPlayer mediaPlayer;
        private Surface surface;
        private int position;
        /**
         * Filled by the size-changed callback and read by updateTextureViewSize.
         */
        private float videoWidth;
        private float videoHeight;

        VideoMediaPlayerHandler() {
        }

        private void initPlayer() {
            Log.e("TTT", "decreaseBackgroundCounter Media: init player");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(VideoMediaPlayerHandler.this);
            mediaPlayer.setOnCompletionListener(VideoMediaPlayerHandler.this);
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                updateTextureViewSize();
            });
            // If the TextureView already has a surface texture, it is attached now. Otherwise a
            // one-shot listener attaches it when the texture becomes available, then removes
            // itself.
            if (mediaInterface.getPlayerView().isAvailable()) {
                initSurface();
            } else {
                mediaInterface.getPlayerView().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                        Log.e("TTT", "decreaseBackgroundCounter Media: surface available");
                        initSurface();
                        mediaInterface.getPlayerView().setSurfaceTextureListener(null);
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                        //DO NOTHING
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                        //DO NOTHING
                    }
                });
            }
        }

        /**
         * May run from the surface listener after the player has been released. The Surface
         * created here wraps the view's texture and is released in release().
         */
        void initSurface() {
            Log.e("TTT", "decreaseBackgroundCounter Media: init surface");
            if (mediaPlayer == null) {
                return; // released before the surface came
            }
            surface = new Surface(mediaInterface.getPlayerView().getSurfaceTexture());
            mediaPlayer.setSurface(surface);
        }

        void load(MessageActionScript actionScript, int position) {
            this.position = position;
            load(actionScript);
        }
        /**
         * The src string goes straight to setDataSource, unlike audio, which first resolves a file
         * path through Utils.
         */
        void load(MessageActionScript actionScript) {

            if (mediaPlayer != null) {
                release();
            }

            initPlayer();

            try {
                mediaPlayer.setDataSource(actionScript.getMedia().getSrc());
                mediaPlayer.setLooping(actionScript.isLooping());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.e("TTT", "decreaseBackgroundCounter Media: media player on prepared");
            // The TextureView becomes visible only once media is prepared. With a nonzero
            // position, playback starts from the seek-complete listener, so frames before the
            // saved point are not played.
            changePlayerViewVisibility(true);
            if (!PrefsHelper.getInstance().isSoundEnabled() || Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                mp.setVolume(0, 0);
            }
            if(position == 0) {
                mp.start();
            } else {
                mp.setOnSeekCompleteListener(mp1 -> mp1.start());

                // the seekTo overload with a seek mode exists only from Android O on
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // SEEK_CLOSEST_SYNC lands on the nearest sync frame, which can sit slightly
                    // off the saved position.
                    mp.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
                } else {
                    mp.seekTo(position);
                }
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.e("asdasda", "decreaseBackgroundCounter Media RESEEEEEEET onCompletion");
            ActionScriptsManager.getInstance().setBackgroundMediaScript(null);
            BgMediaManager.this.currentBgScript = null;
            release();
        }

        /**
         * Posting to the main looper keeps view changes on the UI thread whichever thread calls
         * this. The check repeats inside the runnable because destroy can clear mediaInterface
         * before the post runs.
         */
        private void changePlayerViewVisibility(final boolean isVisible) {
            if(mediaInterface != null && mediaInterface.getPlayerView() != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mediaInterface != null && mediaInterface.getPlayerView() != null) {
                        mediaInterface.getPlayerView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }

        boolean isPlaying() {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }

        void volumeUp() {
            if (PrefsHelper.getInstance().isSoundEnabled() && !Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            }
        }

        void volumeDown() {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        }

        void release() {
            changePlayerViewVisibility(false);
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    // DO NOTHING
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The Surface is released after the player, so it is not freed while still set on a
            // live player.
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }

        /**
         * Builds per-axis scale factors for the TextureView transform from the stored video size
         * and the current view size.
         */
        private void updateTextureViewSize() {
            float viewWidth = mediaInterface.getPlayerView().getWidth();
            float viewHeight = mediaInterface.getPlayerView().getHeight();

            float scaleX = 1.0f;
            float scaleY = 1.0f;

            // Both video sides are larger than the view: a 2000x1000 video in a 1000x500 view
            // gives scaleX 2 and scaleY 2.
            if (videoWidth > viewWidth && videoHeight > viewHeight) {
                scaleX = videoWidth / viewWidth;
                scaleY = videoHeight / viewHeight;
            } else if (videoWidth < viewWidth && videoHeight < viewHeight) {
                scaleY = viewWidth / videoWidth;
                scaleX = viewHeight / videoHeight;
            } else if (viewWidth > videoWidth) {
                scaleY = (viewWidth / videoWidth) / (viewHeight / videoHeight);
            } else if (viewHeight > videoHeight) {
                scaleX = (viewHeight / videoHeight) / (viewWidth / videoWidth);
            }

            // Calculate pivot points, in our case crop from center
            int pivotPointX = (int) (viewWidth / 2);
            int pivotPointY = (int) (viewHeight / 2);

            // setScale replaces any earlier transform, so every size change starts again from
            // identity.
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);

            mediaInterface.getPlayerView().setTransform(matrix);
        }
    }

    /**
     * Plays video through ExoPlayer into its PlayerView; resumeScript uses it when the device's GL
     * version is below 3.
     */
    class StaticExoPlayerHandler implements Player.EventListener {

        private SimpleExoPlayer player;
        private int position;

        private void initPlayer() {
            player = new SimpleExoPlayer.Builder(LoveryApp.getInstance()).build();
            mediaInterface.getExoPlayerView().setPlayer(player);
            player.addListener(this);
        }

        void load(MessageActionScript actionScript, int position) {
            this.position = position;
            load(actionScript);
        }

        void load(MessageActionScript actionScript) {
            // The view is shown first, but releasing an existing player hides it again, so after a
            // reload it stays hidden until STATE_READY shows it.
            changePlayerViewVisibility(true);
            if(player != null) {
                release();
            }

            initPlayer();

            // Each load builds a new data source factory that uses the app name as its user agent,
            // plus a progressive source for the src URI.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(
                            LoveryApp.getInstance(),
                            Util.getUserAgent(
                                    LoveryApp.getInstance(),
                                    LoveryApp.getInstance().getString(
                                            R.string.app_name)),
                            bandwidthMeter);
            BaseMediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(actionScript.getMedia().getSrc()));

            // A looping script is wrapped in LoopingMediaSource, which repeats without end, so
            // STATE_ENDED is not reached and the script is not cleared.
            player.prepare(actionScript.isLooping() ? new LoopingMediaSource(mediaSource) : mediaSource);
            player.setPlayWhenReady(true);
        }

        void release() {
            changePlayerViewVisibility(false);
            if(player != null) {
                try {
                    player.stop();
                } catch (Exception e) {
                    // DO NOTHING
                }
                player.release();
                player = null;
            }
        }

        private void changePlayerViewVisibility(boolean isVisible) {
            if(mediaInterface != null && mediaInterface.getExoPlayerView() != null) {
                mediaInterface.getExoPlayerView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // STATE_READY can fire again after seeks or rebuffering. Setting position to 0 after
            // the first seek stops later ready events from jumping back to it.
            if (playbackState == Player.STATE_READY) {
                changePlayerViewVisibility(true);
                if (!PrefsHelper.getInstance().isSoundEnabled() || Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                    player.setVolume(0);
                }
                if(position != 0) {
                    player.setPlayWhenReady(true);
                    player.seekTo(position);
                    position = 0;
                }
            } else if (playbackState == Player.STATE_ENDED) {
                Log.e("TTT", "playbackState == Player.STATE_ENDED | time: " + new Date());
                // Clears the script in both managers when non-looping video ends, then frees the
                // player and hides the view.
                ActionScriptsManager.getInstance().setBackgroundMediaScript(null);
                BgMediaManager.this.currentBgScript = null;
                release();
            }
        }

        boolean isPlaying() {
            return player != null && player.isPlaying();
        }

        /**
         * Unlike the MediaPlayer handlers, this sets volume to 0 when sound is off, so raising
         * volume never unmutes a muted player.
         */
        void volumeUp() {
            if(player != null) {
                if (PrefsHelper.getInstance().isSoundEnabled() && !Utils.isPhoneSoundMuted(LoveryApp.getInstance())) {
                    player.setVolume(1.0f);
                } else {
                    player.setVolume(0.0f);
                }
            }
        }

        void volumeDown() {
            if(player != null) {
                player.setVolume(0.0f);
            }
        }
    }

    /**
     * Supplies the views the manager draws into and the default cover source; a null cover hides
     * the cover view.
     */
    public interface MediaInterface {

        TextureView getPlayerView();

        PlayerView getExoPlayerView();

        ImageView getCoverView();

        String getDefaultCover();
    }

    /**
     * Showing a foreground script mutes every background player. When hiding it, the flag is
     * cleared first so resumeVolume is not blocked.
     */
    public void setFgScriptState(boolean show) {
        isFgScriptVisible = show;
        if(show) {
            pauseVolume();
        } else {
            resumeVolume();
        }
    }

    public boolean isFgScriptVisible() {
        return isFgScriptVisible;
    }
}
