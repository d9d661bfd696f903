/*
 * Builds a fragment whose view is a swipe-to-refresh list. onCreateView inflates the list layout
 * through data binding, creates the adapter, attaches it and a layout manager to the recycler
 * view, and registers the fragment as the refresh listener. The fragment is both the adapter's
 * load-more listener and the layout's refresh listener, so subclasses supply those callbacks.
 * Subclasses may override the create methods to change the adapter or the layout manager.
 */
package io.galvafen.library.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.R;
import io.galvafen.library.databinding.FragmentListBinding;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;

/**
 * The base class for create a list fragment
 */
public abstract class ListFragment extends BaseFragment implements LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private SimpleAdapter mAdapter;
    private FragmentListBinding binding;

    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
        // Order matters: initRecyclerView attaches mAdapter, which stays null until initAdapter
        // has run.
        initAdapter();
        initRecyclerView();
        initSwipeRefreshLayout();
        return binding.getRoot();
    }

    @Override
    public final void initListener() {}
    @Override
    public final void initData() {}
    @Override
    public final void initView() {}

    /**
     * The view is inflated in onCreateView from the bound list layout, so no resource id is given
     * here.
     */
    @Override
    public final int getLayoutResourceId() {
        return 0;
    }

    protected void initAdapter() {
        this.mAdapter = createAdapter();
        this.mAdapter.setLoadMoreListener(this);
    }

    protected void initRecyclerView() {
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(mAdapter);
    }

    protected void initSwipeRefreshLayout() {
        binding.swipeLayout.setOnRefreshListener(this);
    }

    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * The default adapter is a SimpleAdapter on the fragment's context. Overrides must return
     * non-null, because initAdapter calls setLoadMoreListener on the result directly.
     */
    @NonNull
    protected SimpleAdapter createAdapter() {
        return new SimpleAdapter<>(getContext());
    }


    public SimpleAdapter getAdapter() {
        return mAdapter;
    }

    public FragmentListBinding getBinding() {
        return binding;
    }
}
