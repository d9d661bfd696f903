package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Weibo profile (users/show answer, no envelope).
 */
public class UserWB {

    // a JSON number on Weibo; read as its text
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    // "m", "f" or "n"
    @SerializedName("gender")
    private String gender;
    @SerializedName("avatar_large")
    private String avatarLarge;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }

    @Override
    public String toString() {
        return "UserWB{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", avatarLarge='" + avatarLarge + '\'' +
                '}';
    }
}
