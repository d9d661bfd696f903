/*
 * Shows the password login screen. The view model comes from createViewModel, and once the view is
 * attached, onViewAttached binds a header with a back item and a title. The header's back item and
 * the system back key both end in onBackPressed, which hides the soft keyboard before the activity
 * closes.
 */
package com.evdatia.android.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityLoginBinding;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.login.LoginViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.Systems;

import rx.functions.Action1;

/**
 * 登录
 */
public class LoginActivity extends ViewModelActivity<ActivityLoginBinding, LoginViewModel> {

    public static Intent intentFor(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public LoginViewModel createViewModel() {
        return new LoginViewModel();
    }

    @Override
    public void onViewAttached(LoginViewModel viewModel) {
        // The back item's action calls back(), so tapping it runs the same keyboard-hiding
        // onBackPressed path as the hardware back key.
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(this).padding(R.dimen.dp_13).action(back()))
                .title("登录")
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }

    private Action1<View> back() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                LoginActivity.this.onBackPressed();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before super.onBackPressed() while this activity's context is
        // still active.
        Systems.hideKeyboard(getContext());
        super.onBackPressed();
    }
}
