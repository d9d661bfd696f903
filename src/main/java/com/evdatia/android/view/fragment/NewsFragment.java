/*
 * Actor tab fragment backed by a NewsViewModel. It keeps the Actor in its arguments under "actor"
 * via newInstance and setActor, and returns the view model's RecyclerView through getRecyclerView.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.viewmodel.fragment.NewsViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;

public class NewsFragment extends BaseActorAboutFragment<IncludeHfSwipeRecyclerBinding, NewsViewModel> {
    private Actor actor;

    public static NewsFragment newInstance(Actor actor) {
        NewsFragment fragment = new NewsFragment();
        fragment.setActor(actor);
        return fragment;
    }

    public void setActor(Actor actor) {
        // Each call replaces the arguments Bundle, so only the latest Actor is kept.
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
    public NewsViewModel createViewModel() {
        // Reads the Bundle rather than the actor field; getArguments is null if setActor never
        // ran.
        return new NewsViewModel((Actor) getArguments().getParcelable("actor"));
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        // The cast is needed because getViewModel is untyped under the raw base. It holds because
        // createViewModel only returns a NewsViewModel.
        return ((NewsViewModel) getViewModel()).getRecyclerView();
    }
}
