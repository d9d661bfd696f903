/*
 * Forwards each of the seven activity lifecycle callbacks it overrides to an optional delegate, so
 * one instance can be registered with the Application while the real listener is swapped or
 * cleared later through setDelegate. Each callback checks the delegate for null first, so with no
 * delegate set the events are dropped without error.
 */
package io.galvafen.library.core.event.extend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until setDelegate is called; a replacement only affects callbacks delivered after it is
     * set.
     */
    private Application.ActivityLifecycleCallbacks delegate;

    /**
     * Passing null stops forwarding without unregistering this adapter from the Application.
     */
    public void setDelegate(Application.ActivityLifecycleCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (delegate != null)
            delegate.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (delegate != null)
            delegate.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (delegate != null)
            delegate.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (delegate != null)
            delegate.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (delegate != null)
            delegate.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (delegate != null)
            delegate.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (delegate != null)
            delegate.onActivityDestroyed(activity);
    }

}
