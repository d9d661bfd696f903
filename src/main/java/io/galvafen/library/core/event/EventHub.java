package io.galvafen.library.core.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * One Otto bus for the whole app. Registering twice is ignored, unregistering an object that is
 * not registered is ignored, and posts from other threads are delivered on the main thread.
 */
public class EventHub {

    private static final Bus BUS = new Bus();
    private static final Set<Object> REGISTERED = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static Handler handler;

    private EventHub() {
    }

    public static void register(Object subscriber) {
        if (subscriber == null || REGISTERED.contains(subscriber)) {
            return;
        }
        BUS.register(subscriber);
        REGISTERED.add(subscriber);
    }

    public static void unregister(Object subscriber) {
        if (subscriber == null || !REGISTERED.remove(subscriber)) {
            return;
        }
        BUS.unregister(subscriber);
    }

    public static void post(final Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BUS.post(event);
            return;
        }
        synchronized (EventHub.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BUS.post(event);
            }
        });
    }
}
