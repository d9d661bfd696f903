/*
 * Values of a response's status field; the shown code compares only against FAILURE.
 */
package com.evdatia.android.http;

public class HttpResponseStatus {
    public static final String SUCCESS = "success";

    public static final String FAILURE = "error";
}
