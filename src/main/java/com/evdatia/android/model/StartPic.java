package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A start-up picture: image, the link it opens and how many seconds it stays.
 */
public class StartPic {

    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    // numeric string, seconds
    @SerializedName("duration")
    private String duration;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "StartPic{" +
                "image='" + image + '\'' +
                ", link='" + link + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
