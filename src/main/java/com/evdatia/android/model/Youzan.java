/*
 * Holds the single string returned by the actor Youzan link request; toString shows that string
 * quoted.
 */
package com.evdatia.android.model;

public class Youzan {
    private String youzan;

    public String getYouzan() {
        return youzan;
    }

    public void setYouzan(String youzan) {
        this.youzan = youzan;
    }

    @Override
    public String toString() {
        return "Youzan{" +
                "youzan='" + youzan + '\'' +
                '}';
    }
}
