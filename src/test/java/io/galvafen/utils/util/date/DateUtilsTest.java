package io.galvafen.utils.util.date;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;

/**
 * Start dates shown as "MM月dd日" (ActivityItemVModel, CheerDetailViewModel) and creation times shown
 * relative to now (MsgItemVModel, NewsItemVModel).
 */
public class DateUtilsTest {

    @Test
    public void startDatesShowAsMonthAndDayAndCreationTimesRelativeToNow() {
        assertEquals("03月15日", DateUtils.format("MM月dd日", Date.parseFor("2030-03-15 19:30:00")));
        // CheerDetailViewModel's placeholder before the detail arrives
        assertEquals("01月01日", DateUtils.format("MM月dd日", Date.parseFor("0000-01-01")));

        long now = System.currentTimeMillis();
        assertEquals("刚刚", new DateTimeZone(now - 10 * 1000L).toFriendly(false));
        assertEquals("5分钟前", new DateTimeZone(now - 5 * 60 * 1000L - 1000L).toFriendly(true));
        // an earlier year: the full local date, with the time when asked for
        DateTimeZone created = DateTimeZone.parseFor("2016-07-04T10:02:28.000Z");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(created), created.toFriendly(false));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(created), created.toFriendly(true));
    }
}
