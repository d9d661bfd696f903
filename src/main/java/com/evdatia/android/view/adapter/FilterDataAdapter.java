/*
 * Filters FilterData items by title for a filterable list adapter. Item binding is left empty, so
 * the filter rule is the only behavior this class adds.
 */
package com.evdatia.android.view.adapter;

import android.content.Context;

import com.evdatia.android.databinding.ItemFilterDataBinding;
import com.evdatia.android.model.FilterData;

import io.galvafen.library.ui.adapter.BaseFilterAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class FilterDataAdapter extends BaseFilterAdapter<FilterData, ItemFilterDataBinding> {

    public FilterDataAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindDataToView(BaseViewHolder<ItemFilterDataBinding> holder, FilterData data) {
    }

    @Override
    public List<FilterData> onFilterRule(String filterStr, List<FilterData> originalData) {
        // Builds a new list, so the original data is never modified. Items with an empty title are
        // skipped. Matching is a case-sensitive substring test, so the filter "ab" keeps the title
        // "xaby" but not "AB".
        List<FilterData> list = new ArrayList<FilterData>();
        for (FilterData value : originalData) {
            if (Strings.isEmpty(value.getTitle().get())) {
                continue;
            }
            if (value.getTitle().get().contains(filterStr)) {
                list.add(value);
            }
        }
        return list;

    }
}
