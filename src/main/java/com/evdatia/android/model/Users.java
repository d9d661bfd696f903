/*
 * Gson result pairing a liker's user id with the nested User; only the User has a getter, so
 * userId appears only in toString.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One liker of a news item.
 */
public class Users {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "Users{" +
                "userId='" + userId + '\'' +
                ", user=" + user +
                '}';
    }
}
