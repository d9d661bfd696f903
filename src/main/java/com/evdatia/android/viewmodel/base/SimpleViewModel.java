/*
 * Returns a fixed layout resource id as its item layout and does nothing on attach, so the item
 * shows that layout with no data of its own.
 */
package com.evdatia.android.viewmodel.base;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * A view model that only shows a fixed layout (empty views).
 */
public class SimpleViewModel extends BaseViewModel<ViewInterface<ViewDataBinding>> {

    @LayoutRes
    private int layoutId;

    public SimpleViewModel(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return layoutId;
    }
}
