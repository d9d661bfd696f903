/*
 * Base for pager adapters whose pages are data-bound views. Each page's binding is paired with the
 * view model at its position.
 */
package com.evdatia.android.view.adapter.pager;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import io.galvafen.library.ui.adapter.BasePageViewAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;

public abstract class BasePagerViewModelAdapter<T extends ViewDataBinding, B extends BaseViewModel> extends BasePageViewAdapter<B, T> {

    public BasePagerViewModelAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // Binding runs on every bind call, so a reused holder is rebound to the model at its new
        // position. onDestroyItem adds no cleanup.
        ViewModelHelper.bind(holder.getBinding(),getItem(position));
    }

    @Override
    public void onDestroyItem(ViewGroup container, int position, Object object) {

    }
}
