/*
 * Generic JSON envelope that Gson fills from the code, status, message and data keys. T follows
 * the type token the caller parses with, so data holds whatever payload that request expects, and
 * every field is read-only after parsing.
 */
package com.evdatia.android.http;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every answer of the app's server.
 */
public class HttpResponse<T> {

    // 0 success, see HttpResponseCode
    @SerializedName("code")
    private int code;
    // "success" or "error"
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this null when the answer has no data key.
     */
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
