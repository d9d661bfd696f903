/*
 * Launch screen. It builds a SplashViewModel with no arguments and returns false from
 * isSetStatusDrawable, so no status bar background is requested. onViewAttached adds nothing.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.ActivitySplashBinding;
import com.evdatia.android.viewmodel.SplashViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * 启动页
 */
public class SplashActivity extends ViewModelActivity<ActivitySplashBinding, SplashViewModel> {

    public static Intent intentFor(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public void beforeInitView() {
        // This only defers to the base class, so no extra setup happens before the view is built.
        super.beforeInitView();
    }

    /**
     * 是否设置状态栏背景
     */
    @Override
    public boolean isSetStatusDrawable() {
        return false;
    }

    @Override
    public SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

    @Override
    public void onViewAttached(SplashViewModel viewModel) {

    }

}
