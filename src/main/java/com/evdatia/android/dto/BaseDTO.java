package com.evdatia.android.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Fields a data payload may carry on its own: a status ("error" makes the call fail), a code and
 * message, and the follow flag of check-attention.
 */
public class BaseDTO {

    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    // "1" followed, "0" not
    @SerializedName("has_attentioned")
    private String hasAttentioned;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getHasAttentioned() {
        return hasAttentioned;
    }

    @Override
    public String toString() {
        return "BaseDTO{" +
                "status='" + status + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", hasAttentioned='" + hasAttentioned + '\'' +
                '}';
    }
}
