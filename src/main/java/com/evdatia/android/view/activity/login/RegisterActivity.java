/*
 * One screen serves registration, password reset and phone binding, chosen by the "purpose" extra.
 * createViewModel reads the "purpose", "third_login" and "data_key" extras into fields and the
 * view model. onViewAttached then uses purpose to pick the header title, so createViewModel must
 * run first. Both back paths hide the keyboard and clear the stored api_token.
 */
package com.evdatia.android.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityRegisterBinding;
import com.evdatia.android.model.User;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.login.RegisterViewModel;

import io.galvafen.library.Config;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.Systems;

import rx.functions.Action1;

/**
 * 注册-重置密码-绑定手机
 */
public class RegisterActivity extends ViewModelActivity<ActivityRegisterBinding, RegisterViewModel> {
    private String purpose;
    private String loginType;

    public static Intent intentFor(Context context) {
        // Delegates with a null user, so the "data_key" extra is present but null.
        return intentFor(context, null);
    }

    public static Intent intentFor(Context context, User user) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // Stored under "data_key", the same key createViewModel reads with getParcelableExtra.
        intent.putExtra("data_key", user);
        return intent;
    }

    @Override
    public RegisterViewModel createViewModel() {
        // These values are kept in fields because switchTitle reads purpose later, when the header
        // is built.
        purpose = getIntent().getStringExtra("purpose");
        loginType = getIntent().getStringExtra("third_login");
        User user = getIntent().getParcelableExtra("data_key");
        return new RegisterViewModel(purpose, loginType, user);
    }

    @Override
    public void onViewAttached(RegisterViewModel viewModel) {

        ViewModelHelper.bind(getBinding().includeHeader, new HeaderViewModel.Builder()
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(this).padding(R.dimen.dp_13).action(back()))
                .title(switchTitle())
                .build());
    }


    /**
     * 根据类型切换标题
     */
    private String switchTitle() {
        String title = "";
        // Any purpose other than the three listed cases leaves the title as the initial empty
        // string.
        switch (purpose) {
            case "register":
                title = "手机注册";
                break;
            case "reset-password":
                title = "重置密码";
                break;
            case "binding":
                title = "绑定手机";
                break;
        }
        return title;
    }

    private Action1<View> back() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                // The header back item routes through onBackPressed, so tapping it also hides the
                // keyboard and clears the token.
                RegisterActivity.this.onBackPressed();
            }
        };
    }

    @Override
    public void onBackPressed() {
        Systems.hideKeyboard(getContext());
        // Either back clears the api_token stored by MainLoginActivity for binding.
        Config.putString("api_token", null);
        super.onBackPressed();
    }
}
