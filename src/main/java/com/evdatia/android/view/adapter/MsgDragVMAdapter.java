/*
 * Binds message view models to rows that use a swipe-reveal layout. ViewBinderHelper remembers
 * each row's open or closed state by message, so the state survives row recycling.
 */
package com.evdatia.android.view.adapter;

import android.content.Context;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.evdatia.android.databinding.ItemMessageBinding;
import com.evdatia.android.viewmodel.item.MsgItemVModel;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

public class MsgDragVMAdapter extends ViewModelAdapter<ItemMessageBinding> {

    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    public MsgDragVMAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ItemMessageBinding> holder, int position) {
        super.onBindViewBinding(holder, position);
        if(get(position) instanceof MsgItemVModel){
            // The message's toString is the state key, so two messages with equal strings share
            // one swipe state. Rows that are not MsgItemVModel get no state tracking.
            binderHelper.bind(holder.getBinding().viewDragLayout,((MsgItemVModel) get(position)).getMessage().toString());
        }
    }
}
