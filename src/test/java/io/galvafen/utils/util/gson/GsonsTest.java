/*
 * Checks the Gson date adapters registered by Gsons. DateTimeZone reads and writes the API's UTC
 * form ending in ".000Z", DateTime reads a local date and time, and an empty string reads as null.
 * A second test loads DateTimeZone in a new class loader under a non-UTC default zone to check it
 * writes UTC on first use. A third test runs four threads that round-trip dates at once and checks
 * that each result is exact.
 */
package io.galvafen.utils.util.gson;

import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import io.galvafen.utils.util.date.BaseDate;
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
        // The parsed instant equals CREATED whatever the default zone, since the string is UTC.
        assertEquals(CREATED, zone.getTime());
        assertEquals("\"2016-07-04T10:02:28.000Z\"", Gsons.toJson(zone));
        // An empty string reads as null instead of failing.
        assertNull(Gsons.fromJson("\"\"", DateTimeZone.class));
        assertNull(Gsons.fromJson("\"2016-07-04T10:02:28Z\"", DateTimeZone.class)); // not the API's form
        // started_at of concerts: local date and time
        DateTime local = Gsons.fromJson("\"2030-10-01 19:30:00\"", DateTime.class);
        Calendar day = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so the expected instant is exactly 19:30:00.000
        // in the default zone, the zone DateTime reads in.
        day.clear();
        day.set(2030, Calendar.OCTOBER, 1, 19, 30);
        assertEquals(day.getTimeInMillis(), local.getTime());
        assertEquals("\"2030-10-01 19:30:00\"", Gsons.toJson(local));
    }

    @Test
    public void aNewProcessOutsideUtcWritesUtcBeforeItHasReadAnyDate() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Shanghai is not UTC, so a formatter left on the default zone would write a different
        // hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // DateTimeZone loaded anew, as in a new process
            ClassLoader process = new URLClassLoader(new URL[]{DateTimeZone.class.getProtectionDomain().getCodeSource().getLocation()}, null);
            Class<?> type = process.loadClass(DateTimeZone.class.getName());
            Object date = type.getConstructor(long.class).newInstance(CREATED);
            // formatFor is looked up with BaseDate loaded by the same loader, because the test's
            // own BaseDate is a different type inside that loader.
            assertEquals("2016-07-04T10:02:28.000Z", type.getMethod("formatFor", process.loadClass(BaseDate.class.getName())).invoke(null, date));
        } finally {
            // The default zone is restored so later tests keep their zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void threadsReadAndWriteDatesAtTheSameTime() throws Exception {
        final List<String> wrong = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            // Threads use dates 400 days apart, for example CREATED plus 1200 days for t = 3, so a
            // mix-up between threads shows as a wrong time.
            final long time = CREATED + t * 86400000L * 400;
            threads.add(new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 2000; i++) {
                        try {
                            String json = Gsons.toJson(new DateTimeZone(time));
                            DateTimeZone read = Gsons.fromJson(json, DateTimeZone.class);
                            // A null or different time means the round trip failed, and the
                            // exception records the JSON with what was read.
                            if (read == null || read.getTime() != time)
                                throw new IllegalStateException(json + " read as " + read);
                        } catch (RuntimeException e) {
                            synchronized (wrong) {
                                wrong.add(String.valueOf(e));
                            }
                            // A thread stops at its first failure, so the list holds at most one
                            // entry per thread.
                            return;
                        }
                    }
                }
            }));
        }
        for (Thread thread : threads)
            thread.start();
        for (Thread thread : threads)
            thread.join();
        // Comparing with "[]" puts any recorded failures into the assertion message.
        assertEquals("[]", wrong.toString());
    }
}
