/*
 * Builds a fragment with a header area above a view pager and its tab strip. onCreateView inflates
 * the tab layout through data binding, adds the subclass's header view if there is one, and sets
 * the pager adapter. It then configures the tabs and links them to the pager. Subclasses supply
 * the header view, the pager adapter and the tab item layout.
 */
package io.galvafen.library.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.R;
import io.galvafen.library.databinding.ActivityTabBinding;

/**
 * Tab base fragment class
 */
public abstract class TabFragment extends BaseFragment {
    private ActivityTabBinding binding;
    private PagerAdapter pagerAdapter;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tab, container, false);
        initHeader();
        initPagerAdapter();
        initPagerTabs();
        return binding.getRoot();
    }

    private void initHeader() {
        View child = onCreateHeaderView();
        // A null header view leaves the header container empty.
        if (child != null) binding.header.addView(child);
    }

    /**
     * To Create header container content
     */
    protected abstract View onCreateHeaderView();

    protected void initPagerAdapter() {
        pagerAdapter = createPagerAdapter();
        binding.vp.setAdapter(pagerAdapter);
    }

    protected abstract PagerAdapter createPagerAdapter();

    /**
     * Runs after initPagerAdapter, so the pager already has its adapter when setViewPager links
     * the tabs to it.
     */
    protected void initPagerTabs() {
        binding.pagerTabs.setCustomTabView(
                getTabLayoutId(),
                android.R.id.text1);
        binding.pagerTabs.setDistributeEvenly(true);
        binding.pagerTabs.setSelectedIndicatorColors(getResources().getColor(R.color.colorPrimaryDark));
        binding.pagerTabs.setViewPager(binding.vp);
    }

    protected abstract int getTabLayoutId();

    @Override
    public final int getLayoutResourceId() {
        return 0;
    }

    @Override
    public final void initView() {}

    @Override
    public final void initListener() {}

    @Override
    public final void initData() {}

    public ActivityTabBinding getBinding() {
        return binding;
    }
}
