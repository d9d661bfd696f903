package io.galvafen.utils.util.log;

import android.util.Log;

/**
 * Creates {@link Logger}s backed by android.util.Log.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String tag) {
        return new AndroidLogger(tag);
    }

    /**
     * The tag is the class's simple name.
     */
    public static Logger getLogger(Class<?> cls) {
        return new AndroidLogger(cls.getSimpleName());
    }

    private static class AndroidLogger implements Logger {
        private final String tag;

        AndroidLogger(String tag) {
            this.tag = tag;
        }

        // Log refuses a null message, so it is written as "null".
        @Override
        public void d(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void e(String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        @Override
        public void w(String msg) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
