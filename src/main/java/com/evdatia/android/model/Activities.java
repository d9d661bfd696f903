/*
 * Read-only row that Gson fills from the event-list JSON. The wire names differ from the field
 * names: the key title lands in eventTitle and cover_pic in imageUrl, and eventType tells a cheer
 * from a weal.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the event lists (cheers and weals).
 */
public class Activities {

    @SerializedName("id")
    private String id;
    // "1" cheer, "2" weal
    @SerializedName("event_type")
    private String eventType;
    @SerializedName("title")
    private String eventTitle;
    @SerializedName("cover_pic")
    private String imageUrl;
    /**
     * Kept as the raw server string; nothing here parses it as a date.
     */
    @SerializedName("started_at")
    private String startedAt;

    public String getId() {
        return id;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartedAt() {
        return startedAt;
    }

    @Override
    public String toString() {
        return "Activities{" +
                "id='" + id + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventTitle='" + eventTitle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", startedAt='" + startedAt + '\'' +
                '}';
    }
}
