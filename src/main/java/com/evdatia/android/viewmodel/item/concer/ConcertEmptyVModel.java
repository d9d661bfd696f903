/*
 * Empty state row for concert lists. It holds a string resource for the hint text and an optional
 * dimension resource for the top margin, both read by include_concert_empty.
 */
package com.evdatia.android.viewmodel.item.concer;

import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeConcertEmptyBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

public class ConcertEmptyVModel extends BaseViewModel<AdapterInterface<IncludeConcertEmptyBinding>> {
    @StringRes
    private int hint = R.string.empty_conecrt;
    @DimenRes
    private int marginTop = -1;

    public ConcertEmptyVModel() {
    }

    public ConcertEmptyVModel(int hint) {
        this.hint = hint;
    }

    @Override
    public void onViewAttached(View view) {

    }

    @DimenRes
    public int getMarginTop() {
        return marginTop;
    }

    public ConcertEmptyVModel setMarginTop(@DimenRes int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public int getHint() {
        return hint;
    }

    public ConcertEmptyVModel setHint(@StringRes int hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_concert_empty;
    }


}
