/*
 * Shows a concert's cheer activities as a paged list with swipe-to-refresh and load-more.
 * Attaching the view, refreshing and loading more all go through one request method. That method
 * fetches the current page on an IO thread, then on the main thread clears the adapter for page 1
 * and appends the page's items as event item view models. Completion resets the refresh spinner
 * and the load-more footer, and the base class then chooses between the list and the empty view.
 */
package com.evdatia.android.viewmodel.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Activities;
import com.evdatia.android.model.Concert;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.item.EventItemVModel;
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

public class ConcertCheersVModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {


    private Logger logger = LoggerFactory.getLogger(ConcertVideoVModel.class);


    private ActorModule actorModule;


    /**
     * Supplies the id sent with every page request; it is read each time a page is fetched.
     */
    private Concert concert;

    public ConcertCheersVModel(Concert concert) {
        actorModule = API.of(ActorModule.class);
        this.concert = concert;
    }


    @Override
    public void onViewAttached(View view) {
        // Pushes the first-load indicator down by the same dp_142 offset that
        // getHttpErrorEmptyMarginTop returns, so both sit at the same height.
        setLoadingMarginTop(R.dimen.dp_142);
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));

        // The first load waits 300 ms; refresh and load-more pass 0 and fire at once.
        getConcertCheersData(300);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // Replaces the default empty view with a cheers-specific message placed dp_69 from the
        // top.
        ConcertEmptyVModel emptyViewModel = new ConcertEmptyVModel(R.string.empty_cheers).setMarginTop(R.dimen.dp_69);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }


    @Override
    public int getHttpErrorEmptyMarginTop() {
        return R.dimen.dp_142;
    }

    @Override
    public void onRefresh() {
        // The base call runs first, so its page state is in place before getConcertCheersData
        // reads getPage().
        super.onRefresh();
        getConcertCheersData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getConcertCheersData(0);
    }

    /**
     * The delay is counted in milliseconds. Steps after observeOn run
     * on the main thread, where the adapter is touched.
     */
    private void getConcertCheersData(int delayMilliSecond) {
        // Errors are routed through SimpleHttpResponseHandler to the base error action, and
        // bindViewModel ties the subscription to this view model's lifecycle. RxJava ends the
        // subscriber with either printThrowable or onCompleted, never both, so the indicator reset
        // in onCompleted follows only a completed stream.
        actorModule.getConcerCheersList(concert.getId(), getPage()).subscribeOn(Schedulers.io())
                .delay(delayMilliSecond, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<Activities>>().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PageDTO<Activities>>() {
                    @Override
                    public void call(PageDTO pageDTO) {
                        // Page 1 means a fresh list: clearing here, before addCheersData runs,
                        // makes a refresh replace the items instead of appending to them.
                        if (getPage() == 1) {
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(addCheersData())
                .compose(RxVMLifecycle.bindViewModel(ConcertCheersVModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
    }

    private Action0 onCompleted() {
        return new Action0() {
            @Override
            public void call() {
                // Runs for refresh and load-more alike, so it resets both indicators whichever one
                // started the request.
                getSwipeRefreshLayout().setRefreshing(false);
                getAdapter().hideLoadMore();
                toggleEmptyView();
            }
        };
    }

    public Action1<PageDTO<Activities>> addCheersData(){
        return new Action1<PageDTO<Activities>>() {
            @Override
            public void call(PageDTO pageDTO) {
                // A null page or an empty data list adds nothing and skips isLoadMore;
                // toggleEmptyView in onCompleted still decides what is shown.
                if (pageDTO != null && !Collections.isEmpty(pageDTO.getData())) {
                    getAdapter().addAll(EventItemVModel.toActivitiesViewModel(pageDTO.getData(), "1"));
                    onAdapterNotifyAnimations();
                    // The response's per-page value goes to the base class's isLoadMore only after
                    // the items are added.
                    isLoadMore(pageDTO.getPerPage());
                }
            }
        };
    }
}
