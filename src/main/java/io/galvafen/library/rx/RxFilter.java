/*
 * Supplies an RxJava 1 transformer, applied with compose, that removes null items from a stream.
 */
package io.galvafen.library.rx;

import rx.Observable;
import rx.functions.Func1;

/**
 * Filtering transformers.
 */
public class RxFilter {

    private RxFilter() {
    }

    /**
     * Drops null items.
     */
    public static <T> Observable.Transformer<T, T> filterNotNull() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        // Only null items are dropped; errors and completion pass through, so a,
                        // null, b emits a, b.
                        return t != null;
                    }
                });
            }
        };
    }
}
