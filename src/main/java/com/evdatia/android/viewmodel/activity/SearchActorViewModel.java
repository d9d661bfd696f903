/*
 * Drives an actor search screen: a grid list under a header that holds a search field and a cancel
 * action, fed by paged requests to the actor module. seachKeyWord starts or continues a search.
 * Page 1 clears the list and shows it, and handlerData advances the stored page when the response
 * links a next page. The fields page and keyword carry the search between calls, so onLoadMore
 * repeats the last keyword at the page handlerData left. The list stays hidden until a page-1
 * search and is hidden again by onClear.
 */
package com.evdatia.android.viewmodel.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfRecyclerBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.viewmodel.base.HFRecyclerViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.include.TitlebarShadowVModel;
import com.evdatia.android.viewmodel.item.SeachActorItemVModel;
import com.evdatia.android.viewmodel.item.SearchEditViewModel;
import com.evdatia.android.viewmodel.item.concer.ConcertEmptyVModel;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索明星的界面的视图控制器
 */

public class SearchActorViewModel extends HFRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    private Logger logger = LoggerFactory.getLogger(SearchActorViewModel.class);
    private TitlebarShadowVModel titlebarShadowVModel;
    private ActorModule actorModule = API.of(ActorModule.class);
    /**
     * The next page to request. It is set by each seachKeyWord call and incremented only in
     * handlerData when a next page exists.
     */
    private int page = 1;
    /**
     * Stays null until the first seachKeyWord call stores a keyword.
     */
    private String keyword;


    @Override
    public void onViewAttached(View view) {
        // Both the loading view and the list start hidden; resetSeachView shows them on a page-1
        // search.
        getView().getBinding().loadingView.setVisibility(View.GONE);
        getView().getBinding().rlyRoot.setFitsSystemWindows(true);
        getRecyclerView().setBackgroundResource(R.color.white);
        getRecyclerView().setVisibility(View.GONE);
    }

    @Override protected void initRecyclerViewModel() {
        // Replaces the base class's recycler setup with a grid layout for the actor items.
        recyclerViewModel = RecyclerViewModel.gridLayout(getContext(), 3, 1);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemRight(new HeaderItemViewModel()
                        .text("取消")
                        .fontSize(R.dimen.font_13)
                        .textColor(R.color.white)
                        .action(right())
                        .padding(R.dimen.dp_12))
                .appendItemLeft(new SearchEditViewModel(this))
                .build();
        ViewModelHelper.bind(container, headerViewModel);
        container.setBackgroundResource(R.color.white);
        titlebarShadowVModel = new TitlebarShadowVModel(true);
        ViewModelHelper.bind(container, titlebarShadowVModel);
    }

    private Action1<View> right() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                // Assumes the context is an Activity. The keyboard is hidden before finish, and
                // the fade pair replaces the default exit transition.
                Activity activity = ((Activity) getContext());
                Systems.hideKeyboard(activity);
                activity.finish();
                activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        };
    }

    @Override public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        ConcertEmptyVModel emptyViewModel = new ConcertEmptyVModel(R.string.empty_no_seach_data);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onLoadMore() {
        // Runs the base load-more handling first, then requests the stored page.
        super.onLoadMore();
        // Load-more repeats the stored keyword at the current page.
        seachKeyWord(page, keyword);
    }

    @Override public View.OnClickListener onLayoutOnClick() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the layout behaves the same as the cancel button.
                right().call(v);
            }
        };
    }

    public TitlebarShadowVModel getTitlebarShadowVModel() {
        return titlebarShadowVModel;
    }

    public Action1<View> onClear() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                // Marks load-more as finished, empties the adapter and hides the list. The action
                // ignores its View argument, so resetSeachView can call it with null.
                getAdapter().onFinishLoadMore(true);
                onAdapterClear();
                getRecyclerView().setVisibility(View.GONE);
            }
        };
    }

    /**
     * A page-1 result replaces the list, and later pages append to it.
     */
    public void seachKeyWord(final int page, String keyword) {
        // Stored before the request so the field matches the page being fetched; handlerData may
        // later increment it.
        this.page = page;
        resetSeachView(page, keyword);
        // Although doOnCompleted is listed before doOnNext, it fires only after every item, so the
        // empty view toggle and the hiding of load-more happen after data is added.
        actorModule.seachActor(page, keyword)
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler< PageDTO<Actor> >().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override public void call() {
                        toggleEmptyView();
                        getAdapter().hideLoadMore();
                    }
                })
                .doOnNext(new Action1<PageDTO<Actor>>() {
                    @Override
                    public void call(PageDTO dto) {
                        // Tests the final parameter rather than the field, so a page-1 result
                        // still clears the list even though handlerData increments the field.
                        if (page == 1) {
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                        // An empty first page also shows a snackbar with the same text as the
                        // empty view.
                        if (Collections.isEmpty(dto.getData()) && page == 1) {
                            UIHelper.snackBar(getRootView(), getResources().getText(R.string.empty_no_seach_data).toString());

                        }
                    }
                })
                .doOnNext(handlerData())
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe();
    }

    private void resetSeachView(int page, String keyword) {
        // Only a new search, at page 1, clears and reshows the list; later pages keep the current
        // items.
        if (page == 1) {
            onClear().call(null);
            getRecyclerView().setVisibility(View.VISIBLE);
            getLoadingView().setVisibility(View.VISIBLE);
        }
        this.keyword = keyword;
        // Resets the base error flag before each request.
        setHttpError(false);
    }

    private Action1<PageDTO<Actor>> handlerData() {
        return new Action1<PageDTO<Actor>>() {
            @Override
            public void call(PageDTO<Actor> dto) {
                // A null or empty page adds nothing and leaves both the load-more state and the
                // page unchanged.
                if (dto != null && !Collections.isEmpty(dto.getData())) {
                    getAdapter().addAll(toSeachActorModel(dto.getData()));
                    onAdapterNotifyAnimations();
                    // Example: a page-1 response with a next page URL keeps load-more open and
                    // moves the field to 2, so the next onLoadMore requests page 2. Without a next
                    // page URL, load-more is marked finished.
                    if (!Strings.isEmpty(dto.getNextPageUrl())) {
                        getAdapter().onFinishLoadMore(false);
                        page++;
                    } else {
                        getAdapter().onFinishLoadMore(true);
                    }
                }
            }
        };
    }

    /**
     * Builds one item model per actor, in the server's order.
     */
    private List<SeachActorItemVModel> toSeachActorModel(List<Actor> data) {
        List<SeachActorItemVModel> models = new ArrayList<>();
        for (Actor model : data) {
            models.add(new SeachActorItemVModel(model));
        }
        return models;
    }
}
