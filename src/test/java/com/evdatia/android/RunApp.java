package com.evdatia.android;

import android.app.Activity;
import android.content.Intent;

import com.evdatia.android.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the program (README "Run"): the server replacement, then SplashActivity under Robolectric and
 * every screen the app opens by itself, each printed with its visible texts. Not in the test suite;
 * start it with mvn -q test -Dtest=RunApp.
 */
public class RunApp extends JobTestBase {

    @Test
    public void run() throws InterruptedException {
        System.out.println("server replacement at " + server.url());
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        while (next != null) {
            Activity screen = open(next);
            // up to 5 s of app time (requests answer meanwhile) for the screen to open the next one
            for (int i = 0; i < 50 && (next = nextStarted()) == null; i++) {
                later(100);
                Thread.sleep(20);
            }
            String shown = texts(screen.getWindow().getDecorView());
            System.out.println("screen " + screen.getClass().getSimpleName() + ": "
                    + (shown.isEmpty() ? "(no text shown)" : shown));
        }
        System.out.println("no further screen opens by itself");
    }
}
