/*
 * Represents a star with its concert list, filled by Gson or built from a followed entry, and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same five values in the same order, with concerts going through Concert's CREATOR.
 */
package com.evdatia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A star, as listed on the home cards and in search, with its upcoming concerts.
 */
public class Actor implements Parcelable {

    @SerializedName("id")
    private String actorId;
    @SerializedName("name")
    private String actorName;
    @SerializedName("pic")
    private String actorPhoto;
    @SerializedName("search_pic")
    private String searchPhoto;
    @SerializedName("concerts")
    private List<Concert> concerts;

    /**
     * Used by Gson and by callers that fill id and name through the setters.
     */
    public Actor() {
    }

    /**
     * The star of a followed entry; its name and picture stay empty when the entry has no star.
     */
    public Actor(Attention attention) {
        // The star id is copied whether or not the nested star exists, and attention itself must
        // be non-null.
        this.actorId = attention.getStarId();
        // searchPhoto and concerts are not set by this constructor and stay null.
        if (attention.getStar() != null) {
            this.actorName = attention.getStar().getName();
            this.actorPhoto = attention.getStar().getPic();
        }
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorPhoto() {
        return actorPhoto;
    }

    public String getSearchPhoto() {
        return searchPhoto;
    }

    public List<Concert> getConcerts() {
        return concerts;
    }

    @Override
    public String toString() {
        return "Actor{" +
                "actorId='" + actorId + '\'' +
                ", actorName='" + actorName + '\'' +
                ", actorPhoto='" + actorPhoto + '\'' +
                ", searchPhoto='" + searchPhoto + '\'' +
                ", concerts=" + concerts +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actorId);
        dest.writeString(this.actorName);
        dest.writeString(this.actorPhoto);
        dest.writeString(this.searchPhoto);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing concert list round-trips as null.
        dest.writeTypedList(this.concerts);
    }

    /**
     * Reads in exactly the order of writeToParcel; reordering either side shifts every later
     * field.
     */
    protected Actor(Parcel in) {
        this.actorId = in.readString();
        this.actorName = in.readString();
        this.actorPhoto = in.readString();
        this.searchPhoto = in.readString();
        this.concerts = in.createTypedArrayList(Concert.CREATOR);
    }

    /**
     * Android looks up this exact static name when rebuilding an Actor from a parcel.
     */
    public static final Creator<Actor> CREATOR = new Creator<Actor>() {
        @Override
        public Actor createFromParcel(Parcel source) {
            return new Actor(source);
        }

        @Override
        public Actor[] newArray(int size) {
            return new Actor[size];
        }
    };
}
