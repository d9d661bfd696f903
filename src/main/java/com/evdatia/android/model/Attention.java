/*
 * Holds a followed star's id plus a nested Star with its name and picture, both filled by Gson.
 * The id sits outside the nested object, so it stays readable even when star is null.
 */
package com.evdatia.android.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * One followed star of the user. Observable: item_me_actor registers it.
 */
public class Attention extends BaseObservable {

    @SerializedName("star_id")
    private String starId;
    @SerializedName("star")
    private Star star;

    public String getStarId() {
        return starId;
    }

    /**
     * May be null when the star is gone.
     */
    public Star getStar() {
        return star;
    }

    @Override
    public String toString() {
        return "Attention{" +
                "starId='" + starId + '\'' +
                ", star=" + star +
                '}';
    }

    /**
     * Nested JSON object under the star key; its id is parsed and printed but has no getter.
     */
    public static class Star {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("pic")
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        @Override
        public String toString() {
            return "Star{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }
    }
}
