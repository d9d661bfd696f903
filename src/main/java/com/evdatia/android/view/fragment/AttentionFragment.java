/*
 * Fragment that binds the shared swipe-recycler layout to an AttentionViewModel. The view model is
 * created without arguments, and initView and onViewAttached are empty, so all list behavior lives
 * in the view model.
 */
package com.evdatia.android.view.fragment;

import android.support.annotation.NonNull;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.viewmodel.AttentionViewModel;

import io.galvafen.library.viewmodel.ViewModelFragment;

public class AttentionFragment extends ViewModelFragment<IncludeHfSwipeRecyclerBinding, AttentionViewModel> {
    @Override
    public void initView() {

    }

    @NonNull
    @Override
    public AttentionViewModel createViewModel() {
        return new AttentionViewModel();
    }

    @Override
    public void onViewAttached(AttentionViewModel viewModel) {

    }
}
