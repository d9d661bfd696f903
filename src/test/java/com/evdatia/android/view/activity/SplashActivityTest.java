/*
 * Checks where the splash screen routes, depending on values stored in Config. A first launch goes
 * to the guide, and an installed app without a session goes to sign-in. A cached start picture
 * leads to the ad screen, and a signed-in user with no picture goes home. The start picture is
 * fetched in the background, so the tests poll Config until start_pics is stored before
 * relaunching.
 */
package com.evdatia.android.view.activity;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import io.galvafen.library.Config;

import static org.junit.Assert.assertEquals;

public class SplashActivityTest extends JobTestBase {

    @Test
    public void firstLaunchOpensTheGuideAndCachesAStartPicture() {
        launch(SplashActivity.class);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor("the start picture cached", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: the value is null until the fetch stores it, and the
                // stored value must mention an image.
                return Config.getString("start_pics") != null && Config.getString("start_pics").contains("image");
            }
        });
    }

    @Test
    public void installedAppRoutesToSignInHomeOrTheCachedAd() {
        // Clearing is_install makes the splash treat the app as already installed, so the guide is
        // skipped.
        Config.putBoolean("is_install", false);
        launch(SplashActivity.class);
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor("the start picture cached", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Config.getString("start_pics") != null;
            }
        });
        // Relaunching once a start picture is cached shows the ad screen instead of sign-in.
        launch(SplashActivity.class);
        assertEquals(AdsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Emptying start_pics removes the ad case, so a signed-in user is routed straight home.
        Config.putString("start_pics", "");
        signIn(PHONE, PASSWORD);
        launch(SplashActivity.class);
        assertEquals(HomeCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
