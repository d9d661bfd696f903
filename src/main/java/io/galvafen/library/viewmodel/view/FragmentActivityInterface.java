package io.galvafen.library.viewmodel.view;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;

/**
 * A view whose hosting activity is a FragmentActivity.
 */
public interface FragmentActivityInterface<B extends ViewDataBinding> extends ActivityInterface<B> {

    FragmentManager getSupportFragmentManager();
}
