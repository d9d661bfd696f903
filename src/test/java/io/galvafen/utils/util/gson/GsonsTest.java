package io.galvafen.utils.util.gson;

import com.evdatia.android.model.Activities;
import com.evdatia.android.model.Concert;
import com.evdatia.android.model.Message;
import com.evdatia.android.model.News;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import io.galvafen.utils.util.date.Date;
import io.galvafen.utils.util.date.DateTime;
import io.galvafen.utils.util.date.DateTimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The API's date strings (notes/server-api.md 1.7) read through the app's Gson, as the models and
 * screens use them.
 */
public class GsonsTest {

    /* 2016-07-04T10:02:28Z */
    private static final long CREATED = 1467626548000L;

    @Test
    public void apiDateStringsReadThroughTheModels() {
        // created_at of News and Message: UTC with a literal .000Z, parsed by DateTimeZone
        ArrayList<News> news = Gsons.fromJsonList(
                "[{\"id\":\"1\",\"created_at\":\"2016-07-04T10:02:28.000Z\",\"photos\":[\"a.png\"]}]", News.class);
        assertEquals(CREATED, DateTimeZone.parseFor(news.get(0).getCreatedAt()).getTime());
        // the notification list is cached as JSON and read back the same way
        Message message = Gsons.fromJson("{\"id\":\"7\",\"type\":\"1\",\"created_at\":\"2016-07-04T10:02:28.000Z\"}",
                Message.class);
        Message cached = Gsons.fromJsonList(Gsons.toJson(Collections.singletonList(message)), Message.class).get(0);
        assertEquals(CREATED, DateTimeZone.parseFor(cached.getCreatedAt()).getTime());

        // started_at of concerts (date and time) and activities (date only): the same local day
        Concert concert = Gsons.fromJson("{\"id\":\"1\",\"started_at\":\"2030-10-01 19:30:00\"}", Concert.class);
        Activities activity = Gsons.fromJson("{\"id\":\"1\",\"started_at\":\"2030-10-01\"}", Activities.class);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2030, Calendar.OCTOBER, 1);
        assertEquals(day.getTimeInMillis(), Date.parseFor(concert.getStartedAt()).getTime());
        assertEquals(day.getTimeInMillis(), Date.parseFor(activity.getStartedAt()).getTime());

        // the date adapters Gsons registers: both ways, and an empty string as null
        DateTimeZone zone = Gsons.fromJson("\"2016-07-04T10:02:28.000Z\"", DateTimeZone.class);
        assertEquals(CREATED, zone.getTime());
        assertEquals("\"2016-07-04T10:02:28.000Z\"", Gsons.toJson(zone));
        DateTime local = Gsons.fromJson("\"2030-10-01 19:30:00\"", DateTime.class);
        day.set(Calendar.HOUR_OF_DAY, 19);
        day.set(Calendar.MINUTE, 30);
        assertEquals(day.getTimeInMillis(), local.getTime());
        assertEquals("\"2030-10-01 19:30:00\"", Gsons.toJson(local));
        assertNull(Gsons.fromJson("\"\"", DateTimeZone.class));
    }
}
