/*
 * Shows the forgot-password screen, reusing RegisterViewModel in "reset-password" mode with the
 * register layout binding and a header titled for password recovery.
 */
package com.evdatia.android.view.activity.login;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.ActivityRegisterBinding;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.login.RegisterViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;

/**
 * 忘记密码
 */
public class PwdForgetActivity extends ViewModelActivity<ActivityRegisterBinding, RegisterViewModel> {
    public static Intent intentFor(Context context) {
        return new Intent(context, PwdForgetActivity.class);
    }

    @Override
    public RegisterViewModel createViewModel() {
        // "reset-password" is the same purpose string that RegisterActivity's switchTitle matches
        // for its reset title.
        return new RegisterViewModel("reset-password");
    }

    @Override
    public void onViewAttached(RegisterViewModel viewModel) {

        // The back item gets no custom action or padding, so this class does not hide the keyboard
        // on back.
        ViewModelHelper.bind(getBinding().includeHeader, new HeaderViewModel.Builder()
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(this))
                .title("忘记密码")
                .build());
    }
}
