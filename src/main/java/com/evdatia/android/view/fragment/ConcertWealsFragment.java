package com.evdatia.android.view.fragment;

import android.support.annotation.NonNull;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.viewmodel.fragment.ConcertWealsVModel;

import io.galvafen.library.viewmodel.ViewModelFragment;

public class ConcertWealsFragment extends ViewModelFragment<IncludeHfSwipeRecyclerBinding, ConcertWealsVModel> {
    private Concert concert;

    public static ConcertWealsFragment getInstance(Concert concert) {
        ConcertWealsFragment fragment = new ConcertWealsFragment();
        fragment.setConcert(concert);
        return fragment;
    }

    public void setConcert(Concert concert) {
        this.concert = concert;
    }

    @Override
    public void initView() {

    }

    @NonNull
    @Override
    public ConcertWealsVModel createViewModel() {
        return new ConcertWealsVModel(concert);
    }

    @Override
    public void onViewAttached(ConcertWealsVModel viewModel) {
    }
}
