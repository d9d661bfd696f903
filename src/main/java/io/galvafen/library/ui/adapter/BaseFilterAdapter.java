/*
 * Adapts a list of layout-naming items for views such as AutoCompleteTextView, filtered through a
 * subclass rule. Items go into originalData through add. The filter runs onFilterRule over
 * originalData, then swaps the shown list data for the result and notifies. getView inflates each
 * row from the item's own layout, binds the item as the data variable and lets the subclass finish
 * the row.
 */
package io.galvafen.library.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import io.galvafen.library.BR;
import io.galvafen.library.ui.adapter.v7.ViewHolder;

/**
 * List adapter with a filter; onFilterRule picks the shown items from the original data. Rows
 * bind their item as the data variable.
 */
public abstract class BaseFilterAdapter<T extends ViewHolder.LayoutId, B extends ViewDataBinding> extends android.widget.BaseAdapter implements Filterable {

    private final Context context;
    private final List<T> originalData = new ArrayList<>();
    /**
     * Starts as the very same list as originalData, so items added before any filtering show at
     * once. Once a filter publishes, this is the rule's result list, and later adds appear only
     * after the next filtering.
     */
    private List<T> data = originalData;
    private Filter filter;

    public BaseFilterAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Adds to the original data.
     */
    public void add(T item) {
        // Does not notify the view.
        originalData.add(item);
    }

    public abstract void onBindDataToView(ViewHolder.BaseViewHolder<B> holder, T data);

    /**
     * The items to show for filterStr, which is never null.
     */
    public abstract List<T> onFilterRule(String filterStr, List<T> originalData);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // A recycled row carries its holder as the tag set at inflation; a missing view or tag
        // leads to a fresh inflate.
        ViewHolder.BaseViewHolder<B> holder = convertView == null ? null : (ViewHolder.BaseViewHolder<B>) convertView.getTag();
        if (holder == null) {
            B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), item.getItemLayoutId(), parent, false);
            holder = new ViewHolder.BaseViewHolder<>(binding);
            binding.getRoot().setTag(holder);
        }
        holder.getBinding().setVariable(BR.data, item);
        onBindDataToView(holder, item);
        // Runs the pending bindings now, so the row shows the item before it is returned rather
        // than a frame later.
        holder.getBinding().executePendingBindings();
        return holder.itemView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on the Filter's worker thread, so the rule reads originalData off the
                    // UI thread. A null constraint becomes the empty string.
                    List<T> values = onFilterRule(constraint == null ? "" : constraint.toString(), originalData);
                    FilterResults results = new FilterResults();
                    results.values = values;
                    results.count = values.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread. data is swapped before notifying, so getCount and
                    // getItem already see the filtered list.
                    data = (List<T>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
