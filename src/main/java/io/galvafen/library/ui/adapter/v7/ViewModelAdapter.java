package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.ViewDataBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewModelView;

/**
 * Adapter whose rows are view models, each shown with its own layout. A row model is attached on
 * bind and detached when its holder is recycled or rebound.
 */
public class ViewModelAdapter<B extends ViewDataBinding> extends ListAdapter<BaseViewModel, B> {

    public ViewModelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int index) {
        return get(index).getItemLayoutId();
    }

    @Override
    public void onBindViewBinding(ViewHolder.BaseViewHolder<B> holder, int position) {
        ViewModelHelper.attach(holder.getBinding(), get(position), new ViewModelView<>(holder.getBinding(), null, holder));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onViewRecycled(ViewHolder.BaseViewHolder<B> holder) {
        super.onViewRecycled(holder);
        ViewModelHelper.unbind(holder.getBinding());
    }
}
