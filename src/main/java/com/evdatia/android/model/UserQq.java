/*
 * Read-only Gson model of a QQ profile answer, with each figure url key mapped to its own field.
 * Gender arrives as Chinese text, so code that needs User's male or female values has to translate
 * it.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The QQ profile (get_simple_userinfo answer).
 */
public class UserQq {

    @SerializedName("nickname")
    private String nickname;
    // "男" or "女"
    @SerializedName("gender")
    private String gender;
    /**
     * Two avatar url sizes from the same answer; the caller picks which one to use.
     */
    @SerializedName("figureurl_qq_1")
    private String figureurlQq1;
    @SerializedName("figureurl_qq_2")
    private String figureurlQq2;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurlQq1() {
        return figureurlQq1;
    }

    public String getFigureurlQq2() {
        return figureurlQq2;
    }

    @Override
    public String toString() {
        return "UserQq{" +
                "nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", figureurlQq1='" + figureurlQq1 + '\'' +
                ", figureurlQq2='" + figureurlQq2 + '\'' +
                '}';
    }
}
