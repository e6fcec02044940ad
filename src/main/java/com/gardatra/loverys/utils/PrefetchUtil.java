/*
 * Warms caches for chat messages before they are shown. For each message it picks the media to
 * fetch, then `prefetchMedia` handles each item by media type. Video bitmaps come from
 * `MetadataTask` and go into the app-wide bitmap cache, keyed by source. Audio is fetched by
 * `AudioCache` on the caller's `TaskRunner`. Images are preloaded through Glide. The work is
 * fire-and-forget, so nothing is returned to the caller.
 */
package com.gardatra.loverys.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.gardatra.data.model.MessageActionScript;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.data.model.StoryChatMessage;
import com.gardatra.loverys.LoveryApp;

import java.util.List;

public class PrefetchUtil {

    private static final String TAG = "PrefetchUtil";

    /**
     * Preloads images, the first frame for video media and fetches the data to play the audio files
     */
    public static void prefetchResources(@NonNull Context context, @NonNull List<StoryChatMessage> messages, @NonNull TaskRunner taskRunner) {
        for (StoryChatMessage message : messages) {

            // Action-script messages keep their media on each script, so every non-null script
            // media is prefetched, and a null or empty script list is skipped.
            if (message.isActionScriptType()) {
                if (message.getActionScripts() != null && !message.getActionScripts().isEmpty()) {
                    for (MessageActionScript script : message.getActionScripts()) {
                        if (script.getMedia() != null) {
                            prefetchMedia(context, script.getMedia(), taskRunner);
                        }
                    }
                }
            } else {
                // Other messages prefetch only their first media item, and any later items are
                // ignored.
                if (message.getMedia() != null && !message.getMedia().isEmpty() && message.getMedia().get(0) != null) {
                    prefetchMedia(context, message.getMedia().get(0), taskRunner);
                }
            }

        }
    }

    private static void prefetchMedia(@NonNull Context context, @NonNull StoryChatMedia media, @NonNull TaskRunner taskRunner) {
        switch (media.getMediaType()) {
            case VIDEO:
                // Check if we've cached this bitmap before
                if (LoveryApp.getInstance().getBitmapCache().hasBitmap(media.getSrc()) || media.getSrc().contains(".png")) {
                    break;
                }

                // When offline, nothing is cached, so a later call for the same video tries again.
                if (Utils.isNetworkAvailable(context)) {
                    MetadataTask metadataTask = new MetadataTask(bitmap -> {
                        if (bitmap != null) {
                            // The key is the same source string checked above, so the next
                            // prefetch of this video stops at the cache check.
                            LoveryApp.getInstance().getBitmapCache().setBitmap(media.getSrc(), bitmap); // Cache the bitmap
                        }
                    });

                    metadataTask.execute(media.getSrc());
                }
                break;
            case AUDIO:
                Log.d(TAG, "trying to cache " + media.getId());
                // A null result only means nothing is logged, and a failure is not retried here.
                taskRunner.executeAsync(new AudioCache(context, media), result -> {
                    if (result != null) {
                        Log.d(TAG, result + " cached");
                    }
                });
                break;
            case IMAGE:
                // Preloading at a fixed 800x800 fills Glide's cache without binding the image to a
                // view.
                Glide.with(context)
                        .load(media.getSrc())
                        .preload(800, 800);

                break;
        }
    }
}
