/*
 * Shows a screen whose only activity-side work is its header. intentFor builds a launch intent
 * with no extras, and createViewModel supplies a fresh AboutViewModel. Once the view model is
 * attached, the header is assembled and bound into the layout's included header.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityAboutBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.viewmodel.AboutViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;

public class AboutActivity extends ViewModelActivity<ActivityAboutBinding, AboutViewModel> {

    public static Intent intentFor(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public AboutViewModel createViewModel() {
        return new AboutViewModel();
    }

    @Override
    public void onViewAttached(AboutViewModel aboutViewModel) {
        /********添加头部view*********/
        initHeader();
    }

    /**
     * Builds a centered title and a left icon whose click runs the action returned by
     * FanyuUtil.back. Both items share the same padding, and the bar uses the gradient background.
     */
    private void initHeader() {
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemCenter(new HeaderItemViewModel()
                        .text("关于")
                        .textColor(R.color.white)
                        .fontSize(R.dimen.font_17)
                        .padding(R.dimen.dp_13)
                )
                .appendItemLeft(new HeaderItemViewModel()
                        .drawableRes(R.drawable.ic_commoe_back)
                        .action(FanyuUtil.back(AboutActivity.this))
                        .padding(R.dimen.dp_13)
                )
                                .background(R.drawable.shape_gradient)
                .build();
        // Binds into includeHeader, so the layout must contain that include for getBinding() to
        // expose it.
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);

    }
}
