/*
 * Wraps a ConcertVideoVModel for a single Concert in the swipe-recycler layout. getInstance passes
 * the Concert through setConcert, which fills both the field and the "concert" argument.
 * createViewModel reads only the argument, so the view model can be rebuilt from it later.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.viewmodel.fragment.ConcertVideoVModel;

import io.galvafen.library.viewmodel.ViewModelFragment;

public class ConcertVideoFragment extends ViewModelFragment<IncludeHfSwipeRecyclerBinding, ConcertVideoVModel> {
    private Concert concert;

    public static ConcertVideoFragment getInstance(Concert concert) {
        ConcertVideoFragment fragment = new ConcertVideoFragment();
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
    public ConcertVideoVModel createViewModel() {
        // The "concert" key must match the one written in setConcert; without setConcert there are
        // no arguments and this fails.
        return new ConcertVideoVModel((Concert) getArguments().getParcelable("concert"));
    }

    @Override
    public void onViewAttached(ConcertVideoVModel viewModel) {

    }
}
