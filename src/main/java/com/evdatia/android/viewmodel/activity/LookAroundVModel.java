/*
 * Shows a single list of news items in a refreshable recycler that has a header, a footer and an
 * empty view. The list loads once when the view attaches, after a 300 ms delay, and again with no
 * delay on every pull-to-refresh. Each response is fetched on the io scheduler and passed through
 * the response handler. On the main thread, page-1 content is then cleared, the new items are
 * appended, and finally the empty view is toggled and the refresh spinner stopped. The header also
 * binds a title bar with a back button, a shadow and a ShowPhotoVModel on the root layout, which
 * getShowPhotoVModel exposes.
 */
package com.evdatia.android.viewmodel.activity;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.News;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.view.activity.BaseShareViewModelActivity;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.viewmodel.include.TitlebarShadowVModel;
import com.evdatia.android.viewmodel.item.LookMoreButtonVModel;
import com.evdatia.android.viewmodel.item.NewsItemVModel;
import com.evdatia.android.widget.VerticalItemDecoration;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class LookAroundVModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    private ActorModule actorModule = API.of(ActorModule.class);
    /**
     * Passed to NewsItemVModel.toViewModel on every load and cleared whenever page 1 is reloaded.
     */
    private HashMap<String, NewsItemVModel> cacheItem = new HashMap<>();
    private ShowPhotoVModel showPhotoVModel;
    private static Logger logger = LoggerFactory.getLogger(LookAroundVModel.class);

    @Override
    public void onViewAttached(View view) {
        // Adds dp_10 of vertical spacing between news items.
        getRecyclerView()
                .addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(
                        R.dimen.dp_10)));
        // No call in this class requests a further page, so load-more is marked finished here and
        // again after each page-1 clear.
        getAdapter().onFinishLoadMore(true);
        // The first load waits 300 ms.
        getLookAroundData(300);
    }

    @Override public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        // The empty view is bound with this view model and shown through toggleEmptyView after
        // each completed load.
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_news_empty);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override public void initFooter(ViewGroup container) {
        super.initFooter(container);
        // The footer holds a LookMoreButtonVModel bound with this view model.
        ViewModelHelper.bind(container, this, new LookMoreButtonVModel());
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(getView().getActivity())
                        .padding(R.dimen.dp_13)
                        .drawableRes(R.drawable.ic_commoe_back))
                .title("随便看看")
                .build();
        TitlebarShadowVModel titlebarShadowVModel = new TitlebarShadowVModel(false);
        ViewModelHelper.bind(container, headerViewModel);
        ViewModelHelper.bind(getView().getBinding().flLayout, titlebarShadowVModel);
        // The screen's activity must be a BaseShareViewModelActivity, or this cast throws
        // ClassCastException.
        showPhotoVModel = new ShowPhotoVModel((BaseShareViewModelActivity)getView().getActivity(), false);
        ViewModelHelper.bind(getView().getBinding().rlyRoot, showPhotoVModel);
        getView().getBinding().rlyRoot.setFitsSystemWindows(true);
    }

    public ShowPhotoVModel getShowPhotoVModel() {
        return showPhotoVModel;
    }

    @Override public void onRefresh() {
        super.onRefresh();
        // After the base refresh handling, reloads with no delay, unlike the 300 ms wait on the
        // first load.
        getLookAroundData(0);
    }

    private void getLookAroundData(int delayMilliSecond) {
        // The delay is applied on the io scheduler before switching to the main thread. Request
        // errors are routed to the base error action through the response handler.
        actorModule.getLookAroundList().subscribeOn(Schedulers.io())
                .delay(delayMilliSecond, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler< List<News> >().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<News>>() {
                    @Override
                    public void call(List<News> newses) {
                        // The page comes from the base class. On page 1 the cache and adapter are
                        // cleared before the next doOnNext appends the new items, so a reload
                        // replaces the list instead of doubling it.
                        if (getPage() == 1) {
                            cacheItem.clear();
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(addLookAroundData())
                .doOnCompleted(new Action0() {
                    @Override public void call() {
                        // doOnCompleted runs after every onNext, so the empty view is decided only
                        // after the items have been added.
                        toggleEmptyView();
                        getSwipeRefreshLayout().setRefreshing(false);
                    }
                })
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    public Action1<List<News>> addLookAroundData() {
        return new Action1<List<News>>() {
            @Override
            public void call(List<News> list) {
                // A null or empty list leaves the adapter as it is, so the empty view decision
                // rests on the earlier clear.
                if (!Collections.isEmpty(list)) {
                    // Passes the shared cacheItem map along with the list and flags, and appends
                    // the resulting item models.
                    getAdapter().addAll(NewsItemVModel.toViewModel(list, null, true, cacheItem));
                    onAdapterNotifyAnimations();
                }
            }
        };
    }
}
