package com.evdatia.android.model;

/**
 * A demo row of item_issue.
 */
public class Issue {

    private String title;

    public String getTitle() {
        return title;
    }
}
