package com.evdatia.android.dto;

import com.evdatia.android.model.ActivityDetail;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the user's activities: the activity it wraps.
 */
public class ActivityDTO {

    @SerializedName("activity")
    private ActivityDetail activity;

    public ActivityDetail getActivity() {
        return activity;
    }

    @Override
    public String toString() {
        return "ActivityDTO{" +
                "activity=" + activity +
                '}';
    }
}
