/*
 * Read-only Gson result pairing the new like count, kept as a string, with the latest likers, each
 * a Users entry wrapping a User.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of like/unlike: the new count and the latest likers.
 */
public class Like {

    @SerializedName("likes")
    private String likes;
    @SerializedName("users")
    private List<Users> users;

    public String getLikes() {
        return likes;
    }

    public List<Users> getUsers() {
        return users;
    }

    @Override
    public String toString() {
        return "Like{" +
                "likes='" + likes + '\'' +
                ", users=" + users +
                '}';
    }
}
