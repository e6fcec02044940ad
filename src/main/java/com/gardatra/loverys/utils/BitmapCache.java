package com.gardatra.loverys.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache extends LruCache<String, Bitmap> {

    /**
     * @param maxSize the size of the cache in kilobytes
     */
    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    /**
     * An eighth of the memory available to the app, in kilobytes
     */
    public static int getCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    public boolean hasBitmap(String key) {
        return get(key) != null;
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void setBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }
}
