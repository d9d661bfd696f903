/*
 * Keeps a process-wide disk cache in which each key's value is stored as a serialized CacheItem in
 * its own file, named by the MD5 hex of the key. disk hands out one shared DiskCache and rebuilds
 * it only when the cache directory differs. The synchronous put, get, remove and clear lock on the
 * DiskCache instance. putAsync and getAsync queue those same calls on one background thread, so
 * the async calls run in the order they were submitted, and getAsync then delivers the value on
 * the main thread. Expired entries are found and deleted only when get reads them.
 */
package io.galvafen.library.core.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

/**
 * Factory of the app caches.
 */
public class CacheManager {

    /**
     * The shared instance returned by disk, guarded by the class lock that disk holds.
     */
    private static DiskCache diskCache;

    private CacheManager() {
    }

    /**
     * A cache that keeps each value serialized in its own file under the app cache directory.
     * Values must be Serializable at run time.
     */
    public static synchronized Cache<String, Object> disk(Context context) {
        // Going through the application context makes the path the same for any Context passed; an
        // Activity and a Service both give <cacheDir>/disk_cache.
        File dir = new File(context.getApplicationContext().getCacheDir(), "disk_cache");
        // Checking the directory as well as null means a new instance replaces the old one if
        // getCacheDir reports another path.
        if (diskCache == null || !diskCache.dir.equals(dir)) {
            diskCache = new DiskCache(dir);
        }
        return diskCache;
    }

    private static class DiskCache implements Cache<String, Object> {

        private final Logger logger = LoggerFactory.getLogger(DiskCache.class);
        /**
         * A single worker thread, so queued putAsync and getAsync tasks run one at a time in
         * submission order.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Bound to the main looper, so getAsync callbacks reach the UI thread whichever thread
         * made the call.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final File dir;

        DiskCache(File dir) {
            this.dir = dir;
        }

        @Override
        public void put(String key, Object value) {
            // Passes 0 as the expiry; CacheItem.isExpired decides what 0 means.
            put(key, value, 0);
        }

        @Override
        public synchronized void put(String key, Object value, int expiredMilliseconds) {
            // The directory is made on first write; if mkdirs fails, the FileOutputStream below
            // throws and the IOException is logged.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ObjectOutputStream out = null;
            try {
                // Opening fileOf(key) for output truncates it, so a new put replaces any earlier
                // entry for the same key.
                out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
                out.writeObject(new CacheItem<String, Object>(key, value, expiredMilliseconds));
            } catch (IOException e) {
                logger.e("put " + key + ": " + e);
            } finally {
                close(out);
            }
        }

        @Override
        public void putAsync(String key, Object value) {
            putAsync(key, value, 0);
        }

        @Override
        public void putAsync(final String key, final Object value, final int expiredMilliseconds) {
            // Runs the synchronized put on the worker thread, so the caller does not wait on disk
            // I/O, and any failure only reaches the log.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    put(key, value, expiredMilliseconds);
                }
            });
        }

        @Override
        public <T> void getAsync(final String key, final CacheTarget<T> target) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // get runs on the worker thread, including its expiry check and file delete.
                    final Object value = get(key);
                    // The value is posted to the main thread, with null when the key is absent or
                    // expired, and there it is cast unchecked to T.
                    mainHandler.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            target.onLoaded((T) value);
                        }
                    });
                }
            });
        }

        /**
         * Null when absent or expired; an expired entry is deleted.
         */
        @Override
        public synchronized Object get(String key) {
            // read gives null both for a missing file and for one that fails to deserialize, so
            // both count as a miss.
            CacheItem item = read(key);
            if (item == null) {
                return null;
            }
            // The check and the delete run under the same lock as put, so no new write can land
            // between them.
            if (item.isExpired()) {
                fileOf(key).delete();
                return null;
            }
            return item.getValue();
        }

        @Override
        public boolean contains(String key) {
            // Goes through get, so an expired entry is also deleted here and reported as absent.
            return get(key) != null;
        }

        @Override
        public synchronized void remove(String key) {
            fileOf(key).delete();
        }

        @Override
        public synchronized void clear() {
            // listFiles gives null when dir is missing or not a directory, and then nothing
            // happens; only entries directly inside dir are deleted.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

        private CacheItem read(String key) {
            File file = fileOf(key);
            if (!file.exists()) {
                return null;
            }
            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new FileInputStream(file));
                // A file whose classes no longer deserialize throws here and falls into the catch
                // below as a miss.
                return (CacheItem) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                logger.e("get " + key + ": " + e);
                return null;
            } finally {
                close(in);
            }
        }

        private File fileOf(String key) {
            // Hashing gives a fixed-length file name with no path separators, whatever characters
            // the key holds.
            return new File(dir, md5(key));
        }

        private static String md5(String key) {
            try {
                // The key is encoded as UTF-8 before hashing, so the file name does not depend on
                // the platform's default charset.
                byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 0xff turns negative bytes into two hex digits, so byte -1 gives
                    // "ff", and the 16 digest bytes give a 32-character name.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException | IOException e) {
                // If MD5 or UTF-8 is unavailable, the decimal hashCode is used instead; for
                // example, key "a" gives the name "97".
                return String.valueOf(key.hashCode());
            }
        }

        private static void close(java.io.Closeable closeable) {
            if (closeable != null) {
                try {
                    // A failure on close is ignored, so it never replaces an earlier exception and
                    // never reaches the caller.
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
