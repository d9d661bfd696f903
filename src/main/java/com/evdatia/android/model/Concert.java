/*
 * Concert entry filled by Gson and carried as a Parcelable, including inside Actor's concert list.
 * The five strings are parceled in one fixed order that the Parcel constructor must mirror. Only
 * id, startedAt and coverPic have setters; title and subtitle come only from parsing or a parcel.
 */
package com.evdatia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A star's concert. started_at starts with yyyy-MM-dd.
 */
public class Concert implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    // shown as the city
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Raw text whose leading yyyy-MM-dd is ten characters long, so substring(0, 10) gives the day
     * when the string is at least that long.
     */
    @SerializedName("started_at")
    private String startedAt;
    @SerializedName("cover_pic")
    private String coverPic;

    /**
     * Needed by Gson and by code that fills a concert through its setters.
     */
    public Concert() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    @Override
    public String toString() {
        return "Concert{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", startedAt='" + startedAt + '\'' +
                ", coverPic='" + coverPic + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.startedAt);
        dest.writeString(this.coverPic);
    }

    /**
     * Reads the strings back in writeToParcel's order; because all five are strings, a mismatch
     * swaps fields without any error.
     */
    protected Concert(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.startedAt = in.readString();
        this.coverPic = in.readString();
    }

    /**
     * Also used by Actor to rebuild its typed concert list.
     */
    public static final Creator<Concert> CREATOR = new Creator<Concert>() {
        @Override
        public Concert createFromParcel(Parcel source) {
            return new Concert(source);
        }

        @Override
        public Concert[] newArray(int size) {
            return new Concert[size];
        }
    };
}
