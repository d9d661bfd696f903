package io.galvafen.library.viewmodel.view;

import android.app.Activity;
import android.databinding.ViewDataBinding;

/**
 * A view that also gives the hosting activity.
 */
public interface ActivityInterface<B extends ViewDataBinding> extends ViewInterface<B> {

    Activity getActivity();
}
