/*
 * Carries an upload token and its domain, both filled by Gson from the JSON keys token and domain
 * and read-only afterwards.
 */
package com.evdatia.android.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Upload token; an uploaded key is public at domain + key.
 */
public class QiniuToken {

    @SerializedName("token")
    private String token;
    @SerializedName("domain")
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "QiniuToken{" +
                "token='" + token + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }
}
