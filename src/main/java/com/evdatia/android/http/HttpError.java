/*
 * Pairs an error code with its message, both fixed at construction; only the message has a getter,
 * so the code appears only in toString.
 */
package com.evdatia.android.http;

/**
 * A business error found inside a payload.
 */
public class HttpError {

    private int code;
    private String message;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HttpError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
