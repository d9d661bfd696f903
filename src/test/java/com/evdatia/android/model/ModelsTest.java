/*
 * Signs in against the server replacement, then fetches news, messages, concerts and an activity
 * detail through the API module interfaces and HttpResponseHandler. It checks that the JSON lands
 * in the model fields and that the dates parse and format with DateTimeZone and Date. day builds a
 * local-midnight timestamp for comparisons that use only the date.
 */
package com.evdatia.android.model;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.dto.PageConcertsDTO;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.dto.PageNewsDTO;
import com.evdatia.android.http.API;
import com.evdatia.android.http.HttpResponseHandler;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.module.UserModule;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import io.galvafen.utils.util.date.Date;
import io.galvafen.utils.util.date.DateTimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The server's answers read into the models, their dates in the forms the screens parse.
 */
public class ModelsTest extends JobTestBase {

    @Test
    public void theApisJsonReadsIntoTheModelsWithItsDates() {
        User user = signIn(PHONE, PASSWORD);
        assertFalse(user.getApiToken().isEmpty());
        // Points arrive as a string; this account starts with "100".
        assertEquals("100", user.getPoints());
        ActorModule actors = API.of(ActorModule.class);

        PageDTO<News> page = actors.getNewsList("1", 1).compose(new HttpResponseHandler<PageNewsDTO<News>>())
                .toBlocking().single().getPageDTO();
        assertEquals(15, page.getData().size());
        // per_page comes as a string and equals the 15 rows in the page.
        assertEquals(15, Integer.parseInt(page.getPerPage()));
        assertFalse(page.getNextPageUrl().isEmpty());
        News first = page.getData().get(0);
        assertEquals("1", first.getId());
        // 2016-07-20T10:02:28.000Z, exactly in the form DateTimeZone reads and writes
        assertEquals(1469008948000L, DateTimeZone.parseFor(first.getCreatedAt()).getTime());
        // Formatting the parsed value gives back the same string, so this form survives parsing
        // and formatting unchanged.
        assertEquals(first.getCreatedAt(), DateTimeZone.formatFor(DateTimeZone.parseFor(first.getCreatedAt())));
        // The third news item carries lock "1".
        assertEquals("1", page.getData().get(2).getLock());
        List<Message> messages = API.of(UserModule.class).getMsgList().compose(new HttpResponseHandler<List<Message>>())
                .toBlocking().single();
        assertFalse(messages.isEmpty());
        for (Message message : messages) {
            // Every message's created_at must survive the same round trip as the news date.
            assertEquals(message.getCreatedAt(), DateTimeZone.formatFor(DateTimeZone.parseFor(message.getCreatedAt())));
        }

        // started_at: a concert's date and time, an activity's date
        Concert concert = actors.getConcertList("1", 1).compose(new HttpResponseHandler<PageConcertsDTO<Concert>>())
                .toBlocking().single().getPageDTO().getData().get(0);
        // the earliest, 2016-07-04 19:00:00
        Calendar start = DateTimeZone.formatToCalendar(DateTimeZone.FORMATTER_MT, concert.getStartedAt());
        assertEquals(2016, start.get(Calendar.YEAR));
        assertEquals(Calendar.JULY, start.get(Calendar.MONTH));
        // Date.parseFor keeps only the day: 2016-07-04 19:00:00 compares equal to local midnight
        // of July 4.
        assertEquals(day(2016, Calendar.JULY, 4), Date.parseFor(concert.getStartedAt()).getTime());
        ActivityDetail detail = API.of(UserModule.class).getActivityDetail("1", "0")
                .compose(new HttpResponseHandler<ActivityDetail>()).toBlocking().single();
        // An activity's started_at is a date only, here September 30, 2030.
        assertEquals(day(2030, Calendar.SEPTEMBER, 30), Date.parseFor(detail.getStartedAt()).getTime());
    }

    private static long day(int year, int month, int date) {
        Calendar day = Calendar.getInstance();
        // clear() resets every field, including the hour and the milliseconds; without it, set()
        // would keep the current time of day and no comparison would match.
        day.clear();
        day.set(year, month, date);
        return day.getTimeInMillis();
    }
}
