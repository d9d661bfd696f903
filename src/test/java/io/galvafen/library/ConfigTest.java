package io.galvafen.library;

import android.app.Application;
import android.app.QueuedWork;
import android.content.Context;

import com.evdatia.android.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void settingsSurviveANewInstanceAndClearingTheCacheKeepsThem() throws Exception {
        Config.putString("api_token", "t1");
        Config.putString("third_login", "qq");
        Config.putString("third_login", null);
        Config.putBoolean("is_push", false);
        FileOutputStream out = new FileOutputStream(new File(Config.getTempPath(), "crop.jpg"));
        out.write(new byte[100]);
        out.close();
        assertTrue(Config.getCacheSize() >= 100);

        Config.clearData();
        assertEquals(0, Config.getCacheSize());

        restart();
        assertEquals("t1", Config.getString("api_token"));
        assertNull(Config.getString("third_login"));
        assertFalse(Config.getBoolean("is_push", true));
        assertTrue(Config.getBoolean("is_install", true));
        assertTrue(Config.getTempPath().isDirectory());
    }

    /**
     * What a new process sees: pending writes finish, the loaded preferences are dropped (so they
     * are read from disk again) and a new application object starts up.
     */
    static void restart() {
        QueuedWork.waitToFinish();
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ReflectionHelpers.setStaticField(base.getClass(), "sSharedPrefsCache", null);
        Application fresh = new AppContext();
        ReflectionHelpers.callInstanceMethod(fresh, "attach", ReflectionHelpers.ClassParameter.from(Context.class, base));
        fresh.onCreate();
    }
}
