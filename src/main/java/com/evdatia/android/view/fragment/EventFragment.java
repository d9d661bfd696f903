/*
 * Actor tab fragment that shows an EventViewModel for one Actor and hands out that view model's
 * RecyclerView. newInstance stores the Actor in a field and in the arguments Bundle under "actor".
 * createViewModel rebuilds the view model from the Bundle.
 */
package com.evdatia.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.viewmodel.fragment.EventViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class EventFragment extends BaseActorAboutFragment<IncludeHfSwipeRecyclerBinding, EventViewModel> {
    private Actor actor;
    public static EventFragment newInstance(Actor actor) {
        EventFragment fragment = new EventFragment();
        fragment.setActor(actor);
        return fragment;
    }
    private static Logger logger= LoggerFactory.getLogger(EventFragment.class);
    @Override
    public void initView() {

    }
    @NonNull
    @Override
    public EventViewModel createViewModel() {
        // Requires setActor to have run; otherwise getArguments is null.
        return new EventViewModel((Actor) getArguments().getParcelable("actor"));
    }
    public void setActor(Actor actor) {
        this.actor = actor;
        // Kept in the arguments too: a fragment the system recreates has only those.
        Bundle arguments = new Bundle();
        arguments.putParcelable("actor", actor);
        setArguments(arguments);
    }
    /**
     * Takes BaseViewModel, not EventViewModel, because the base class extends the raw
     * ViewModelFragment.
     */
    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        // The cast is needed because getViewModel is untyped here. It holds because
        // createViewModel only ever returns an EventViewModel.
        return ((EventViewModel) getViewModel()).getRecyclerView();
    }
}
