package io.galvafen.library.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.galvafen.library.BR;
import io.galvafen.library.ui.adapter.v7.ViewHolder;

/**
 * Fragment pager with one custom tab view per page. build() fills the fragments and the tab
 * items, then inflates each tab item's layout with the item as its data variable.
 */
public abstract class BasePFTabAdapter<F extends Fragment, T extends ViewHolder.LayoutId, B extends ViewDataBinding> extends FragmentPagerAdapter {

    private final Context context;
    private final List<F> fragments = new ArrayList<>();
    private final List<T> layoutIds = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();

    public BasePFTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public abstract void initFragment(List<F> fragments);

    public abstract void initLayoutIds(List<T> layoutIds);

    /**
     * Per-tab hook, after the item was set as the tab's data variable.
     */
    public abstract void onBindToView(B binding, T data);

    public BasePFTabAdapter<F, T, B> build() {
        initFragment(fragments);
        initLayoutIds(layoutIds);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (T item : layoutIds) {
            B binding = DataBindingUtil.inflate(inflater, item.getItemLayoutId(), null, false);
            binding.setVariable(BR.data, item);
            onBindToView(binding, item);
            binding.executePendingBindings();
            tabViews.add(binding.getRoot());
        }
        return this;
    }

    /**
     * The tab views, in the order of initLayoutIds.
     */
    public List<View> getTabViews() {
        return tabViews;
    }

    public void addFragment(F fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
