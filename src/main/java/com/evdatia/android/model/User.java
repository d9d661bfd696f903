/*
 * Carries the signed-in user's profile and api token between Gson, data binding and Android
 * parcels. Gson fills it from server answers and can serialize it as a request body, while setters
 * let screens edit single fields. The Parcelable half writes all ten strings in one fixed order
 * that the Parcel constructor reads back.
 */
package com.evdatia.android.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user (login/register/user-info responses, body of the social login). Bindings
 * register it as an Observable; callers call notifyChange() after changing it.
 */
public class User extends BaseObservable implements Parcelable {

    /**
     * No setter; the id comes only from parsing or a parcel.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    // "male" or "female"
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("signature")
    private String signature;
    // numeric string, the points balance
    @SerializedName("points")
    private String points;
    /**
     * Parceled like every other field, so any component that receives this User also receives the
     * token.
     */
    @SerializedName("api_token")
    private String apiToken;
    // QQ openid or Weibo id, sent with the social login
    @SerializedName("openid")
    private String openid;

    /**
     * Public no-argument constructor for Gson and for building a login body by hand.
     */
    public User() {
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns this user, so the caller can store it straight back.
     */
    public User setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Points are text, so adding 10 to a balance of "90" means parsing to 90, summing to 100 and
     * storing "100" here.
     */
    public void setPoints(String points) {
        this.points = points;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    /**
     * Only a setter, so the value leaves the object only through Gson serialization or the parcel.
     */
    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        // Prints five fields; avatar, birthday, signature, apiToken and openid stay out of the
        // text.
        return "User{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", points='" + points + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten strings in the order id, phone, nickname, avatar, gender, birthday, signature,
     * points, apiToken, openid, and the constructor below must keep that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.signature);
        dest.writeString(this.points);
        dest.writeString(this.apiToken);
        dest.writeString(this.openid);
    }

    /**
     * Reads back in writeToParcel's order; since all ten are strings, a mismatch moves values into
     * the wrong fields without any error.
     */
    protected User(Parcel in) {
        this.id = in.readString();
        this.phone = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.signature = in.readString();
        this.points = in.readString();
        this.apiToken = in.readString();
        this.openid = in.readString();
    }

    /**
     * Android needs this exact name to rebuild a User from a parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
