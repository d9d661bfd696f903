package com.avos.avoscloud;

import android.content.Context;

/**
 * Stand-in for LeanCloud's AVOSCloud: keeps the application context the installation is stored
 * with. The stand-in talks to no LeanCloud server, so app id and key are not needed.
 */
public class AVOSCloud {

    static Context applicationContext;

    private AVOSCloud() {
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext();
        // The installation is read again from this application's storage.
        AVInstallation.current = null;
    }
}
