/*
 * Downloads the audio file of one StoryChatMedia into the app's private audio_files directory when
 * it runs as a Callable. It returns the local file name, or null on any failure.
 */
package com.gardatra.loverys.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.gardatra.data.model.StoryChatMedia;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Each instance handles one media item. call() blocks on the network, so Android requires it to
 * run off the main thread.
 */
public class AudioCache implements Callable<String> {

    private static final String TAG = "AudioCache";

    private final StoryChatMedia storyChatMedia;
    private final Context context;

    public static final String AUDIO_DIR = "audio_files";
    public static final String AUDIO_FILE_PREFIX = "audio_";

    public AudioCache(Context context, StoryChatMedia storyChatMedia) {
        this.storyChatMedia = storyChatMedia;
        this.context = context;
    }

    @Override
    public String call() {
        // Null media, or a missing or empty src, returns null before any network or file work.
        if ((storyChatMedia == null) || (storyChatMedia.getSrc() == null || storyChatMedia.getSrc().isEmpty())) {
            return null;
        }

        ContextWrapper contextWrapper = new ContextWrapper(context);

        String filename = storyChatMedia.getSrc();
        String[] split = filename.split("\\.");
        // The name uses the media id and keeps the part after the last dot of src. Example: id 7
        // with a src ending in clip.mp3 gives audio_7.mp3.
        String filenameOnDevice = AUDIO_FILE_PREFIX + storyChatMedia.getId() + "." + split[split.length - 1];

        InputStream input = null;
        OutputStream output = null;
        File audioFile = null;

        try {
            URL url = new URL(storyChatMedia.getSrc());
            // Connecting first makes an unreachable URL fail before the directory and file are
            // created.
            url.openConnection().connect();

            String dirPath = contextWrapper.getFilesDir().getAbsolutePath() + File.separator + AUDIO_DIR;
            File dir = new File(dirPath);
            if (!dir.exists()) dir.mkdirs();

            audioFile = new File(dirPath, filenameOnDevice);

            input = new BufferedInputStream(url.openStream());
            output = new FileOutputStream(audioFile);

            // Copies the file in chunks of up to 1024 bytes until read returns -1 at the end of
            // the stream.
            byte data[] = new byte[1024];

            // Write file to local
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

            // Returns only the file name; the full path is the files directory, then audio_files,
            // then that name.
            return filenameOnDevice;
        } catch (Exception e) {
            // Any failure, network or disk, is logged at debug level and returns null after
            // closing whatever was opened.
            Log.d(TAG, String.valueOf(e));
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception ignored) {
            }
            // a partly written file would later be played as the whole audio
            if (output != null) audioFile.delete();
            return null;
        }
    }
}
