/*
 * Checks that EventHub delivers events posted on a worker thread to an attached view model only on
 * the main thread, and not after the model detaches. The test signs in, opens the personal center
 * and waits for the server's user. It then posts a nickname update from another thread, and the
 * model changes only after the main looper is idled. After the activity is destroyed the model is
 * detached, and a second post leaves the last shown user unchanged.
 */
package io.galvafen.library.core.event;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.model.User;
import com.evdatia.android.view.activity.PersonalCenterActivity;
import com.evdatia.android.viewmodel.PersonalCenterViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EventHubTest extends JobTestBase {

    @Test
    public void anEventPostedFromAnotherThreadReachesTheAttachedModelOnTheMainThreadOnly() throws Exception {
        final User signedIn = signIn(PHONE, PASSWORD);
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        final PersonalCenterViewModel center = controller.get().getViewModel();
        waitFor("the user from the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The model first holds the signed-in user and then swaps in the one fetched from
                // the server; comparing references detects the swap.
                return center.getmUser() != signedIn;
            }
        });

        postFromAnotherThread(new UpdateUserEvent("新昵称", UpdateUserEvent.NICKNAME));
        // Nothing has run on the main thread yet, so the old nickname is still held.
        assertEquals("小鱼", center.getmUser().getNickname());
        idle();
        assertEquals("新昵称", center.getmUser().getNickname());

        // closed: the model is detached and hears nothing more (nor does its activity)
        User shown = center.getmUser();
        controller.pause().stop().destroy();
        assertNull(center.getView());
        postFromAnotherThread(new UpdateUserEvent("再改", UpdateUserEvent.NICKNAME));
        idle();
        // shown is the user held at detach, and any delivery after destroy would have changed its
        // nickname.
        assertEquals("新昵称", shown.getNickname());
    }

    /**
     * Posts on a new thread and joins it. A failure thrown there is rethrown as an AssertionError,
     * so it fails the test instead of ending only the worker thread.
     */
    private static void postFromAnotherThread(final Event event) throws InterruptedException {
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EventHub.post(event);
                } catch (Throwable t) {
                    failure.set(t);
                }
            }
        });
        poster.start();
        poster.join();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }
}
