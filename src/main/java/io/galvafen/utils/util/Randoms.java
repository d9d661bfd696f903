package io.galvafen.utils.util;

import java.util.Random;

/**
 * Random values.
 */
public final class Randoms {

    private static final Random RANDOM = new Random();

    private Randoms() {
    }

    /**
     * A value in [0, bound).
     */
    public static int getRandom(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * count letters from A to Z.
     */
    public static String getRandomCapitalLetters(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append((char) ('A' + RANDOM.nextInt(26)));
        }
        return builder.toString();
    }
}
