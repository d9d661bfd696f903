package com.evdatia.android.view.activity;

import com.evdatia.android.AppContext;
import com.evdatia.android.ConcertsTestBase;
import com.evdatia.android.enums.ListType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FullScreenActivityTest extends ConcertsTestBase {

    private FullScreenActivity play(String newsId, int points) {
        return launch(FullScreenActivity.class, FullScreenActivity.intentFor(RuntimeEnvironment.getApplication(),
                newsId, ListType.Video, points));
    }

    @Test
    public void aLockedVideoPlaysAndCostsItsPoints() {
        signIn(PHONE, PASSWORD);
        final FullScreenActivity screen = play("32", 15);
        waitFor("the video playing", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen.getBinding().videoView).getVideoPath() != null;
            }
        });
        assertEquals(server.url() + "/files/clip2.mp4", shadowOf(screen.getBinding().videoView).getVideoPath());
        assertEquals(85, points(PHONE));
        assertEquals("85", AppContext.getMe().getUser_2().getPoints());
    }

    @Test
    public void anEmptyVideoLinkClosesTheScreenWithoutSpending() {
        signIn(PHONE, PASSWORD);
        server.store().newsItem("32").video = "";
        final FullScreenActivity screen = play("32", 15);
        waitFor("the screen closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("100", AppContext.getMe().getUser_2().getPoints());
        assertNull(shadowOf(screen.getBinding().videoView).getVideoPath());
    }
}
