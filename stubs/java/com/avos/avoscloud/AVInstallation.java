package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for LeanCloud's AVInstallation: this device's push installation, an id made once and
 * kept in private preferences, with the channels it is subscribed to (saved by saveInBackground).
 */
public class AVInstallation {

    private static final String PREFERENCES_NAME = "com.avos.avoscloud.installation";
    private static final String KEY_ID = "installationId";
    private static final String KEY_CHANNELS = "channels";

    static AVInstallation current;

    private final SharedPreferences mPreferences;
    private final String mInstallationId;
    private final Set<String> mChannels;

    private AVInstallation(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String id = mPreferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            mPreferences.edit().putString(KEY_ID, id).apply();
        }
        mInstallationId = id;
        mChannels = new HashSet<>(mPreferences.getStringSet(KEY_CHANNELS, Collections.<String>emptySet()));
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            if (AVOSCloud.applicationContext == null) {
                throw new IllegalStateException("call AVOSCloud.initialize first");
            }
            current = new AVInstallation(AVOSCloud.applicationContext);
        }
        return current;
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    /**
     * The channels as last saved.
     */
    public Set<String> getChannels() {
        return Collections.unmodifiableSet(mPreferences.getStringSet(KEY_CHANNELS, Collections.<String>emptySet()));
    }

    /**
     * The channels are written only to this device's preferences, while LeanCloud's
     * saveInBackground saves the installation to its server.
     */
    public void saveInBackground() {
        synchronized (mChannels) {
            mPreferences.edit().putStringSet(KEY_CHANNELS, new HashSet<>(mChannels)).apply();
        }
    }

    void addChannel(String channel) {
        synchronized (mChannels) {
            mChannels.add(channel);
        }
    }

    void removeChannel(String channel) {
        synchronized (mChannels) {
            mChannels.remove(channel);
        }
    }
}
