package io.galvafen.library.core.image;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import io.galvafen.library.Config;

/**
 * Access to the app's Glide instance, created with the application context.
 */
public class GGlide {

    private GGlide() {
    }

    /**
     * Makes sure Glide is set up and returns it. Safe from any thread.
     */
    public static Glide getGlide() {
        return Glide.get(Config.getContext());
    }

    /**
     * Clears Glide's memory cache on the main thread.
     */
    public static void clearMemory() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getGlide().clearMemory();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getGlide().clearMemory();
            }
        });
    }
}
