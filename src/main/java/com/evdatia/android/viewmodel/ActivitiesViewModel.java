/*
 * Drives a paged, pull-to-refresh list of activities with a back-button header, a title-bar shadow
 * and a custom empty layout. Attaching the view, refreshing and loading more each call
 * getActivities, which requests the page given by getPage() from UserModule on an IO thread.
 * Results are handled on the main thread: page 1 first clears the list, then items are appended
 * and the page size is passed to isLoadMore. On completion the refresh spinner stops, the
 * load-more footer hides and the empty view is toggled, with the subscription bound to this view
 * model's lifecycle.
 */
package com.evdatia.android.viewmodel;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.ActivityDTO;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.viewmodel.include.TitlebarShadowVModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class ActivitiesViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    /**
     * Service proxy obtained from API for the user endpoints.
     */
    private UserModule userModule = API.of(UserModule.class);

    @Override
    public void onViewAttached(View view) {
        // Lets the root view take padding for system bars.
        getView().getBinding().rlyRoot.setFitsSystemWindows(true);
        // A delay of 0 seconds starts the first fetch immediately.
        getActivities(0);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(getView().getActivity())
                        .padding(R.dimen.dp_13)
                        .drawableRes(R.drawable.ic_commoe_back)
                )
                .title("活动")
                .build();
        TitlebarShadowVModel titlebarShadowVModel = new TitlebarShadowVModel(false);
        ViewModelHelper.bind(container, headerViewModel);
        ViewModelHelper.bind(container, titlebarShadowVModel);
        // Clears any padding on flLayout so the list sits flush under the header.
        getView().getBinding().flLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_activities_empty);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    /**
     * delaySecond holds back the response by that many seconds on the IO scheduler; every caller
     * here passes 0. Errors are routed to getErrorAction by the response handler before the switch
     * to the main thread.
     */
    private void getActivities(int delaySecond) {
        userModule.getActivities(getPage())
                .subscribeOn(Schedulers.io())
                .delay(delaySecond, TimeUnit.SECONDS,Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<ActivityDTO>>()
                        .onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PageDTO<ActivityDTO>>() {
                    @Override
                    public void call(PageDTO<ActivityDTO> dto) {
                        // Page 1 means a fresh load: recycled views are dropped,
                        // onFinishLoadMore(true) is called and old items are cleared. This step
                        // runs before handleData, so refreshed data replaces the list instead of
                        // being added after the old rows.
                        if (getPage() == 1) {
                            getRecyclerView().getRecycledViewPool().clear();
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(handleData())
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
    }

    private Action1<PageDTO<ActivityDTO>> handleData() {
        return new Action1<PageDTO<ActivityDTO>>() {
            @Override
            public void call(PageDTO<ActivityDTO> dto) {
                // Each ActivityDTO on the page becomes one item view model, appended after the
                // existing rows.
                getAdapter().addAll(ActivityItemVModel.parseDetails(dto));
                onAdapterNotifyAnimations();
                // The page size goes to the base class, which decides whether more pages can be
                // loaded.
                isLoadMore(dto.getPerPage());
            }
        };
    }

    /**
     * Runs only when the stream completes.
     */
    private Action0 onCompleted() {
        return new Action0() {
            @Override
            public void call() {
                getSwipeRefreshLayout().setRefreshing(false);
                getAdapter().hideLoadMore();
                toggleEmptyView();
            }
        };
    }

    @Override
    public void onRefresh() {
        // The base-class hook runs before the fetch, so the request uses whatever page it leaves
        // in getPage().
        super.onRefresh();
        getActivities(0);
    }

    @Override
    public void onLoadMore() {
        // As in onRefresh, the base hook runs first and the fetch then reads getPage().
        super.onLoadMore();
        getActivities(0);
    }
}
