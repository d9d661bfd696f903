package io.galvafen.utils.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Base of the app's date types, with a human relative form.
 */
public class BaseDate extends java.util.Date {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public BaseDate() {
        super();
    }

    public BaseDate(long millseconds) {
        super(millseconds);
    }

    /**
     * Relative time: "刚刚", "n分钟前", "n小时前" (today), "昨天 HH:mm", then "MM-dd" this year or
     * "yyyy-MM-dd" before. With withTime set, dates before yesterday also carry " HH:mm".
     */
    public String toFriendly(boolean withTime) {
        long now = System.currentTimeMillis();
        long diff = now - getTime();
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        Calendar day = Calendar.getInstance();
        day.setTime(this);
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (isSameDay(today, day)) {
            return diff / HOUR + "小时前";
        }
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, day)) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(this);
        }
        String pattern = today.get(Calendar.YEAR) == day.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        if (withTime) {
            pattern += " HH:mm";
        }
        return new SimpleDateFormat(pattern).format(this);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
