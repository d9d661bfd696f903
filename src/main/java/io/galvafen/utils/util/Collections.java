package io.galvafen.utils.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class Collections {

    private Collections() {
    }

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
