/*
 * Settings screen. The view model is built from the stored is_push flag, read through Config, and
 * the header shows a centred title and a back icon whose action comes from FanyuUtil.back.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivitySettingBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.viewmodel.SettingViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.Config;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

/**
 * 更多设置
 */
public class SettingActivity extends ViewModelActivity<ActivitySettingBinding, SettingViewModel> {

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    public static Intent intentFor(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public SettingViewModel createViewModel() {
        // When is_push has never been stored, the default of true treats push as on.
        return new SettingViewModel(Config.getBoolean("is_push", true));
    }

    @Override
    public void onViewAttached(SettingViewModel viewModel) {
        initHeader();
    }



    /**
     * 初始化头部
     */
    private void initHeader() {
        // The back item is assembled by hand from the back icon and FanyuUtil.back(this), instead
        // of a BackItemViewModel.
        HeaderViewModel headerViewModel = new HeaderViewModel
                .Builder()
                .appendItemCenter(new HeaderItemViewModel()
                        .text("设置")
                        .textColor(R.color.white)
                        .fontSize(R.dimen.font_17)
                        .padding(R.dimen.dp_13))
                .appendItemLeft(new HeaderItemViewModel().drawableRes(R.drawable.ic_commoe_back).action(FanyuUtil.back(this)).padding(R.dimen.dp_13))
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }
}
