/*
 * Builds an RxJava 1 transformer that ties each subscription of a chain to the
 * CompositeSubscription of a BaseViewModel. For each subscriber, the lifted operator builds a
 * wrapper that forwards onNext, onError and onCompleted only while viewModel.isAttach() is true.
 * It adds that wrapper to the model's composite and takes it out again when the wrapper
 * unsubscribes.
 */
package io.galvafen.library.rx;

import io.galvafen.library.viewmodel.BaseViewModel;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Ties an Rx chain to a view model's attachment.
 */
public class RxVMLifecycle {

    private RxVMLifecycle() {
    }

    /**
     * When the model detaches, the chain is unsubscribed without any onCompleted or onError
     * downstream; events that arrive while it is detached are dropped.
     */
    public static <T> Observable.Transformer<T, T> bindViewModel(final BaseViewModel viewModel) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.lift(new Observable.Operator<T, T>() {
                    @Override
                    public Subscriber<? super T> call(final Subscriber<? super T> child) {
                        // Read once for each subscription, so every subscribe joins whichever
                        // composite the model returns at that moment.
                        final CompositeSubscription subscriptions = viewModel.getCompositeSubscription();
                        // Shares child's subscriptions, so unsubscribing it also cuts downstream off.
                        final Subscriber<T> parent = new Subscriber<T>(child) {
                            @Override
                            public void onNext(T t) {
                                // Checked per event, so items are dropped while detached and are
                                // forwarded again once isAttach returns true.
                                if (viewModel.isAttach()) {
                                    child.onNext(t);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A dropped onError or onCompleted is not replayed later, so
                                // downstream may never see the stream end.
                                if (viewModel.isAttach()) {
                                    child.onError(e);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (viewModel.isAttach()) {
                                    child.onCompleted();
                                }
                            }
                        };
                        // On unsubscribe the wrapper leaves the composite, so finished chains do
                        // not build up there; CompositeSubscription.remove also unsubscribes it,
                        // which has no further effect while it is already unsubscribing.
                        parent.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                subscriptions.remove(parent);
                            }
                        }));
                        // If the composite is already unsubscribed, add unsubscribes parent at
                        // once, so the chain ends before any item arrives.
                        subscriptions.add(parent);
                        return parent;
                    }
                });
            }
        };
    }
}
