package io.galvafen.utils.util.date;

import java.text.SimpleDateFormat;

/**
 * Date formatting.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Formats the date with a SimpleDateFormat pattern, e.g. "MM月dd日".
     */
    public static String format(String pattern, java.util.Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
