/*
 * Hosts AdsViewModel under a translucent status bar: onViewAttached makes the bar translucent and
 * isSetStatusDrawable returns false. An activity result that comes back with FROM_YOUZAN_BROWSER
 * as its request code is handed to the view model.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.ActivityAdvertisementsBinding;
import com.evdatia.android.viewmodel.AdsViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.utils.util.Systems;

public class AdsActivity extends ViewModelActivity<ActivityAdvertisementsBinding, AdsViewModel> {

    /**
     * Only results with exactly this request code (111) reach actionActivity. resultCode is only
     * logged, and data is unused.
     */
    public static final int FROM_YOUZAN_BROWSER = 111;


    public static Intent intentFor(Context context) {
        return new Intent(context, AdsActivity.class);
    }


    @Override
    public AdsViewModel createViewModel() {
        return new AdsViewModel();
    }

    @Override
    public void onViewAttached(AdsViewModel viewModel) {
        Systems.setStatusTranslucent(this);

    }


    @Override
    //处理有赞自定义浏览器的回调
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.e("requestCode:" + requestCode + "resultCode:" + resultCode);
        if (requestCode == FROM_YOUZAN_BROWSER) {
            // Runs for any result code, including a cancelled one.
            getViewModel().actionActivity();
        }

    }

    @Override
    public boolean isSetStatusDrawable() {
        return false;
    }
}
