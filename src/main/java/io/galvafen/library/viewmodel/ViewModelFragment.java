/*
 * Shows one lazily created view model in a fragment, replacing BaseFragment's inflation with a
 * data-bound one. The model lives as long as the fragment object: each onCreateView binds it into
 * a fresh binding with this fragment as host, and onDestroyView detaches it, so a recreated view
 * reattaches the same model.
 */
package io.galvafen.library.viewmodel;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.ui.fragment.BaseFragment;
import io.galvafen.library.viewmodel.view.ViewModelView;

/**
 * Fragment shown by one view model, created once per fragment. The model is bound in
 * onCreateView and detached in onDestroyView.
 */
public abstract class ViewModelFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    private B binding;
    private VM viewModel;

    @NonNull
    public abstract VM createViewModel();

    /**
     * Called once the model is attached, before the bindings execute.
     */
    public abstract void onViewAttached(VM viewModel);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutResourceId calls getViewModel, so the model is created here on first use; it is
        // attached and its hook run before initView, so the init hooks see a bound model.
        binding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false);
        ViewModelHelper.attach(binding, getViewModel(), new ViewModelView<>(binding, this, null));
        onViewAttached(getViewModel());
        binding.executePendingBindings();
        initView();
        initListener();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().onResume();
    }

    @Override
    public void onDestroyView() {
        ViewModelHelper.unbind(getViewModel());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // In the normal lifecycle this follows onDestroyView, so the model is already detached
        // when it gets onDestroy.
        getViewModel().onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResourceId() {
        return getViewModel().getItemLayoutId();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * Non-null once onCreateView has run.
     */
    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        if (viewModel == null) {
            // Created once and then reused across view recreation.
            viewModel = createViewModel();
        }
        return viewModel;
    }
}
