/*
 * Backs the shadow strip under a title bar, bound to the include_titlebar_shadow layout. Its only
 * state is an observable flag that the layout can bind to hide the shadow. The flag is set once
 * through the constructor or changed later through setIsGone.
 */
package com.evdatia.android.viewmodel.include;

import android.databinding.ObservableBoolean;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeTitlebarShadowBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;

/**
 * 头部 阴影图ViewModel
 */
public class TitlebarShadowVModel extends BaseViewModel<ActivityInterface<IncludeTitlebarShadowBinding>> {
    /**
     * 是否显示
     */
    private ObservableBoolean isGone = new ObservableBoolean(false);

    public TitlebarShadowVModel() {
    }

    /**
     * Passing true starts the view with the flag already set, before any binding reads it.
     */
    public TitlebarShadowVModel(boolean isGone) {
        this.isGone.set(isGone);
    }



    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_titlebar_shadow;
    }


    public ObservableBoolean getIsGone() {
        return isGone;
    }

    public void setIsGone(boolean isGone) {
        this.isGone.set(isGone);
        notifyChange();
    }
}
