/*
 * Serves both directions of the same JSON: Gson fills it from a detail answer, and the public
 * constructor plus setters let a caller build one to serialize as a request body. Counts, points
 * and the participate flag are all strings, so any arithmetic or comparison needs parsing by the
 * caller. id, points, link and participates have getters only, so an object built by hand leaves
 * them null.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of a cheer or weal; also the body sent to publish a cheer.
 */
public class ActivityDetail {

    /**
     * Has no setter, so an object built for publishing carries a null id.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("cover_pic")
    private String coverPic;
    // yyyy-MM-dd
    @SerializedName("started_at")
    private String startedAt;
    @SerializedName("address")
    private String address;
    @SerializedName("detail")
    private String detail;
    @SerializedName("concert_id")
    private String concertId;
    // numeric string, the cost to join
    @SerializedName("points")
    private String points;
    @SerializedName("link")
    private String link;
    /**
     * Gson leaves this null when the key is absent, so callers check before iterating.
     */
    @SerializedName("participates")
    private List<Participate> participates;
    // "1" the user takes part, "0" not
    @SerializedName("participate")
    private String participate;
    // participant count
    @SerializedName("number")
    private String number;

    /**
     * Used when building a request body by hand, and usable by Gson when parsing.
     */
    public ActivityDetail() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getConcertId() {
        return concertId;
    }

    public void setConcertId(String concertId) {
        this.concertId = concertId;
    }

    public String getPoints() {
        return points;
    }

    public String getLink() {
        return link;
    }

    public List<Participate> getParticipates() {
        return participates;
    }

    public String getParticipate() {
        return participate;
    }

    /**
     * Both participate and number have setters, so the join flag and the count can change in place
     * after parsing; number is text, so raising "5" to "6" means parsing, adding and storing the
     * new string.
     */
    public void setParticipate(String participate) {
        this.participate = participate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "ActivityDetail{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", startedAt='" + startedAt + '\'' +
                ", address='" + address + '\'' +
                ", detail='" + detail + '\'' +
                ", concertId='" + concertId + '\'' +
                ", points='" + points + '\'' +
                ", link='" + link + '\'' +
                ", participates=" + participates +
                ", participate='" + participate + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
