package android.os;

/**
 * Seen only by the plain class path, never inside Robolectric's sandbox (which loads the real Build from android-all).
 * RxJava 1 and Conscrypt look up Build.VERSION through the system class loader; android-all's own Build cannot
 * initialise there (its static init calls native code), so this one answers "not Android" to them.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 0;
    }
}
