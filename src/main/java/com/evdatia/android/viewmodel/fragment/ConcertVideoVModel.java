/*
 * Shows a concert's videos in a vertical list with swipe-to-refresh and load-more. One request
 * method fetches the current page on an IO thread and, on the main thread, clears the adapter and
 * cacheMap for page 1. It then appends the page's items and records them in cacheMap. Completion
 * handling is attached with doOnCompleted inside the chain rather than passed to subscribe. A
 * video-type UpdateLockStatusEvent looks its id up in cacheMap and sets that item's lock to "0".
 */
package com.evdatia.android.viewmodel.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.event.UpdateLockStatusEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Concert;
import com.evdatia.android.model.ConcertNews;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.item.concer.ConcertEmptyVModel;
import com.evdatia.android.viewmodel.item.concer.ConcertNewsItemVModel;
import com.evdatia.android.widget.VerticalItemDecoration;
import com.squareup.otto.Subscribe;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class ConcertVideoVModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    private Logger logger = LoggerFactory.getLogger(ConcertVideoVModel.class);


    private ActorModule actorModule;


    private Concert concert;


    /**
     * Maps ids to items; filled by ConcertNewsItemVModel.toViewModel, read by upDateLockStatus,
     * and emptied whenever page 1 reloads.
     */
    private HashMap<String, ConcertNewsItemVModel> cacheMap = new HashMap<>();


    public ConcertVideoVModel(Concert concert) {
        actorModule = API.of(ActorModule.class);
        this.concert = concert;
    }

    @Override
    public void onViewAttached(View view) {
        setLoadingMarginTop(R.dimen.dp_142);
        // Adds vertical spacing of dp_5 between items.
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));

        // Uses a 300 ms delay on first attach and 0 for later loads.
        getVideoList(300);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // Shows a videos-specific empty message, placed dp_69 from the top.
        ConcertEmptyVModel emptyViewModel = new ConcertEmptyVModel(R.string.empty_videos).setMarginTop(R.dimen.dp_69);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }


    @Override
    public int getHttpErrorEmptyMarginTop() {
        // Returns a dimension resource id, matching the loading margin set in onViewAttached.
        return R.dimen.dp_142;
    }


    @Override
    public void onLoadMore() {
        // The base call comes first, so the page value read by getVideoList is current.
        super.onLoadMore();
        getVideoList(0);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getVideoList(0);
    }

    @Override
    protected int getDuration() {
        return 30;
    }

    private void getVideoList(int delayMilliSecond) {
        // Follows the same order as the other concert lists. The request and the delay run on IO,
        // and SimpleHttpResponseHandler passes errors to the base error action. The main-thread
        // steps are bound to this view model's lifecycle.
        actorModule.getConcerVideoList(concert.getId(), getPage()).subscribeOn(Schedulers.io())
                .delay(delayMilliSecond, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<ConcertNews>>().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PageDTO<ConcertNews>>() {
                    @Override
                    public void call(PageDTO pageDTO) {
                        // Clearing the cache along with the adapter keeps id lookups limited to
                        // the items of the new list.
                        if (getPage() == 1) {
                            cacheMap.clear();
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(addVideoData())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Resets the spinner and the footer and re-evaluates the empty view.
                        // Because this sits in the chain before bindViewModel, subscribe needs
                        // only next and error actions.
                        getSwipeRefreshLayout().setRefreshing(false);
                        getAdapter().hideLoadMore();
                        toggleEmptyView();
                    }
                }).compose(RxVMLifecycle.bindViewModel(ConcertVideoVModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    private Action1<PageDTO<ConcertNews>> addVideoData(){
        return new Action1<PageDTO<ConcertNews>>() {
            @Override
            public void call(PageDTO pageDTO) {
                // Unlike the other lists, a non-null page with no items still reaches
                // onAdapterNotifyAnimations and isLoadMore.
                if (pageDTO != null) {
                    if (pageDTO.getData().size() > 0){
                        // cacheMap is passed so each new item is recorded under its id.
                        getAdapter().addAll(ConcertNewsItemVModel.toViewModel(pageDTO.getData(), cacheMap));
                    }
                    onAdapterNotifyAnimations();
                    isLoadMore(pageDTO.getPerPage());
                }
            }
        };
    }

    private void addTestData() {
        for (int i = 0; i < 20; i++) {
            ConcertNews concertNews = new ConcertNews().setPhoto("http://img01.sogoucdn.com/app/a/100540002/631283.jpg").setLooks("已有1569人查看");
            if(i % 2==0){
                concertNews.setLock("1");
            }else{
                concertNews.setLock("0");
            }
            getAdapter().add(new ConcertNewsItemVModel(concertNews));
        }
    }

    @Subscribe
    public void upDateLockStatus(UpdateLockStatusEvent e){
        if (e != null) {
            // Only video events apply here; photo events are handled by the photos list.
            if (e.getListType() == ListType.Video) {
                ConcertNewsItemVModel itemVModel = cacheMap.get(e.getId());
                if (itemVModel != null) {
                    // Sets the lock value of the cached item; an id missing from the map changes
                    // nothing.
                    itemVModel.setLock("0");
                }
            }
        }
    }
}
