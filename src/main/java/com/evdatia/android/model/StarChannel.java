package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The push channels of the stars the user follows, star_<starId>_funs.
 */
public class StarChannel {

    @SerializedName("channels")
    private List<String> channels;

    public List<String> getChannels() {
        return channels;
    }

    @Override
    public String toString() {
        return "StarChannel{" +
                "channels=" + channels +
                '}';
    }
}
