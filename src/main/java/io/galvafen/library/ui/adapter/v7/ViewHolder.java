package io.galvafen.library.ui.adapter.v7;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder types shared by the adapters.
 */
public final class ViewHolder {

    private ViewHolder() {
    }

    /**
     * A holder around a binding; its item view is the binding's root.
     */
    public static class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private final B binding;

        public BaseViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public B getBinding() {
            return binding;
        }
    }

    /**
     * An item that names the layout it is shown with.
     */
    public interface LayoutId {

        int getItemLayoutId();
    }
}
