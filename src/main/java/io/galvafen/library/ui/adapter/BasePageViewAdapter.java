package io.galvafen.library.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.galvafen.library.ui.adapter.v7.ViewHolder;

/**
 * PagerAdapter whose pages are items shown with their own layout. Page holders are kept per
 * position and reused until clearCacheView(). Pages are always rebuilt when the adapter is set
 * again.
 */
public abstract class BasePageViewAdapter<T extends ViewHolder.LayoutId, B extends ViewDataBinding> extends PagerAdapter {

    private final Context context;
    private List<T> list = new ArrayList<>();
    private final SparseArray<ViewHolder.BaseViewHolder<B>> holders = new SparseArray<>();
    private final SparseIntArray holderLayouts = new SparseIntArray();

    public BasePageViewAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void add(T item) {
        list.add(item);
    }

    public void clear() {
        list.clear();
    }

    /**
     * Uses the given list itself, so later changes to it show on the next rebuild.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * Drops the kept page holders so the next pages are inflated anew.
     */
    public void clearCacheView() {
        holders.clear();
        holderLayouts.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Binds the item at position into the page holder.
     */
    public abstract void onBindViewHolder(ViewHolder.BaseViewHolder<B> holder, int position);

    /**
     * Called after a page view was removed from the container.
     */
    public abstract void onDestroyItem(ViewGroup container, int position, Object object);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int layoutId = getItem(position).getItemLayoutId();
        ViewHolder.BaseViewHolder<B> holder = holders.get(position);
        if (holder == null || holderLayouts.get(position) != layoutId) {
            B binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, false);
            holder = new ViewHolder.BaseViewHolder<>(binding);
            holders.put(position, holder);
            holderLayouts.put(position, layoutId);
        }
        onBindViewHolder(holder, position);
        if (holder.itemView.getParent() != null) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        onDestroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
