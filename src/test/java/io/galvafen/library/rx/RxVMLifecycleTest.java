/*
 * Checks that a chain composed with RxVMLifecycle.bindViewModel is unsubscribed when the About
 * screen's view model detaches on destroy. The check also proves that neither a completion nor an
 * error reaches the subscriber. A PublishSubject feeds the chain, and one value passes while
 * attached. The activity is then destroyed, and a further value and a completion go nowhere.
 */
package io.galvafen.library.rx;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.view.activity.AboutActivity;
import com.evdatia.android.viewmodel.AboutViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RxVMLifecycleTest extends JobTestBase {

    @Test
    public void aBoundChainStopsWithoutCompletingWhenItsModelDetaches() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutViewModel about = controller.get().getViewModel();
        final List<String> seen = new ArrayList<>();
        PublishSubject<String> source = PublishSubject.create();
        // The three callbacks record values, errors and completion into one list, so the final
        // list shows exactly what reached the subscriber.
        source.compose(RxVMLifecycle.<String>bindViewModel(about))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        seen.add(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        seen.add("error");
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        seen.add("completed");
                    }
                });
        source.onNext("page 1");

        controller.pause().stop().destroy();
        // The source has no observers left, so the binding unsubscribed instead of merely
        // filtering values.
        assertFalse(source.hasObservers());
        source.onNext("page 2");
        source.onCompleted();
        // Only the first value arrived; neither "page 2", "completed" nor "error" was recorded.
        assertEquals(Arrays.asList("page 1"), seen);
    }
}
