package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.ViewDataBinding;

import io.galvafen.library.BR;

/**
 * Adapter that binds each item to its layout's data variable, with the adapter and the holder as
 * the adapter and vh variables.
 */
public class SimpleAdapter<T extends ViewHolder.LayoutId> extends ListAdapter<T, ViewDataBinding> {

    public SimpleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewBinding(ViewHolder.BaseViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.data, get(position));
        binding.setVariable(BR.adapter, this);
        binding.setVariable(BR.vh, holder);
        binding.executePendingBindings();
    }
}
