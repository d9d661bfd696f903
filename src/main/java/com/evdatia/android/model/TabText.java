/*
 * Text-only tab item. The constructor wraps the given title in an observable field, and
 * getItemLayoutId selects the item_tab layout for the adapter.
 */
package com.evdatia.android.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.evdatia.android.R;

import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

public class TabText extends BaseObservable implements LayoutId {

    private ObservableField<String> title;

    public TabText(String title) {
        this.title = new ObservableField<>();
        this.title.set(title);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab;
    }
}
