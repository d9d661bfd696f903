/*
 * Hosts ActivitiesViewModel on the IncludeHfSwipeRecyclerBinding layout. The launch intent carries
 * no extras and onViewAttached is empty, so the activity itself adds no header or other view setup
 * beyond creating the view model.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.viewmodel.ActivitiesViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;

public class ActivitiesActivity extends ViewModelActivity<IncludeHfSwipeRecyclerBinding, ActivitiesViewModel> {


    public static Intent intentFor(Context context) {
        return new Intent(context, ActivitiesActivity.class);
    }


    @Override
    public ActivitiesViewModel createViewModel() {
        return new ActivitiesViewModel();
    }

    @Override
    public void onViewAttached(ActivitiesViewModel viewModel) {
    }

}
