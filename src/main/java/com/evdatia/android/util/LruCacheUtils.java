package com.evdatia.android.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of loaded bitmaps keyed by their url, shared by the whole app (an eighth of the
 * VM's memory).
 */
public class LruCacheUtils {

    private static LruCacheUtils instance;

    private LruCache<String, Bitmap> mMemoryCache;

    private LruCacheUtils() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // in kilobytes, like the cache size
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized LruCacheUtils getInstance() {
        if (instance == null) {
            instance = new LruCacheUtils();
        }
        return instance;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    public void clearCache() {
        mMemoryCache.evictAll();
    }
}
