/*
 * Validates the phone number and password typed on the login screen and sends the login request
 * off the main thread. On success it saves the credentials in the saved-accounts dialog's list and
 * hands the returned User to AppContext.onLoginSuccess. When the screen attaches and saved
 * accounts exist, that dialog is shown with this view model as its callback, so picking an account
 * fills both fields through setUserPass. The other click handlers open the registration and
 * password-recovery screens.
 */
package com.evdatia.android.viewmodel.login;

import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityLoginBinding;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.login.PwdForgetActivity;
import com.evdatia.android.view.activity.login.RegisterActivity;
import com.evdatia.android.view.dialog.UserPassDialog;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Regs;
import io.galvafen.utils.util.Strings;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel<ActivityInterface<ActivityLoginBinding>>
        implements UserPassDialog.UserPassCallback {

    /**
     * Obtained from API.of once per view model; postLogin sends its request through it.
     */
    private UserModule userModule = API.of(UserModule.class);

    @Override
    public void onViewAttached(View view) {
        // Offers the saved accounts; picking one fills the fields (setUserPass).
        if (!UserPassDialog.getUserPassMap().isEmpty()) {
            new UserPassDialog(getContext(), this).show();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 登录相关操作
     *
     * @param phone
     * @param pwd
     */
    private void login(String phone, String pwd) {
        // Checks run in a fixed order and only the first failure is shown: a blank phone with a
        // five-character password reports only the phone hint, and a five-character password is
        // reported before the phone format is checked.
        if (Strings.isEmpty(phone)) {
            ToastHelper.showMessage(getContext(), R.string.login_phone_hint);
        } else if (Strings.isEmpty(pwd) || pwd.length() < 6) {
            ToastHelper.showMessage(getContext(), R.string.login_pwd_hint);
        } else if (!Regs.isMobile(phone)) {
            ToastHelper.showMessage(getContext(), R.string.login_phone_error);
        } else {
            postLogin(phone, pwd);
        }
    }

    private void postLogin(final String phone, final String pwd) {
        // The request subscribes on the io scheduler, waits 300 ms, is unwrapped by
        // SimpleHttpResponseHandler and is delivered on the main thread, so doOnNext can touch
        // views and start activities.
        userModule.login(phone, pwd)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<User>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the thread that calls subscribe, which is the click thread,
                        // because doOnSubscribe fires at subscription time whatever observeOn sits
                        // above it.
                        LoadingHelper.showMaterLoading(getContext(), "登录中");
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                })
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Credentials are saved only after the server returns a User, so failed
                        // logins never enter the saved-accounts list checked in onViewAttached.
                        UserPassDialog.saveUserPass(phone, pwd);
                        AppContext.getMe().onLoginSuccess(getView().getActivity(), user);
                    }
                })
                .subscribe();
    }

    public View.OnClickListener onLoginClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both values are trimmed first, so surrounding spaces neither count toward the
                // six-character minimum nor reach the server.
                login(getView().getBinding().etPhone.getText().toString().trim(),
                      getView().getBinding().etPwd.getText().toString().trim());
            }
        };
    }

    public View.OnClickListener onRegisterClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "register" extra is the same purpose value RegisterViewModel compares
                // against to choose postRegister.
                getContext().startActivity(
                        RegisterActivity.intentFor(getContext()).putExtra("purpose", "register")
                );
            }
        };
    }

    public View.OnClickListener onPwdForgetClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(PwdForgetActivity.intentFor(getContext()));
            }
        };
    }

    @Override
    public void setUserPass(String usr, String pwd) {
        // Only fills the fields; the user still has to tap login, which runs the validation in
        // login again.
        getView().getBinding().etPhone.setText(usr);
        getView().getBinding().etPwd.setText(pwd);
    }
}
