/*
 * Converts between UTC timestamp strings and DateTimeZone instants, which are java.util.Date
 * values through BaseDate, using shared SimpleDateFormat constants. Parsing and formatting lock on
 * the formatter object itself, because a SimpleDateFormat keeps mutable state while it works.
 * formatToCalendar runs parseFor and loads the result into a GregorianCalendar.
 */
package io.galvafen.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Description：UTC时间格式化
 */
public class DateTimeZone extends BaseDate {

    /**
     * 时间格式化
     * yyyy-MM-dd'T'HH:mm:ss.000'Z'
     */
    public final static SimpleDateFormat FORMATTER =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");

    static {
        // The literal 'Z' marks UTC, so the shared FORMATTER reads and writes GMT from the start.
        FORMATTER.setTimeZone(TimeZone.getTimeZone("GMT"));
    }


    /**
     * 时间格式化
     * yyyy年MM月dd日'T'HH:mm:ss'Z'
     */
    public final static SimpleDateFormat FORMATTER_CN =
            new SimpleDateFormat("yyyy年MM月dd日'T'HH:mm:ss'Z'");

    /**
     * 时间格式化
     * yyyy-MM-dd
     */
    public final static SimpleDateFormat FORMATTER_MT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 时间格式化
     * MM/dd
     */
    public final static SimpleDateFormat FORMATTER_STR = new SimpleDateFormat("MM/dd");



    /**
     * 解析时间
     * yyyy-MM-dd'T'HH:mm:ss.000'Z'
     * Null when the string does not match. The shared formatters are used by one thread at a time.
     */
    public static DateTimeZone parseFor(final String formatStr) {
        return parseFor(FORMATTER, formatStr);
    }

    /**
     * 解析时间
     */
    public static DateTimeZone parseFor(SimpleDateFormat formatter, final String formatStr) {
        java.util.Date date = null;
        try {
            // Locking on the passed formatter serializes all callers that share that instance. The
            // time zone is set inside the lock, so any formatter passed here, FORMATTER_MT for
            // example, stays on GMT for later formatting as well.
            synchronized (formatter) {
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                date = formatter.parse(formatStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the millisecond value of the parsed Date is kept. After a ParseException, date is
        // still null and the stack trace goes to standard error.
        return date == null ? null : new DateTimeZone(date);
    }

    /**
     * 格式化为时间字符串
     */
    public static String formatFor(BaseDate date) {
        // FORMATTER treats ".000" as literal text, so milliseconds are dropped: an instant of 1500
        // ms formats as "1970-01-01T00:00:01.000Z".
        synchronized (FORMATTER) {
            return FORMATTER.format(date);
        }
    }

    /**
     * 格式化为时间字符串
     */
    public static String formatFor(SimpleDateFormat formatter, BaseDate date) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }


    /**
     * 格式化为Calendar
     */
    public static Calendar formatToCalendar(SimpleDateFormat formatter, final String formatStr) {
        DateTimeZone dateTime = parseFor(formatter, formatStr);
        // The Calendar keeps the default time zone. Only its instant comes from the string, which
        // was parsed as GMT.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(dateTime);
        return calendar;
    }


    public DateTimeZone() {
        super();
    }

    public DateTimeZone(long millseconds) {
        super(millseconds);
    }

    public DateTimeZone(java.util.Date date) {
        // Only getTime() is read, so later changes to the argument do not reach this instance.
        super(date.getTime());
    }
}
