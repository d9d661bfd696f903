/*
 * Observable tab item that holds an icon resource id and a title and renders with the
 * item_tab_icon layout through the LayoutId contract.
 */
package com.evdatia.android.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.evdatia.android.R;

import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

public class ItemIcon extends BaseObservable implements LayoutId {

    private ObservableInt icon;
    private ObservableField<String> title;

    public ItemIcon(int icon, String title) {
        this.icon = new ObservableInt(icon);
        this.title = new ObservableField<>(title);
    }

    public ObservableInt getIcon() {
        return icon;
    }

    /**
     * Swaps in a new observable without calling notifyChange, so a binding already attached to the
     * old instance is not told of the change.
     */
    public void setIcon(ObservableInt icon) {
        this.icon = icon;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public void setTitle(ObservableField<String> title) {
        this.title = title;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab_icon;
    }
}
