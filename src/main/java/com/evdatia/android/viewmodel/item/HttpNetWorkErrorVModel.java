/*
 * Supplies a row shown when a list is empty or a request fails, bound to include_http_error_empy.
 * It holds a string resource for the hint text and a dimension resource for the top margin. The
 * hint defaults to empty_http_error, and marginTop stays -1 until setMarginTop is called.
 */
package com.evdatia.android.viewmodel.item;

import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHttpErrorEmpyBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

/**
 * 列表空或请求错误 ViewModel
 */
public class HttpNetWorkErrorVModel extends BaseViewModel<AdapterInterface<IncludeHttpErrorEmpyBinding>> {

    /**
     * 初始化需要显示的文字
     */
    private int hint = R.string.empty_http_error;
    @DimenRes
    private int marginTop = -1;

    public HttpNetWorkErrorVModel() {

    }

    public HttpNetWorkErrorVModel(int hint) {
        this.hint = hint;

    }

    @Override
    public void onViewAttached(View view) {

    }

    public int getMarginTop() {
        return marginTop;
    }

    /**
     * Returns this, so it can be chained after the constructor when the row is added to a list.
     */
    public HttpNetWorkErrorVModel setMarginTop(@DimenRes int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public int getHint() {
        return hint;
    }

    public void setHint(@StringRes int hint) {
        this.hint = hint;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_http_error_empy;
    }
}
