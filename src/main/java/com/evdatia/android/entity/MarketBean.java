/*
 * Holds the icon, label and package name of one app store, set field by field through setters and
 * read back through getters. The icon can be set as a Drawable or as a resource id, but only the
 * Drawable has a getter.
 */
package com.evdatia.android.entity;

import android.graphics.drawable.Drawable;

/**
 * An app store that can open the app's market page.
 */
public class MarketBean {

    private Drawable mIcon;
    private int mIconRes;
    private String mLabel;
    private String mPackageName;

    public Drawable getmIcon() {
        return mIcon;
    }

    public void setmIcon(Drawable mIcon) {
        this.mIcon = mIcon;
    }

    public void setmIconRes(int mIconRes) {
        this.mIconRes = mIconRes;
    }

    public String getmLabel() {
        return mLabel;
    }

    public void setmLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    @Override
    public String toString() {
        // The Drawable is left out of the text, and this is the only place mIconRes is read.
        return "MarketBean{" +
                "mIconRes=" + mIconRes +
                ", mLabel='" + mLabel + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                '}';
    }
}
