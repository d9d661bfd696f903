/*
 * Drives the advertisement screen end to end. A splash launch first has to store a cover picture
 * in the temp folder. Three ad launches then check each way out: tapping the shop, tapping skip,
 * and waiting out the countdown. Each of these reaches the sign-in screen. A last launch backs out
 * before the countdown ends and checks that nothing is opened afterwards.
 */
package com.evdatia.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.databinding.ActivityAdvertisementsBinding;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.Callable;

import io.galvafen.library.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsActivityTest extends JobTestBase {

    @Test
    public void theAdShowsTheCoverCountsDownAndOpensTheShop() {
        // a launch caches the server's start picture and its cover for the next one
        Config.putBoolean("is_install", false);
        launch(SplashActivity.class);
        nextStarted();
        // The cover is written after the launch, so the test polls for it; a zero length means the
        // file is missing or still empty.
        waitFor("the cover saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new File(Config.getTempPath().getPath() + "cover.png").length() > 0;
            }
        });

        AdsActivity ads = launch(AdsActivity.class);
        ActivityAdvertisementsBinding b = ads.getBinding();
        assertTrue(b.rlBody.getBackground() instanceof BitmapDrawable);
        assertEquals(View.GONE, b.ivCover.getVisibility());
        // The countdown starts at 2 and is followed by the skip and shop labels.
        assertEquals("2|跳过|去看看|", texts(b.getRoot()));
        // One second later the count has dropped from 2 to 1.
        later(1000);
        assertEquals("1", b.tvCount.getText().toString());

        b.llShop.performClick();
        Intent shop = nextStarted();
        assertEquals(YouzanWebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(server.url() + "/files/shop.html", shop.getStringExtra("data_key"));
        // Five seconds is well past the two-second countdown, yet nothing else starts: the timer
        // does not also open sign-in while the shop is open.
        later(5000);
        assertNull(nextStarted());
        // Coming back from the shop, even cancelled, is what moves the ad on to sign-in and
        // finishes it.
        shadowOf(ads).receiveResult(shop, Activity.RESULT_CANCELED, null);
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ads.isFinishing());

        b = launch(AdsActivity.class).getBinding();
        b.llSkip.performClick();
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        launch(AdsActivity.class);
        // Waiting past the countdown opens sign-in without any tap.
        later(3000);
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // back before the countdown ends: the ad is left and opens nothing afterwards
        ActivityController<AdsActivity> left = Robolectric.buildActivity(AdsActivity.class).setup();
        left.get().onBackPressed();
        // Once the left screen is torn down, its countdown must open nothing, even 5 seconds
        // later.
        left.pause().stop().destroy();
        later(5000);
        assertNull(nextStarted());
    }
}
