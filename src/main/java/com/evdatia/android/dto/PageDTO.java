/*
 * Holds one page as Gson reads it: the items, the page size and the link to the next page. There
 * are no setters, so values come only from parsing.
 */
package com.evdatia.android.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list. next_page_url is empty or null on the last page.
 */
public class PageDTO<T> {

    /**
     * Null when the key is missing from the payload.
     */
    @SerializedName("data")
    private List<T> data;
    /**
     * Kept as a string; callers that need a number must parse it.
     */
    @SerializedName("per_page")
    private String perPage;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    public List<T> getData() {
        return data;
    }

    public String getPerPage() {
        return perPage;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    @Override
    public String toString() {
        return "PageDTO{" +
                "data=" + data +
                ", perPage='" + perPage + '\'' +
                ", nextPageUrl='" + nextPageUrl + '\'' +
                '}';
    }
}
