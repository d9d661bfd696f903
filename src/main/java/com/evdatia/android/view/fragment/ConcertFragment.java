/*
 * Actor tab fragment that shows a ConcertViewModel for one Actor and exposes that view model's
 * RecyclerView to callers holding a BaseActorAboutFragment. newInstance puts the Actor in a field
 * and in the arguments under "actor". createViewModel reads the arguments.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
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
        // Kept in the arguments too: a fragment the system recreates has only those.
        Bundle arguments = new Bundle();
        arguments.putParcelable("actor", actor);
        setArguments(arguments);
    }

    @Override
    public void initView() {

    }
    @NonNull
    @Override
    public ConcertViewModel createViewModel() {
        // Without a prior setActor call there are no arguments, and this fails.
        return new ConcertViewModel((Actor) getArguments().getParcelable("actor"));
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        // getViewModel is untyped under the raw base class, so the cast is needed. It holds
        // because createViewModel only returns a ConcertViewModel.
        return ((ConcertViewModel) getViewModel()).getRecyclerView();
    }
}
