package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.ActivityGuideBinding;
import com.evdatia.android.viewmodel.GuideViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.utils.util.Systems;

/**
 * description:guide pager
 * use setStatusTranslucent
 * <p>
 * useMethod:intent for
 * <p>
 * method list:
 * <p>
 * beforeInitView: has setStatusTranslucent
 * isSetStatusDrawable: return false
 * createViewModel: return GuideViewModel
 * onViewAttached: no init method
 */
public class GuideActivity extends ViewModelActivity<ActivityGuideBinding, GuideViewModel> {

    public static Intent intentFor(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @Override
    public void beforeInitView() {
        // The base setup runs first, then the status bar is made translucent.
        super.beforeInitView();
        Systems.setStatusTranslucent(this);
    }

    @Override
    public boolean isSetStatusDrawable() {
        // Returns false because the status bar is translucent here, so no status drawable is set.
        return false;
    }

    @Override
    public GuideViewModel createViewModel() {
        return new GuideViewModel();
    }

    /**
     * Nothing to set up beyond the view model.
     */
    @Override
    public void onViewAttached(GuideViewModel viewModel) {

    }

}
