package io.galvafen.library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * App settings kept in SharedPreferences, plus the app's temp and image directories.
 * init(Context) is meant for Application.onCreate; until then the current activity's
 * application context is used.
 */
public class Config {

    private static final String PREFS_NAME = "config";

    private static Context appContext;

    private Config() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The application context given to init, or the one of the current activity.
     */
    public static Context getContext() {
        if (appContext == null) {
            Activity activity = AppManager.currentActivity();
            return activity == null ? null : activity.getApplicationContext();
        }
        return appContext;
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Existing directory for temporary files (crop output, splash cover), inside the cache.
     */
    public static File getTempPath() {
        return mkdirs(new File(cacheRoot(), "temp"));
    }

    /**
     * Existing directory for camera output, on external storage when there is one.
     */
    public static File getImagePath() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return mkdirs(dir);
    }

    /**
     * Bytes held by the cache directories that clearData empties.
     */
    public static long getCacheSize() {
        long size = sizeOf(getContext().getCacheDir());
        File external = getContext().getExternalCacheDir();
        if (external != null) {
            size += sizeOf(external);
        }
        return size;
    }

    /**
     * Deletes the content of the cache directories. Settings are kept.
     */
    public static void clearData() {
        deleteContent(getContext().getCacheDir());
        File external = getContext().getExternalCacheDir();
        if (external != null) {
            deleteContent(external);
        }
    }

    private static File cacheRoot() {
        File dir = getContext().getExternalCacheDir();
        return dir != null ? dir : getContext().getCacheDir();
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContent(child);
            }
            child.delete();
        }
    }
}
