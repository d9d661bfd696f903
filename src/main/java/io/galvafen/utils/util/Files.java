/*
 * Formats a byte count in 1024 steps into the largest fitting unit, up to TB.
 */
package io.galvafen.utils.util;

import java.text.DecimalFormat;

/**
 * File helpers.
 */
public final class Files {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private Files() {
    }

    /**
     * Human-readable size such as "1.2 MB"; exactly "0" for zero or less.
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }
        int unit = 0;
        double value = size;
        // For example, 1536 becomes 1.5 KB; #.## keeps at most two decimals and drops trailing
        // zeros.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(value) + " " + UNITS[unit];
    }
}
