/*
 * Hosts the actor search screen with a header-and-recycler binding. It builds a
 * SearchActorViewModel with no arguments, and onViewAttached does nothing, so all setup lives in
 * that view model.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.IncludeHfRecyclerBinding;
import com.evdatia.android.viewmodel.activity.SearchActorViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;

public class SearchActorActivity extends ViewModelActivity<IncludeHfRecyclerBinding, SearchActorViewModel> {

    public static Intent intentFor(Context context) {
        return new Intent(context, SearchActorActivity.class);
    }

    @Override
    public SearchActorViewModel createViewModel() {
        return new SearchActorViewModel();
    }

    @Override
    public void onViewAttached(SearchActorViewModel viewModel) {
    }
}
