package io.galvafen.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date without time of day, yyyy-MM-dd.
 */
public class Date extends BaseDate {

    /**
     * 解析日期 yyyy-MM-dd; text after the date (such as a time) is ignored.
     */
    public static Date parseFor(final String formatStr) {
        java.util.Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(formatStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date(date);
    }

    public Date() {
        super();
    }

    public Date(long millseconds) {
        super(millseconds);
    }

    public Date(java.util.Date date) {
        super(date.getTime());
    }
}
