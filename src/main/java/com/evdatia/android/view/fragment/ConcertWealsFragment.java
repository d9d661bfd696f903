/*
 * Shows a ConcertWealsVModel for one Concert on the swipe-recycler layout, with empty view hooks.
 * Like the other concert tabs, it stores the Concert in its arguments under "concert" through
 * getInstance and setConcert. It builds its view model only from that Bundle.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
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
        // Each call replaces the whole arguments Bundle, so only the latest Concert is kept.
        this.concert = concert;
        // Kept in the arguments too: a fragment the system recreates has only those.
        Bundle arguments = new Bundle();
        arguments.putParcelable("concert", concert);
        setArguments(arguments);
    }

    @Override
    public void initView() {

    }

    @NonNull
    @Override
    public ConcertWealsVModel createViewModel() {
        // Fails if setConcert never ran, because getArguments is then null.
        return new ConcertWealsVModel((Concert) getArguments().getParcelable("concert"));
    }

    @Override
    public void onViewAttached(ConcertWealsVModel viewModel) {
    }
}
