package io.galvafen.utils.util;

/**
 * Delayed runs on the main thread.
 */
public final class Timers {

    private Timers() {
    }

    /**
     * Runs the runnable on the main thread after delayMillis.
     */
    public static void setTimeout(Runnable runnable, long delayMillis) {
        Tasks.handler().postDelayed(runnable, delayMillis);
    }
}
