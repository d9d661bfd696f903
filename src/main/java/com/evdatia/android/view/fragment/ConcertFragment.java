package com.evdatia.android.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.viewmodel.fragment.ConcertViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;

public class ConcertFragment extends BaseActorAboutFragment<IncludeHfSwipeRecyclerBinding, ConcertViewModel> {
    private Actor actor;
    public static ConcertFragment newInstance(Actor actor) {
        ConcertFragment fragment = new ConcertFragment();
        fragment.setActor(actor);
        return fragment;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    @Override
    public void initView() {

    }
    @NonNull
    @Override
    public ConcertViewModel createViewModel() {
        return new ConcertViewModel(actor);
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((ConcertViewModel) getViewModel()).getRecyclerView();
    }
}
