package io.galvafen.library.viewmodel.view;

import android.databinding.ViewDataBinding;

import io.galvafen.library.ui.adapter.v7.ViewHolder;

/**
 * A view that is a row of an adapter.
 */
public interface AdapterInterface<B extends ViewDataBinding> extends ViewInterface<B> {

    /**
     * The row's holder, or null outside adapters.
     */
    ViewHolder.BaseViewHolder getViewHolder();
}
