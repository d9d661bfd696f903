/*
 * Hosts a ConcertPhotosVmodel for one Concert on the swipe-recycler layout; initView and
 * onViewAttached do nothing. The Concert goes in through getInstance, which writes it to a field
 * and to the arguments under "concert". The view model is then built from the arguments.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.viewmodel.fragment.ConcertPhotosVmodel;

import io.galvafen.library.viewmodel.ViewModelFragment;

public class ConcertPhotoFragment extends ViewModelFragment<IncludeHfSwipeRecyclerBinding, ConcertPhotosVmodel> {
    private Concert concert;

    public static ConcertPhotoFragment getInstance(Concert concert) {
        ConcertPhotoFragment fragment = new ConcertPhotoFragment();
        fragment.setConcert(concert);
        return fragment;
    }

    public void setConcert(Concert concert) {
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
    public ConcertPhotosVmodel createViewModel() {
        // Depends on setConcert having filled the arguments; a fragment created with the plain
        // constructor has none, and this call fails.
        return new ConcertPhotosVmodel((Concert) getArguments().getParcelable("concert"));
    }

    @Override
    public void onViewAttached(ConcertPhotosVmodel viewModel) {

    }
}
