/*
 * Backs an auto-complete text view screen. When the view attaches, it builds a FilterDataAdapter
 * from the context, tints the text view's cursor and fills the adapter with fixed sample entries.
 * The adapter lives in a field with a getter and a setter, so other code can read it or replace
 * it.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityCompleteTextviewBinding;
import com.evdatia.android.model.FilterData;
import com.evdatia.android.view.adapter.FilterDataAdapter;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Views;

public class AutoCompleteTvViewModel extends BaseViewModel<ActivityInterface<ActivityCompleteTextviewBinding>> {


    private FilterDataAdapter adapter;
    @Override
    public void onViewAttached(View view) {
        // Must run before addTestData, which adds straight into this field and would fail while it
        // is still null.
        adapter = createAdapter();
        Views.onChangeCursorColor(getView().getBinding().acTv,R.color.blue_dark);
        addTestData();

    }

    private void addTestData(){
        adapter.add(new FilterData("gglib1"));
        adapter.add(new FilterData("gglib2"));
        adapter.add(new FilterData("gglib3"));
        adapter.add(new FilterData("gglib4"));
        adapter.add(new FilterData("gglib5"));
        adapter.add(new FilterData("gglib5"));
        adapter.add(new FilterData("gglib7"));
        adapter.add(new FilterData("gglib8"));
        adapter.add(new FilterData("gglib9"));
        adapter.add(new FilterData("gglib10"));

    }
    @Override public int getItemLayoutId() {
        return R.layout.activity_complete_textview;
    }

    /**
     * Public so a subclass can supply a different adapter; onViewAttached calls it once per
     * attach.
     */
    public FilterDataAdapter createAdapter(){
        return new FilterDataAdapter(getContext());
    }
    public FilterDataAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FilterDataAdapter adapter) {
        this.adapter = adapter;
    }
}
