package io.galvafen.library.viewmodel.view;

import android.databinding.ViewDataBinding;

/**
 * What a view model sees of its view: the binding it is bound to.
 */
public interface ViewInterface<B extends ViewDataBinding> {

    B getBinding();
}
