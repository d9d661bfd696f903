/*
 * Shows a concert's photos in a grid with swipe-to-refresh and load-more, using the same fetch
 * pipeline as the cheers and video lists. Each page's items are built as ConcertNewsItemVModel
 * objects and also recorded in cacheMap under string ids. When a photo-type UpdateLockStatusEvent
 * arrives, an Otto handler uses that map to find the matching item and set its lock value to "0".
 * The map is cleared together with the adapter on page 1, so it only refers to items in the
 * current list.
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
import com.evdatia.android.widget.SpacesItemDecoration;
import com.squareup.otto.Subscribe;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class ConcertPhotosVmodel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {


    private Logger logger = LoggerFactory.getLogger(ConcertVideoVModel.class);


    private ActorModule actorModule;


    private Concert concert;


    /**
     * Filled by ConcertNewsItemVModel.toViewModel during addPhotosData and read by
     * upDateLockStatus; a lookup for an id that has not been loaded returns null and is ignored.
     */
    private HashMap<String, ConcertNewsItemVModel> cacheMap = new HashMap<>();


    public ConcertPhotosVmodel(Concert concert) {
        actorModule = API.of(ActorModule.class);
        this.concert = concert;
    }

    @Override
    public void onViewAttached(View view) {
        setLoadingMarginTop(R.dimen.dp_142);
        // Adds the spacing decoration for the grid; this happens on each view attach.
        getRecyclerView().addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5), 2));

        // The first load is delayed 300 ms; user-triggered loads use no delay.
        getConcertPhotosData(300);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
    }


    @Override
    public int getHttpErrorEmptyMarginTop() {
        return R.dimen.dp_142;
    }

    @Override
    protected void initRecyclerViewModel() {
        super.initRecyclerViewModel();
        // Assigned after the super call, so the grid model replaces whatever the base class
        // created.
        recyclerViewModel = RecyclerViewModel.gridLayout(getContext(), 2, 1);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // Shows an empty-state message for photos, offset dp_69 from the top.
        ConcertEmptyVModel emptyViewModel = new ConcertEmptyVModel(R.string.empty_photos).setMarginTop(R.dimen.dp_69);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onRefresh() {
        // The base refresh runs before the fetch, so getPage() reflects its state.
        super.onRefresh();
        getConcertPhotosData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getConcertPhotosData(0);
    }

    private void getConcertPhotosData(int delayMilliSecond) {
        // The request and the delay run on IO, and errors go to the base error action. The UI
        // steps then run on the main thread, and bindViewModel limits the subscription to this
        // view model's lifecycle.
        actorModule.getConcerPhotoList(concert.getId(), getPage()).subscribeOn(Schedulers.io())
                .delay(delayMilliSecond, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<ConcertNews>>().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PageDTO<ConcertNews>>() {
                    @Override
                    public void call(PageDTO pageDTO) {
                        // For page 1 the cache and the adapter are cleared together, before
                        // addPhotosData adds the new page, so cacheMap never holds entries from a
                        // replaced list.
                        if (getPage() == 1) {
                            cacheMap.clear();
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(addPhotosData())
                .compose(RxVMLifecycle.bindViewModel(ConcertPhotosVmodel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
    }

    private Action0 onCompleted() {
        return new Action0() {
            @Override
            public void call() {
                // Resets both indicators, since either refresh or load-more may have started the
                // request.
                getSwipeRefreshLayout().setRefreshing(false);
                getAdapter().hideLoadMore();
                toggleEmptyView();
            }
        };
    }

    public Action1<PageDTO<ConcertNews>> addPhotosData(){
        return new Action1<PageDTO<ConcertNews>>() {
            @Override
            public void call(PageDTO pageDTO) {
                // A null or empty page is skipped entirely, including the isLoadMore call.
                if (pageDTO != null && !Collections.isEmpty(pageDTO.getData())) {
                    // cacheMap is passed in so each built item can be found later by its id.
                    getAdapter().addAll(ConcertNewsItemVModel.toViewModel(pageDTO.getData(), R.layout.item_concert_images, 1, cacheMap));
                    onAdapterNotifyAnimations();
                    isLoadMore(pageDTO.getPerPage());
                }
            }
        };
    }

    @Subscribe
    public void upDateLockStatus(UpdateLockStatusEvent e){
    if (e != null) {
        if (e.getListType() == ListType.Photo) {
            ConcertNewsItemVModel itemVModel = cacheMap.get(e.getId());
            if (itemVModel != null) {
                // Only the cached item's lock value changes; the list is not fetched again.
                itemVModel.setLock("0");
            }
        }
    }
}
}
