package io.galvafen.library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities, most recent last.
 */
public class AppManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private AppManager() {
    }

    public static void addActivity(Activity activity) {
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * The most recently added activity that is still on the stack, or null.
     */
    public static Activity currentActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /**
     * Finishes every tracked activity and empties the stack. It returns normally, so callers can
     * still clean up after it.
     */
    public static void exitApp() {
        List<Activity> activities = new ArrayList<>(ACTIVITIES);
        ACTIVITIES.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
