package io.galvafen.utils.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared background thread pool and a main-thread handler.
 */
public final class Tasks {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private Tasks() {
    }

    /**
     * Handler on the main looper.
     */
    public static Handler handler() {
        return HANDLER;
    }

    public static void runOnThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }
}
