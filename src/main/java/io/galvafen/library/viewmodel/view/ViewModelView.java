package io.galvafen.library.viewmodel.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import io.galvafen.library.ui.adapter.v7.ViewHolder;

/**
 * The one view object handed to every view model, whatever hosts it (activity, fragment,
 * container, pager page or adapter row), so it satisfies any view interface a model declares.
 */
public class ViewModelView<B extends ViewDataBinding> implements FragmentActivityInterface<B>, AdapterInterface<B> {

    private final B binding;
    private final Fragment fragment;
    private final ViewHolder.BaseViewHolder viewHolder;

    /**
     * @param fragment   the hosting fragment, or null
     * @param viewHolder the adapter row holder, or null
     */
    public ViewModelView(B binding, Fragment fragment, ViewHolder.BaseViewHolder viewHolder) {
        this.binding = binding;
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public B getBinding() {
        return binding;
    }

    /**
     * The fragment's activity, or the activity found by unwrapping the root view's context.
     */
    @Override
    public Activity getActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        }
        Context context = binding.getRoot().getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return ((FragmentActivity) getActivity()).getSupportFragmentManager();
    }

    @Override
    public ViewHolder.BaseViewHolder getViewHolder() {
        return viewHolder;
    }
}
