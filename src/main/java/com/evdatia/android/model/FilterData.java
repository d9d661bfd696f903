/*
 * Wraps one title in an ObservableField so a bound layout updates when the title is set again. It
 * also names its own row layout through getItemLayoutId for the adapter library.
 */
package com.evdatia.android.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.evdatia.android.R;

import io.galvafen.library.ui.adapter.v7.ViewHolder;

/**
 * One suggestion row of the auto-complete demo.
 */
public class FilterData extends BaseObservable implements ViewHolder.LayoutId {

    private ObservableField<String> title = new ObservableField<>();

    public FilterData(String title) {
        this.title.set(title);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_filter_data;
    }

    @Override
    public String toString() {
        // Prints the held text rather than the field wrapper.
        return "FilterData{" +
                "title=" + title.get() +
                '}';
    }
}
