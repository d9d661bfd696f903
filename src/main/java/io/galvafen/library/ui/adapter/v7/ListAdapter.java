package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list. add, addAll and remove do not notify; callers do. clearDatas notifies, as
 * its callers only notify what they add after it.
 */
public abstract class ListAdapter<T, B extends ViewDataBinding> extends BaseAdapter<T, B> {

    private final List<T> data = new ArrayList<>();

    public ListAdapter(Context context) {
        super(context);
    }

    public T get(int index) {
        return data.get(index);
    }

    /**
     * The live list.
     */
    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
    }

    public void addAll(List<? extends T> items) {
        data.addAll(items);
    }

    public boolean remove(Object item) {
        return data.remove(item);
    }

    public void clearDatas() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int size() {
        return data.size();
    }

    /**
     * The item's own layout; items must implement ViewHolder.LayoutId unless this is overridden.
     */
    @Override
    protected int getItemLayoutId(int index) {
        return ((ViewHolder.LayoutId) get(index)).getItemLayoutId();
    }
}
