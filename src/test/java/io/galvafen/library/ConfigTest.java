/*
 * Checks that Config settings persist across a restart and that clearing data empties the temp
 * file cache while keeping those settings. The test writes strings and a boolean and puts a
 * 100-byte file in the temp directory. It then clears data, restarts, and reads the values back; a
 * key put with null reads back as null.
 */
package io.galvafen.library;

import com.evdatia.android.JobTestBase;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConfigTest extends JobTestBase {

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
        // is_install was never written, so the default given, true, is returned.
        assertTrue(Config.getBoolean("is_install", true));
        // The temp directory exists again after clearing and restarting.
        assertTrue(Config.getTempPath().isDirectory());
    }
}
