/*
 * Sets up a swipe-refresh recycler for an actor's peripheral list. It makes no request and adds no
 * items, so onViewAttached goes straight to toggleEmptyView and the include_peripheral_empty
 * layout is bound as the empty state. Refresh only stops the spinner and logs, and load more only
 * logs.
 */
package com.evdatia.android.viewmodel.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.widget.VerticalItemDecoration;

import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class PeripheralViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    private static Logger logger = LoggerFactory.getLogger(PeripheralViewModel.class);
    private Actor actor;

    public PeripheralViewModel(Actor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void onViewAttached(View view) {
        getRecyclerView().addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5)));
        // There is no load to wait for, so the empty-view check runs right after the decoration is
        // added.
        toggleEmptyView();
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_peripheral_empty);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No request will complete to reset the pull-to-refresh spinner, so it is stopped here at
        // once.
        getSwipeRefreshLayout().setRefreshing(false);
        logger.e("onRefresh");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        logger.e("onLoadMore");
    }
}
