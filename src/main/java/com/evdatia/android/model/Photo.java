/*
 * Holds one album photo's url, read by Gson from the photo key and exposed only through a getter.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an album.
 */
public class Photo {

    @SerializedName("photo")
    private String photo;

    public String getPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        return "Photo{" +
                "photo='" + photo + '\'' +
                '}';
    }
}
