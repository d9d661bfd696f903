/*
 * Supplies share transaction ids and turns local files or downloaded images into small thumbnail
 * bitmaps. Both thumbnail paths decode twice: once for bounds only, then with a power-of-two
 * sample size from sampleSize. toThumb then scales the result so its longest side is at most
 * THUMB_SIZE. loadThumb downloads on a new thread and always calls back on the main thread, with
 * null on any failure.
 */
package com.cyrimex.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers shared by the share builders: transaction ids and share thumbnails.
 */
public class OfficialHelperUtil {

    /**
     * Longest side of a share thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 150;

    public interface OnThumbLoaded {
        /**
         * Runs on the main thread; bitmap is null when the image could not be loaded.
         */
        void onLoaded(Bitmap bitmap);
    }

    private OfficialHelperUtil() {
    }

    /**
     * Two calls in the same millisecond with the same type return the same id.
     */
    public static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }

    /**
     * Decodes a local image into a new thumbnail bitmap, or null if it cannot be decoded.
     */
    public static Bitmap dealImageSize(String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, keeping no pixels, so the sample size is known
        // before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return toThumb(BitmapFactory.decodeFile(localPath, options));
    }

    /**
     * Downloads an image off the main thread and hands its thumbnail to the main thread.
     */
    public static void loadThumb(final String url, final OnThumbLoaded listener) {
        // The handler is bound to the main looper, so the callback reaches the main thread
        // whichever thread calls loadThumb.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                // Any failure, whether a bad URL, an HTTP error or a failed decode, ends in the
                // catch and yields null instead of throwing.
                try {
                    byte[] data = download(url);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    options.inSampleSize = sampleSize(options);
                    options.inJustDecodeBounds = false;
                    thumb = toThumb(BitmapFactory.decodeByteArray(data, 0, data.length, options));
                } catch (Exception e) {
                    thumb = null;
                }
                final Bitmap result = thumb;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(result);
                    }
                });
            }
        }).start();
    }

    private static byte[] download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each give up after 10 seconds; the resulting exception
            // reaches loadThumb's catch.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs on success and on failure alike.
            conn.disconnect();
        }
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        // Doubles the sample while both sides stay at least THUMB_SIZE after halving. For
        // 1200x800, 2 and 4 pass (600x400, 300x200), but 8 would give 150x100, so 4 is returned.
        // An undecodable image reports -1 sizes and keeps 1.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap toThumb(Bitmap source) {
        if (null == source) {
            return null;
        }
        // Scale never exceeds 1, so small images are not enlarged; a 300x200 decode gets 0.5 and
        // becomes 150x100.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(source.getWidth(), source.getHeight()));
        // Each side is at least 1 pixel: a 3000x8 image at scale 0.05 would round its height to 0,
        // which createScaledBitmap rejects.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap thumb = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap may return the source itself when the size is unchanged, so the
        // source is recycled only when a new bitmap was made.
        if (thumb != source) {
            source.recycle();
        }
        return thumb;
    }
}
