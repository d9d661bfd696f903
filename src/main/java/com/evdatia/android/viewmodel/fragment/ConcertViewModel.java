/*
 * Shows an actor's concerts as a paged vertical list with swipe-to-refresh and load-more. Each
 * fetch requests the current page for the actor's id and clears the adapter on page 1. It then
 * appends ConcertItemVModel items built from the page wrapped inside the response. Completion
 * resets the refresh and load-more indicators and lets the base class choose between the list and
 * the empty view. Unlike the concert detail lists, the delay here is measured in seconds.
 */
package com.evdatia.android.viewmodel.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageConcertsDTO;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Concert;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.item.ConcertItemVModel;
import com.evdatia.android.viewmodel.item.concer.ConcertEmptyVModel;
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

public class ConcertViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    private static Logger logger = LoggerFactory.getLogger(ConcertViewModel.class);


    private ActorModule actorModule;


    /**
     * Supplies the actor id for every request; when it is null, getConcertData does nothing.
     */
    private Actor actor;


    public ConcertViewModel(Actor actor) {
        actorModule = API.of(ActorModule.class);
        this.actor = actor;
    }

    @Override
    public void onViewAttached(View view) {
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));
        // With TimeUnit.SECONDS in getConcertData, 1 means the first load waits one second;
        // refresh and load-more pass 0.
        getConcertData(1);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // No top margin is set for this empty view, unlike the concert detail lists.
        ConcertEmptyVModel emptyViewModel = new ConcertEmptyVModel(R.string.empty_conecrt);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }


    @Override
    public void onRefresh() {
        // The base refresh runs before the fetch, so getPage() is read afterwards.
        super.onRefresh();
        getConcertData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getConcertData(0);
    }

    private void getConcertData(int delaySecond) {
        // A null actor makes no request, so none of the adapter or indicator updates below take
        // place.
        if (actor != null) {
            // The request and the delay run on IO, and errors go to the base error action. Adapter
            // work happens on the main thread and stops with this view model's lifecycle through
            // bindViewModel.
            actorModule.getConcertList(actor.getActorId(), getPage()).subscribeOn(Schedulers.io())
                    .delay(delaySecond, TimeUnit.SECONDS, Schedulers.io())
                    .compose(new SimpleHttpResponseHandler<PageConcertsDTO<Concert>>().onActionError(getErrorAction()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<PageConcertsDTO<Concert>>() {
                        @Override
                        public void call(PageConcertsDTO pageConcertsDTO) {
                            // Runs before addConcertData, so page 1 replaces the list rather than
                            // appending to it.
                            if (getPage() == 1) {
                                getAdapter().onFinishLoadMore(true);
                                onAdapterClear();
                            }
                        }
                    })
                    .doOnNext(addConcertData())
                    .compose(RxVMLifecycle.bindViewModel(ConcertViewModel.this))
                    .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
        }
    }

    private Action0 onCompleted() {
        return new Action0() {
            @Override
            public void call() {
                // Clears both indicators whichever one started the load. As the third subscribe
                // argument, it runs only on completion, not after printThrowable.
                getSwipeRefreshLayout().setRefreshing(false);
                getAdapter().hideLoadMore();
                toggleEmptyView();
            }
        };
    }

    public Action1<PageConcertsDTO<Concert>> addConcertData(){
        return new Action1<PageConcertsDTO<Concert>>() {
            @Override
            public void call(PageConcertsDTO pageDTO) {
                // The items sit one level down, in getPageDTO(); a null or empty list adds nothing
                // and skips isLoadMore.
                if (pageDTO != null && !Collections.isEmpty(pageDTO.getPageDTO().getData())) {
                    // toViewModel takes the whole inner page, not just its data list.
                    getAdapter().addAll(ConcertItemVModel.toViewModel(pageDTO.getPageDTO()));
                    onAdapterNotifyAnimations();
                    // The inner page's per-page value goes to isLoadMore after the items are
                    // added.
                    isLoadMore(pageDTO.getPageDTO().getPerPage());
                }
            }
        };
    }
}
