package com.evdatia.android.view.adapter.pager;

import android.content.Context;

import com.evdatia.android.databinding.IncludeHomeViewCardBinding;

import io.galvafen.library.viewmodel.BaseViewModel;

/**
 * Pager for home cards. It binds each page's IncludeHomeViewCardBinding to a BaseViewModel and
 * adds no behavior of its own.
 */
public class HomeCardPagerAdapter extends BasePagerViewModelAdapter<IncludeHomeViewCardBinding, BaseViewModel> {
    public HomeCardPagerAdapter(Context context) {
        super(context);
    }
}
