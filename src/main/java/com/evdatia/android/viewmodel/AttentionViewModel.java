/*
 * Shows a paged list of followed actors in the swipe-refresh recycler set up by
 * HFSRecyclerViewModel. getAttentions loads the page from getPage(). A first page clears the
 * adapter, each entry with a star is appended, and isLoadMore is given the page size. Completion
 * stops the refresh, hides the load-more footer and toggles the empty view. Refresh, load-more and
 * UnAttentionEvent (posted by ActorAboutViewModel after an unfollow) all call getAttentions again.
 */
package com.evdatia.android.viewmodel;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.event.UnAttentionEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Attention;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.viewmodel.activity.AttentionItemVModel;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.widget.VerticalItemDecoration;
import com.squareup.otto.Subscribe;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Tasks;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * ViewModel for the list of followed actors.
 */
public class AttentionViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    private Logger logger = LoggerFactory.getLogger(AttentionViewModel.class);
    private UserModule userModule = API.of(UserModule.class);
    private IncludeHfSwipeRecyclerBinding binding;


    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // The loading view sits 142 dp down, while the error view uses the smaller 56 dp margin.
        setLoadingMarginTop(R.dimen.dp_142);
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getDimensionPixelSize(R.dimen.dp_5)));
        getAttentions();
    }

    @Override
    public int getHttpErrorEmptyMarginTop() {
        return R.dimen.dp_56;
    }


    private void getAttentions() {
        // Errors go to getErrorAction through the response handler. onCompleted runs only on
        // success, as the third subscribe argument.
        userModule.getAttentions(getPage())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<Attention>>()
                        .onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PageDTO<Attention>>() {
                    @Override
                    public void call(PageDTO dto) {
                        // Page 1 means a fresh load: load-more is re-enabled and old rows are
                        // dropped before the new ones are added.
                        if (getPage() == 1) {
                            getAdapter().onFinishLoadMore(true);
                            getAdapter().clearDatas();
                        }
                    }
                })
                .doOnNext(new Action1<PageDTO<Attention>>() {
                    @Override
                    public void call(PageDTO<Attention> dto) {
                        for (Attention attention : dto.getData()) {
                            // Entries that are null, or have a null star, are skipped, so a page
                            // may add fewer rows than it returned.
                            if (attention != null && attention.getStar() != null) {
                                getAdapter().add(new AttentionItemVModel(attention));
                            }
                        }
                        isLoadMore(dto.getPerPage());
                        onAdapterNotifyAnimations();
                    }
                })

                .subscribe(Actions.empty(), RxActions.<Throwable>printThrowable(), onCompleted());
    }


    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_attention_empty);
        // The empty state uses include_attention_empty, bound into the container after the base
        // setup.
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getAttentions();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getAttentions();
    }


    /**
     * rxjava onCompleted
     */
    private Action0 onCompleted() {
        return new Action0() {
            @Override
            public void call() {
                // Runs after each successful load, whether it was a refresh or a load-more, so
                // both indicators are reset together.
                getSwipeRefreshLayout().setRefreshing(false);
                getAdapter().hideLoadMore();
                toggleEmptyView();
            }
        };
    }


    @Subscribe
    public void unAttention(UnAttentionEvent event) {
        // Resets to page 1, so the reload clears and rebuilds the whole list.
        setPage(1);
        getAttentions();
        // The snackbar appears only for events marked as coming from the attention screen, 300 ms
        // after the reload starts.
        if (event.isFromAttention())
            Tasks.handler().postDelayed(runnable, 300);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            UIHelper.snackBar(binding.swipeLayout, "已取消关注");
        }
    };

}
