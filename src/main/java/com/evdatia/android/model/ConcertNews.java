/*
 * Data object for one concert photo or video entry, as returned by the concert photo and video
 * list requests, with JSON keys given by the SerializedName annotations. Every field is a String,
 * and the chained setters return this so several values can be set in one expression. It travels
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * five fields in the same order (id, points, looks, lock, photo), and CREATOR relies on that order
 * to rebuild the object.
 */
package com.evdatia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConcertNews implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("points")
    private String points;
    @SerializedName("looks")
    private String looks;
    @SerializedName("lock")
    private String lock;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public ConcertNews setId(String id) {
        this.id = id;
        return this;
    }

    public String getPoints() {
        return points;
    }

    public ConcertNews setPoints(String points) {
        this.points = points;
        return this;
    }

    public String getLooks() {
        return looks;
    }

    public ConcertNews setLooks(String looks) {
        this.looks = looks;
        return this;
    }

    public String getLock() {
        return lock;
    }

    public ConcertNews setLock(String lock) {
        this.lock = lock;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public ConcertNews setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    @Override
    public String toString() {
        return "ConcertNews{" +
                "id='" + id + '\'' +
                ", points='" + points + '\'' +
                ", looks='" + looks + '\'' +
                ", lock='" + lock + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }

    /**
     * Zero, since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. Reordering or adding a
     * field on only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.points);
        dest.writeString(this.looks);
        dest.writeString(this.lock);
        dest.writeString(this.photo);
    }

    public ConcertNews() {
    }

    protected ConcertNews(Parcel in) {
        this.id = in.readString();
        this.points = in.readString();
        this.looks = in.readString();
        this.lock = in.readString();
        this.photo = in.readString();
    }

    /**
     * Static field that Android requires in order to unparcel instances of this type.
     */
    public static final Parcelable.Creator<ConcertNews> CREATOR = new Parcelable.Creator<ConcertNews>() {
        @Override
        public ConcertNews createFromParcel(Parcel source) {
            return new ConcertNews(source);
        }

        @Override
        public ConcertNews[] newArray(int size) {
            return new ConcertNews[size];
        }
    };
}
