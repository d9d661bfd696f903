/*
 * Loads a concert's paged activity list into a swipe-refresh recycler owned by the base class,
 * fetching each page from ActorModule.getConcerWealList with the concert id. onViewAttached starts
 * the first load after a one-second delay, while onRefresh and onLoadMore request again with no
 * delay; all three go through getConcertWealsData. On the main thread, each response passes
 * through two doOnNext steps: the first clears the list when getPage() is 1, and the second
 * appends the mapped items. onCompleted then stops the refresh spinner, hides the load-more row
 * and toggles the empty view.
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

public class ConcertWealsVModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    private Logger logger = LoggerFactory.getLogger(ConcertVideoVModel.class);
    private ActorModule actorModule;
    /**
     * Supplies the id sent with every request, and getConcertWealsData reads it without a null
     * check, so the constructor must receive a non-null concert.
     */
    private Concert concert;

    public ConcertWealsVModel(Concert concert) {
        super();
        actorModule = API.of(ActorModule.class);

        this.concert = concert;

    }

    @Override
    public void onViewAttached(View view) {
        setLoadingMarginTop(R.dimen.dp_142);
        // Item spacing comes from the dp_5 dimension resource, converted to pixels before the
        // decoration is built.
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));
        getConcertWealsData(1);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // The placeholder shows the empty_weals text and is offset from the top by the dp_69
        // dimension.
        ConcertEmptyVModel emptyViewModel = new ConcertEmptyVModel(R.string.empty_weals).setMarginTop(R.dimen.dp_69);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public int getHttpErrorEmptyMarginTop() {
        // Returns a dimension resource id, not pixels, matching the dp_142 resource passed to
        // setLoadingMarginTop in onViewAttached.
        return R.dimen.dp_142;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getConcertWealsData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getConcertWealsData(0);
    }

    /**
     * delaySecond is in seconds: 1 for the first load and 0 for refresh and load more. The page
     * number is read from getPage() when the request is built, so the base class must have set it
     * before this call.
     */
    private void getConcertWealsData(int delaySecond) {

        actorModule.getConcerWealList(this.concert.getId(), getPage())
                .subscribeOn(Schedulers.io())
                .delay(delaySecond, TimeUnit.SECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<Activities>>().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PageDTO<Activities>>() {
                    @Override
                    public void call(PageDTO dto) {
                        // This step runs before addWealsData. When page 1 arrives, the old rows
                        // are cleared and load-more is reset, so a refresh replaces the list
                        // instead of appending to it. With the two doOnNext steps swapped, the
                        // fresh rows would be wiped right after being added.
                        if (getPage() == 1) {
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(addWealsData())
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());

    }

    /**
     * RxJava calls this only on normal completion, not after an error, and it runs once per
     * request after the page has been added.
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

    public Action1<PageDTO<Activities>> addWealsData() {
        return new

                Action1<PageDTO<Activities>>() {
                    @Override
                    public void call(PageDTO dto) {
                        // A null response or empty data adds nothing and skips isLoadMore.
                        // Otherwise the server's per-page count from the response goes to the base
                        // class's isLoadMore.
                        if (dto != null && !Collections.isEmpty(dto.getData())) {
                            getAdapter().addAll(EventItemVModel.toActivitiesViewModel(dto.getData(), "2"));
                            onAdapterNotifyAnimations();
                            isLoadMore(dto.getPerPage());
                        }

                    }
                };
    }

}
