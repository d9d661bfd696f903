/*
 * Gson result linking a participant's user id with the nested User that holds the profile; both
 * are read-only.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One participant of an activity.
 */
public class Participate {

    @SerializedName("user_id")
    private String userId;
    /**
     * May be null when the key is missing, while userId still holds the id.
     */
    @SerializedName("user")
    private User user;

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "Participate{" +
                "userId='" + userId + '\'' +
                ", user=" + user +
                '}';
    }
}
