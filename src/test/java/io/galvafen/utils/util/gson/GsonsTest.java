package io.galvafen.utils.util.gson;

import org.junit.Test;

import java.util.Calendar;

import io.galvafen.utils.util.date.DateTime;
import io.galvafen.utils.util.date.DateTimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The date adapters Gsons registers (DateTimeFormatter, DateTimeZoneFormatter). The models' date strings
 * as the server sends them: ModelsTest.
 */
public class GsonsTest {

    /* 2016-07-04T10:02:28Z */
    private static final long CREATED = 1467626548000L;

    @Test
    public void theDateAdaptersReadAndWriteTheApisDateStrings() {
        // created_at: UTC with a literal .000Z; an empty string reads as null
        DateTimeZone zone = Gsons.fromJson("\"2016-07-04T10:02:28.000Z\"", DateTimeZone.class);
        assertEquals(CREATED, zone.getTime());
        assertEquals("\"2016-07-04T10:02:28.000Z\"", Gsons.toJson(zone));
        assertNull(Gsons.fromJson("\"\"", DateTimeZone.class));
        // started_at of concerts: local date and time
        DateTime local = Gsons.fromJson("\"2030-10-01 19:30:00\"", DateTime.class);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2030, Calendar.OCTOBER, 1, 19, 30);
        assertEquals(day.getTimeInMillis(), local.getTime());
        assertEquals("\"2030-10-01 19:30:00\"", Gsons.toJson(local));
    }
}
