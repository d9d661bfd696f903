/*
 * Loads an actor's paged activity list into the base class's swipe-refresh recycler, fetching each
 * page from ActorModule.getActivitiesList with the actor id. onViewAttached issues the first
 * request after a one-second delay, and onRefresh and onLoadMore request again without delay, all
 * through getActivitiesData. On the main thread, a response first clears the list when getPage()
 * is 1, then has its items mapped and appended. Completion stops the refresh spinner, hides the
 * load-more row and toggles the empty view.
 */
package com.evdatia.android.viewmodel.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageActivitiesDTO;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Activities;
import com.evdatia.android.model.Actor;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.viewmodel.item.EventItemVModel;
import com.evdatia.android.widget.VerticalItemDecoration;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class EventViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    private static Logger logger = LoggerFactory.getLogger(EventViewModel.class);
    private ActorModule actorModule;
    /**
     * May be null. In that case getActivitiesData sends no request and the list is left as it is.
     */
    private Actor actor;

    public EventViewModel(Actor actor) {
        super();
        actorModule = API.of(ActorModule.class);
        this.actor = actor;

    }

    @Override
    public void onViewAttached(View view) {
        // Item spacing comes from the dp_5 dimension resource, converted to pixels.
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));
        getActivitiesData(1);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // The empty state is a fixed layout with no data bound to it, unlike the concert list's
        // placeholder with its text and margin.
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_event_empty);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getActivitiesData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getActivitiesData(0);
    }

    /**
     * delaySecond is in seconds: 1 for the first load and 0 for refresh and load more. The page
     * sent is whatever getPage() returns when the request is built.
     */
    private void getActivitiesData(int delaySecond) {
        if (actor != null) {
            actorModule.getActivitiesList(actor.getActorId(), getPage())
                    .subscribeOn(Schedulers.io())
                    .delay(delaySecond, TimeUnit.SECONDS, Schedulers.io())
                    .compose(new SimpleHttpResponseHandler<PageActivitiesDTO<Activities>>().onActionError(getErrorAction()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<PageActivitiesDTO<Activities>>() {
                        @Override
                        public void call(PageActivitiesDTO dto) {
                            // This step runs before addActivitiesData, so page 1 clears the old
                            // rows and resets load-more before the new rows are appended. In the
                            // other order, the new rows would be removed.
                            if (getPage() == 1) {
                                getAdapter().onFinishLoadMore(true);
                                onAdapterClear();
                            }
                        }
                    })
                    .doOnNext(addActivitiesData())
                    .compose(RxVMLifecycle.bindViewModel(this))
                    .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
        }
    }

    /**
     * RxJava invokes this only when the request completes normally, after the page's items have
     * been added.
     */
    private Action0 onCompleted() {
        return new

                Action0() {
                    @Override
                    public void call() {
                        getSwipeRefreshLayout().setRefreshing(false);
                        getAdapter().hideLoadMore();
                        toggleEmptyView();
                    }
                };

}

    public Action1<PageActivitiesDTO<Activities>> addActivitiesData() {
        return new

                Action1<PageActivitiesDTO<Activities>>() {
                    @Override
                    public void call(PageActivitiesDTO dto) {
                        // The items sit one level down inside getPageDTO(), which must be non-null
                        // whenever dto is. A null or empty page adds nothing and leaves isLoadMore
                        // uncalled.
                        if (dto != null && !Collections.isEmpty(dto.getPageDTO().getData())) {
                            // The second argument is null here, where the concert list passes "2".
                            getAdapter().addAll(EventItemVModel.toActivitiesViewModel(dto.getPageDTO().getData(), null));
                            onAdapterNotifyAnimations();
                            isLoadMore(dto.getPageDTO().getPerPage());
                        }

                    }
                };
    }
}
