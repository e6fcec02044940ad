/*
 * Extracts one video frame off the main thread and hands it to a callback on the main thread.
 * doInBackground opens the source passed as the first argument, reads its duration, grabs the
 * frame at one quarter of it and stores it in the app-wide bitmap cache. onPostExecute then passes
 * the result, or null on any failure, to the IMetaData listener.
 */
package com.gardatra.loverys.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.ArrayMap;

import com.gardatra.loverys.LoveryApp;

public class MetadataTask extends AsyncTask<String, Bitmap, Bitmap> {

    public interface IMetaData {
        void onBitmapExtracted(Bitmap bitmap);
    }

    private final IMetaData metaDataInterface;

    public MetadataTask(IMetaData metaDataInterface) {
        this.metaDataInterface = metaDataInterface;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            //create MediaMetadataRetriever object and set the video file
            retriever = new MediaMetadataRetriever();
            // The overload with a header map takes a URI or URL string rather than a local file
            // descriptor; here the map is empty.
            retriever.setDataSource(strings[0], new ArrayMap<>());
            String timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives null here, which makes Integer.valueOf throw; the catch
            // below turns that into a null result.
            int time = Integer.valueOf(timeString);
            // duration is in milliseconds, getFrameAtTime expects microseconds
            bitmap = retriever.getFrameAtTime(time * 1000L / 4);
            if(bitmap != null) {
                // The cache key is the same source string, so a later lookup must use exactly that
                // string.
                LoveryApp.getInstance().getBitmapCache().setBitmap(strings[0], bitmap);
            }
        } catch (Exception ignored) {
        } finally {
            // Released in finally so the native retriever is freed on success and on failure.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Runs on the main thread and may pass null when extraction failed.
        metaDataInterface.onBitmapExtracted(bitmap);
    }
}
