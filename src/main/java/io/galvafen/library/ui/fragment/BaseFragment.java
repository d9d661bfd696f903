/*
 * Inflates the subclass's layout, trying data binding first, then runs the three init hooks in a
 * fixed order before handing the root view back to the fragment.
 */
package io.galvafen.library.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: inflates getLayoutResourceId() and runs initView, initListener and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false);
        // DataBindingUtil.inflate gives null for a layout without a data-binding root, so that
        // case falls back to plain inflation.
        View root = binding != null ? binding.getRoot() : inflater.inflate(getLayoutResourceId(), container, false);
        // These hooks run before onCreateView returns, so getView() is still null inside them.
        initView();
        initListener();
        initData();
        return root;
    }

    public abstract int getLayoutResourceId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
