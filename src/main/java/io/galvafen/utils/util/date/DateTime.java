/*
 * Date-time type on BaseDate that reads and writes the yyyy-MM-dd HH:mm:ss form, making a new
 * SimpleDateFormat per call in the default time zone.
 */
package io.galvafen.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Local date and time, yyyy-MM-dd HH:mm:ss.
 */
public class DateTime extends BaseDate {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 解析时间 yyyy-MM-dd HH:mm:ss
     */
    public static DateTime parseFor(final String formatStr) {
        java.util.Date date = null;
        try {
            // parse reads only as much of formatStr as the pattern covers; text after the seconds
            // is not checked.
            date = new SimpleDateFormat(PATTERN).parse(formatStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new DateTime(date);
    }

    /**
     * 格式化为时间字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String formatFor(BaseDate date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    public DateTime() {
        super();
    }

    public DateTime(long millseconds) {
        super(millseconds);
    }

    public DateTime(java.util.Date date) {
        super(date.getTime());
    }
}
