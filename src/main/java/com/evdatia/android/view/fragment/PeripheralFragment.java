/*
 * Actor tab fragment for a PeripheralViewModel. newInstance stores the Actor in a field and in the
 * arguments under "actor". The view model is built from the arguments, and its RecyclerView is
 * handed out through getRecyclerView.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.viewmodel.fragment.PeripheralViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;

public class PeripheralFragment extends BaseActorAboutFragment<IncludeHfSwipeRecyclerBinding, PeripheralViewModel> {
    private Actor actor;

    public static PeripheralFragment newInstance(Actor actor) {
        PeripheralFragment fragment = new PeripheralFragment();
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

    @NonNull
    @Override
    public PeripheralViewModel createViewModel() {
        // setActor must run before this; otherwise getArguments returns null.
        return new PeripheralViewModel((Actor) getArguments().getParcelable("actor"));
    }

    @Override
    public void initView() {

    }
    /**
     * Takes BaseViewModel because the base class extends the raw ViewModelFragment.
     */
    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        // The cast holds because createViewModel only returns a PeripheralViewModel.
        return ((PeripheralViewModel) getViewModel()).getRecyclerView();
    }
}
