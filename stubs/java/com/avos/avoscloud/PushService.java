package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for LeanCloud's PushService: subscribes this installation to push channels. No pushes
 * are delivered by the stand-in; a test reads the saved channels from
 * AVInstallation.getCurrentInstallation().getChannels().
 */
public class PushService {

    private PushService() {
    }

    /**
     * Adds the channel and saves the installation, as the real one does. The target activity would
     * open a delivered push; the stand-in delivers none.
     */
    public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        installation.addChannel(channel);
        installation.saveInBackground();
    }

    /**
     * Removes the channel; the caller saves the installation.
     */
    public static void unsubscribe(Context context, String channel) {
        AVInstallation.getCurrentInstallation().removeChannel(channel);
    }
}
