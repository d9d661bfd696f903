package com.evdatia.android.util;

import java.util.UUID;

public class UUIDUtil {

    /**
     * A random UUID without its dashes, e.g. for upload keys.
     */
    public static String getSimpleUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
