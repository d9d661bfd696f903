/*
 * Holds the server's answer to an SMS verification-code check as two string flags, exists and
 * valid, which Gson fills through the serialized names and which Android components can pass to
 * each other as a Parcelable. writeToParcel and the Parcel constructor must write and read the two
 * strings in the same order, exists then valid, or the values swap. CREATOR rebuilds instances
 * through that constructor.
 */
package com.evdatia.android.entity;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Exist extends BaseObservable implements Parcelable{
    //验证短信验证码是否存在
    @SerializedName("exists")
    private String exists;

    //验证短信验证码是否正确
    @SerializedName("valid")
    private String valid;

    public String getExists() {
        return exists;
    }

    public void setExists(String exists) {
        this.exists = exists;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exists);
        dest.writeString(this.valid);
    }

    public Exist() {
    }

    protected Exist(Parcel in) {
        this.exists = in.readString();
        this.valid = in.readString();
    }

    public static final Creator<Exist> CREATOR = new Creator<Exist>() {
        @Override
        public Exist createFromParcel(Parcel source) {
            return new Exist(source);
        }

        @Override
        public Exist[] newArray(int size) {
            return new Exist[size];
        }
    };

    @Override
    public String toString() {
        return "Exist{" +
                "exists='" + exists + '\'' +
                ", valid='" + valid + '\'' +
                '}';
    }
}
