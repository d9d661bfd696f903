/*
 * Lists market apps, each row showing a MarketBean's icon and label. Tapping a row opens this
 * app's details page in the market app that row names.
 */
package com.evdatia.android.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemMarketBinding;
import com.evdatia.android.entity.MarketBean;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.adapter.v7.ListAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class MarketAppAdapter extends ListAdapter<MarketBean,ViewDataBinding> {
    public MarketAppAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ViewDataBinding> viewHolder, int position) {
        ItemMarketBinding marketBinding = (ItemMarketBinding) viewHolder.getBinding();
        // Reads the item at the holder's current adapter position. The listener below captures
        // this bean, so a click acts on the item that was bound at bind time.
        MarketBean marketBean = get(viewHolder.getAdapterPosition());
        marketBinding.llyContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The URI always points to this app's own package id. setPackage limits the intent
                // to the row's market app, so each row opens the same details page in a different
                // store.
                intent.setData(Uri.parse("market://details?id=com.evdatia.android"));
                intent.setPackage(marketBean.getmPackageName());
               getContext().startActivity(intent);
            }
        });
        marketBinding.ivIcon.setImageDrawable(marketBean.getmIcon());
        marketBinding.tvLabel.setText(marketBean.getmLabel());
    }

    @Override
    protected int getItemLayoutId(int index) {
        return R.layout.item_market;
    }
}
