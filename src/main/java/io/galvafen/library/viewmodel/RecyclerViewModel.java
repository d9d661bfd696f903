package io.galvafen.library.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.galvafen.library.R;
import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * Model of include_recycler: a RecyclerView with its layout manager and a ViewModelAdapter, both
 * created by the factories.
 */
public class RecyclerViewModel<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseViewModel<ViewInterface<IncludeRecyclerBinding>> {

    private RecyclerView.LayoutManager layoutManager;
    private ViewModelAdapter<B> adapter;

    /**
     * A linear list in the given orientation.
     */
    public static <VM extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<VM, B> linerLayout(Context context, int orientation) {
        RecyclerViewModel<VM, B> viewModel = new RecyclerViewModel<>();
        viewModel.layoutManager = new LinearLayoutManager(context, orientation, false);
        viewModel.adapter = new ViewModelAdapter<>(context);
        return viewModel;
    }

    /**
     * A grid of spanCount spans in the given orientation.
     */
    public static <VM extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<VM, B> gridLayout(Context context, int spanCount, int orientation) {
        RecyclerViewModel<VM, B> viewModel = new RecyclerViewModel<>();
        viewModel.layoutManager = new GridLayoutManager(context, spanCount, orientation, false);
        viewModel.adapter = new ViewModelAdapter<>(context);
        return viewModel;
    }

    /**
     * A new animator of cls with every duration set to duration.
     */
    public static <A extends RecyclerView.ItemAnimator> A createItemAnimator(Class<A> cls, long duration)
            throws IllegalAccessException, InstantiationException {
        A animator = cls.newInstance();
        animator.setAddDuration(duration);
        animator.setRemoveDuration(duration);
        animator.setMoveDuration(duration);
        animator.setChangeDuration(duration);
        return animator;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_recycler;
    }

    @Override
    public void onViewAttached(View rootView) {
    }

    /**
     * Null while not bound.
     */
    public RecyclerView getRecyclerView() {
        return getView() == null ? null : getView().getBinding().recyclerView;
    }

    public ViewModelAdapter<B> getAdapter() {
        return adapter;
    }

    /**
     * Replaces the adapter, also on the bound RecyclerView. The load-more listener carries over.
     */
    public void setRecyclerAdapter(ViewModelAdapter<B> adapter) {
        if (this.adapter != null && adapter.getLoadMoreListener() == null) {
            adapter.setLoadMoreListener(this.adapter.getLoadMoreListener());
        }
        this.adapter = adapter;
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public boolean isOverScroll() {
        return false;
    }

    /**
     * Padding in px on every side.
     */
    public int getPadding() {
        return 0;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
