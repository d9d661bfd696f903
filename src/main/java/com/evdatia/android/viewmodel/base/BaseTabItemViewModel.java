/*
 * Supplies one shared tab-item layout with three LinearLayout slots and lets subclasses fill them:
 * when the view is attached, the binding's left, middle and right containers are handed, in that
 * order, to the three abstract create methods. A click listener and a clickable flag are kept here
 * for the layout to read through click() and isClickable().
 */
package com.evdatia.android.viewmodel.base;

import android.view.View;
import android.widget.LinearLayout;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeTabItemViewModelBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public abstract class BaseTabItemViewModel extends BaseViewModel<ViewInterface<IncludeTabItemViewModelBinding>> {

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    private View.OnClickListener onClickListener = null;

    /**
     * Starts true, and only setClickable changes it.
     */
    private boolean clickable = true;


    @Override
    public int getItemLayoutId() {
        return R.layout.include_tab_item_view_model;
    }

    @Override
    public void onViewAttached(View view) {
        // 创建左边子View
        createdLeftLayout(getView().getBinding().llyItemContainerLeft);
        // 创建中间子View
        createdMiddleLayout(getView().getBinding().llyItemContainerMiddle);
        // 创建右边子View
        createdRightLayout(getView().getBinding().llyItemContainerRight);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setClickable(boolean clickable){
        this.clickable = clickable;
    }

    public boolean isClickable(){
        return clickable;
    }

    /**
     * Both branches yield the stored listener, so the result is null until setOnClickListener has
     * been called.
     */
    public View.OnClickListener click(){
        if(onClickListener == null){
            return null;
        }
        return onClickListener;
    }

    /**
     * 初始化布局:左
     */
    protected abstract void createdLeftLayout(LinearLayout linearLayout);

    /**
     * 初始化布局：中
     */
    protected abstract void createdMiddleLayout(LinearLayout linearLayout);

    /**
     * 初始化布局：右
     */
    protected abstract void createdRightLayout(LinearLayout linearLayout);

}
