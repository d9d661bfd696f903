package io.galvafen.utils.util;

import java.util.regex.Pattern;

/**
 * Regular-expression checks.
 */
public final class Regs {

    /**
     * Mainland China mobile number: 11 digits starting with 13-19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);

    private Regs() {
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * An http(s) URL; false for null.
     */
    public static boolean isUrl(String str) {
        return str != null && URL.matcher(str).matches();
    }
}
