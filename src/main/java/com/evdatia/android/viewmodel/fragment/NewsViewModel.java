/*
 * Shows an actor's paged news feed and lets the user like or unlike single items. getNewsData
 * fetches a page from ActorModule.getNewsList and, when page 1 arrives, clears both the list and
 * cacheItem. It then appends the items built by NewsItemVModel.toViewModel, with this class as
 * their like listener and cacheItem as their id index. Each completed load posts a GetDataEvent on
 * EventHub. doLike and doUnLike call the like endpoints behind a loading dialog and update the
 * tapped item in place, while upDateLockStatus, an Otto subscriber, uses cacheItem to find an item
 * by id and change its lock state.
 */
package com.evdatia.android.viewmodel.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageNewsDTO;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.event.GetDataEvent;
import com.evdatia.android.event.UpdateLockStatusEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Like;
import com.evdatia.android.model.News;
import com.evdatia.android.model.User;
import com.evdatia.android.model.Users;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.viewmodel.item.NewsItemVModel;
import com.evdatia.android.widget.VerticalItemDecoration;
import com.squareup.otto.Subscribe;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class NewsViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> implements NewsItemVModel.LikeOnClikListener {
    private static Logger logger = LoggerFactory.getLogger(NewsViewModel.class);
    private ActorModule actorModule;
    /**
     * May be null. getNewsData then sends no request.
     */
    private Actor actor;

    /**
     * This maps an id to its item. It is passed to NewsItemVModel.toViewModel, then read back by id
     * in upDateLockStatus to reach a visible item.
     */
    private HashMap<String, NewsItemVModel> cacheItem;


    public NewsViewModel(Actor actor) {
        super();
        actorModule = API.of(ActorModule.class);
        cacheItem = new HashMap<>();
        this.actor = actor;

    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_news_empty);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onViewAttached(View view) {
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));
        // The first load waits 300 milliseconds. Here the delay unit is milliseconds, not seconds
        // as in the other lists.
        getNewsData(300);
    }

    @Override
    protected void initRecyclerViewModel() {
        super.initRecyclerViewModel();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getNewsData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getNewsData(0);
    }

    /**
     * delayMilliSecond is 300 on first attach and 0 on refresh and load more. The page sent comes
     * from getPage() at call time.
     */
    private void getNewsData(int delayMilliSecond) {
        if (actor != null) {
            actorModule.getNewsList(actor.getActorId(), getPage())
                    .subscribeOn(Schedulers.io())
                    .delay(delayMilliSecond, TimeUnit.MILLISECONDS, Schedulers.io())
                    .compose(new SimpleHttpResponseHandler<PageNewsDTO<News>>().onActionError(getErrorAction()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<PageNewsDTO<News>>() {
                        @Override
                        public void call(PageNewsDTO dto) {
                            // cacheItem is cleared together with the adapter on page 1, so entries
                            // from the replaced list are dropped before the new page fills the map
                            // again. It runs before addNews for the same reason the adapter clear
                            // does: the other order would wipe the fresh rows.
                            if (getPage() == 1) {
                                cacheItem.clear();
                                getAdapter().onFinishLoadMore(true);
                                onAdapterClear();
                            }
                        }
                    })
                    .doOnNext(addNews())
                    .compose(RxVMLifecycle.bindViewModel(this))
                    .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
        }
    }

    private Action0 onCompleted() {
        return new

                Action0() {
                    @Override
                    public void call() {
                        // Posted before the spinner is reset, after every completed load,
                        // including refreshes and load-more pages. Which listeners react is not
                        // decided here.
                        EventHub.post(new GetDataEvent());
                        getSwipeRefreshLayout().setRefreshing(false);
                        getAdapter().hideLoadMore();
                        toggleEmptyView();
                    }
                };

}

    public Action1<PageNewsDTO<News>> addNews() {
        return new

                Action1<PageNewsDTO<News>>() {
                    @Override
                    public void call(PageNewsDTO<News> dto) {
                        // Unlike the other lists, there is no empty-data check here. Any non-null
                        // DTO is handed to toViewModel, and getPageDTO() must not be null.
                        if (dto != null) {
                            getAdapter().addAll(NewsItemVModel.toViewModel(dto.getPageDTO().getData(), NewsViewModel.this, cacheItem));
                            onAdapterNotifyAnimations();
                            isLoadMore(dto.getPageDTO().getPerPage());
                        }

                    }
                };
    }


    @Override
    public void doLike(final NewsItemVModel itemVModel, View likeView, ViewGroup userViews) {
        // The loading dialog shown here is hidden by the doOnCompleted step below, on the main
        // thread.
        LoadingHelper.showMaterLoading(getContext(), getResources().getString(R.string.loading));
        actorModule.likeNews(itemVModel.getId().get())
                .subscribeOn(Schedulers.io())
                .delay(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<Like>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Like>() {
                    @Override
                    public void call(Like like) {
                        // Adds the current login user to the item's likers together with the like
                        // count the server returned, so the shown count follows the server rather
                        // than a local increment.
                        itemVModel.addLikesView(AppContext.getMe().getLoginUser(), like.getLikes());
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                })
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    @Override
    public void doUnLike(final NewsItemVModel itemVModel, View likeView, ViewGroup userViews) {
        LoadingHelper.showMaterLoading(getContext(), getResources().getString(R.string.loading));
        actorModule.unLikeNews(itemVModel.getId().get())
                .subscribeOn(Schedulers.io())
                .delay(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<Like>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Like>() {
                    @Override
                    public void call(Like like) {
                        // Unlike doLike, this builds the likers from the server's user list,
                        // trimmed by getLikeUsers, and hands it to the item with the new count.
                        itemVModel.removeLikesView(like.getLikes(), getLikeUsers(like.getUsers()));
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                })
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    /**
     * Returns the User of the first seven entries, or of every entry when there are seven or
     * fewer. For example, 10 entries give items 0 to 6, 3 entries give all 3, and an empty list
     * gives an empty list. usersList must not be null, because size() is called on it.
     */
    private List<User> getLikeUsers(List<Users> usersList) {
        int size = 7;
        List<User> userData = new ArrayList<User>();

        if (usersList.size() <= 7) {
            size = usersList.size();
        }
        for (int i = 0; i < size; i++) {
            userData.add(usersList.get(i).getUser());
        }
        return userData;

    }

    /**
     * Otto calls this for each posted UpdateLockStatusEvent while this object is registered on the
     * bus.
     */
    @Subscribe
    public void upDateLockStatus(UpdateLockStatusEvent e) {
        logger.e("UpdateLockStatusEvent:ListType.News:" + e);

        // Events for other list types are ignored, and an id not in cacheItem, such as one dropped
        // by a page-1 reload, leaves nothing to update.
        if (e != null && e.getListType() == ListType.News) {

            NewsItemVModel itemVModel = cacheItem.get(e.getId());

            logger.e("UpdateLockStatusEvent:ListType.itemVModel:" + itemVModel);
            if (itemVModel != null) {
                // The item is changed through its own setter, and no adapter notify is issued
                // here.
                itemVModel.setLock("0");
            }
        }
    }
}
