/*
 * Demo screen that hosts BottomSheetDemoVModel. Once the view model is attached, it binds a header
 * with a fixed title and a back item into the layout's included header. The launch intent carries
 * no extras.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.ActivityBottomSheetDemoBinding;
import com.evdatia.android.viewmodel.BottomSheetDemoVModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class BottomSheetDemoActivity extends ViewModelActivity<ActivityBottomSheetDemoBinding, BottomSheetDemoVModel> {

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    public static Intent intentFor(Context context) {
        return new Intent(context, BottomSheetDemoActivity.class);
    }


    @Override
    public BottomSheetDemoVModel createViewModel() {
        return new BottomSheetDemoVModel();
    }

    @Override
    public void onViewAttached(BottomSheetDemoVModel bottomSheetDemoVModel) {
        initHeader();
    }

    private void initHeader() {
        // Uses the builder's title shortcut and the stock BackItemViewModel, unlike the screens
        // that build a center item and a back action by hand.
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .title("BottomSheet Dialog Demo")
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(this))
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }
}
