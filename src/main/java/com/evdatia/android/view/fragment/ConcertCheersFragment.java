/*
 * Fragment that hosts a ConcertCheersVModel for one Concert on the swipe-recycler layout and has
 * no view logic of its own. getInstance stores the Concert both in a field and in the arguments
 * Bundle under "concert". createViewModel builds the view model from the Bundle copy, not from the
 * field.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.viewmodel.fragment.ConcertCheersVModel;

import io.galvafen.library.viewmodel.ViewModelFragment;

public class ConcertCheersFragment extends ViewModelFragment<IncludeHfSwipeRecyclerBinding, ConcertCheersVModel> {
    private Concert concert;

    public static ConcertCheersFragment getInstance(Concert concert) {
        ConcertCheersFragment fragment = new ConcertCheersFragment();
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
    public ConcertCheersVModel createViewModel() {
        // setConcert must have run first; otherwise getArguments returns null and this call fails.
        return new ConcertCheersVModel((Concert) getArguments().getParcelable("concert"));
    }

    @Override
    public void onViewAttached(ConcertCheersVModel viewModel) {

    }
}
