package com.evdatia.android;

/**
 * Build environment of the app.
 */
public class AppEnv {

    /**
     * Debug build: HTTP bodies are logged.
     */
    public static final boolean isDebug = true;
}
