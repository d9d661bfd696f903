/*
 * Gson maps one notification object into these fields and can write it back out. Every field takes
 * part in both directions, including id, which has no getter. All values stay strings, so counts
 * and timestamps need parsing by the caller.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the user. Sent back whole to mark it read, and cached as JSON.
 */
public class Message {

    /**
     * Has no getter, yet Gson still reads and writes it, so it survives a round trip through the
     * JSON cache or a request body.
     */
    @SerializedName("id")
    private String id;
    // "1" star news, "2" activity approved, "3" new participant, "4" activity rejected
    @SerializedName("type")
    private String type;
    // unread count, numeric for type 1
    @SerializedName("number")
    private String number;
    @SerializedName("star_id")
    private String starId;
    @SerializedName("star_name")
    private String starName;
    @SerializedName("star_pic")
    private String starPic;
    @SerializedName("activity_id")
    private String activityId;
    @SerializedName("cover_pic")
    private String coverPic;
    // yyyy-MM-dd'T'HH:mm:ss.000'Z'
    @SerializedName("created_at")
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getStarId() {
        return starId;
    }

    public String getStarName() {
        return starName;
    }

    public String getStarPic() {
        return starPic;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    /**
     * Ends in a quoted 'Z', so a parser using that literal pattern must set its zone to UTC to get
     * the right instant.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", number='" + number + '\'' +
                ", starId='" + starId + '\'' +
                ", starName='" + starName + '\'' +
                ", starPic='" + starPic + '\'' +
                ", activityId='" + activityId + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
