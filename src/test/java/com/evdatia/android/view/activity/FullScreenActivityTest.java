/*
 * The player for video 32, set to charge 15 points, closes itself when that video's link is empty.
 * No video path is set, and the user's 100 points are untouched.
 */
package com.evdatia.android.view.activity;

import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.enums.ListType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Playing a locked video and its points: ConcertsDetailsActivityTest. */
public class FullScreenActivityTest extends JobTestBase {

    @Test
    public void anEmptyVideoLinkClosesTheScreenWithoutSpending() {
        signIn(PHONE, PASSWORD);
        // Blanking the stored link makes the server hand back an empty video for item 32.
        server.store().newsItem("32").video = "";
        final FullScreenActivity screen = launch(FullScreenActivity.class, FullScreenActivity.intentFor(
                RuntimeEnvironment.getApplication(), "32", ListType.Video, 15));
        // The screen closes only after the server replies, so the test waits for it.
        waitFor("the screen closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("100", AppContext.getMe().getLoginUser().getPoints());
        assertNull(shadowOf(screen.getBinding().videoView).getVideoPath());
    }
}
