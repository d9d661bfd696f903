/*
 * Abstract base for the actor tab fragments, each of which must hand out the RecyclerView its view
 * model owns. It extends the raw ViewModelFragment, so subclasses see an untyped view model and
 * have to cast it.
 */
package com.evdatia.android.view.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelFragment;
import io.galvafen.library.viewmodel.view.ActivityInterface;

/**
 * Base fragment for actor pages that exposes its RecyclerView.
 */
public abstract class BaseActorAboutFragment <V extends ViewDataBinding, B extends BaseViewModel<ActivityInterface<V>>>
        extends ViewModelFragment {
    public abstract RecyclerView getRecyclerView();
}
