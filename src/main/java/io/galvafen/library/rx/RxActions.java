package io.galvafen.library.rx;

import android.util.Log;

import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Ready-made subscriber actions.
 */
public class RxActions {

    private static final Logger logger = LoggerFactory.getLogger(RxActions.class);

    private RxActions() {
    }

    /**
     * An onError that logs the throwable with its stack trace and swallows it.
     */
    public static Action1<Throwable> printThrowable() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logger.e(Log.getStackTraceString(throwable));
            }
        };
    }

    /**
     * An onCompleted that does nothing.
     */
    public static Action0 printEmpty() {
        return new Action0() {
            @Override
            public void call() {
                logger.d("completed");
            }
        };
    }
}
