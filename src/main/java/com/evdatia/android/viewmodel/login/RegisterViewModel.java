/*
 * Drives one screen that serves three flows chosen by purpose: "register", "reset-password" and
 * "binding". The send-code button validates the phone, asks the server whether the number exists,
 * rejects numbers that do not suit the purpose, and otherwise requests an SMS code and starts a
 * 60-second countdown. The submit button validates phone, code and password, then dispatches by
 * purpose to the register, reset or bind request. Button state, countdown label and the coloured
 * agreement text are held here and pushed to the layout through notifyChange or an
 * ObservableField. The countdown timer is cancelled again in onDestroy.
 */
package com.evdatia.android.viewmodel.login;

import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.bean.ApiConstants;
import com.evdatia.android.databinding.ActivityRegisterBinding;
import com.evdatia.android.entity.Exist;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.HttpResponse;
import com.evdatia.android.http.HttpResponseCode;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.WebViewActivity;
import com.evdatia.android.view.dialog.UserPassDialog;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Regs;
import io.galvafen.utils.util.Strings;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterViewModel extends BaseViewModel<ActivityInterface<ActivityRegisterBinding>> {

    /**
     * Shared by every request this view model makes.
     */
    private UserModule userModule = API.of(UserModule.class);

    //同意服务条款
    public ObservableField<SpannableString> tvAccord = new ObservableField<>();
    //button状态
    private boolean isSendCode;
    /**
     * Label of the send-code button: set to its initial text on attach, rewritten every second by
     * the countdown, and set to the send_sms text when the countdown ends.
     */
    private String countdownStr;
    public int visibility;

    /**
     * At most one timer runs, because executeCountDown cancels the previous one before creating
     * another.
     */
    private CountDownTimer countDownTimer;

    //第三方登录类型
    private String loginType;
    //注册和找回密码区分标识
    private String purpose;
    /**
     * Read only by the binding flow, which calls setPhone on it; the one-argument constructor
     * leaves it null, so "binding" needs the three-argument constructor with a User.
     */
    private User user;

    public RegisterViewModel(String purpose) {
        // Empty login type and no User, which is enough for "register" and "reset-password".
        this(purpose, "", null);
    }

    /**
     * @param purpose      purpose： register：注册，reset-password：重新设置密码，binding：绑定手机号
     * @param loginType 第三方登录类型
     * @param user
     */
    public RegisterViewModel(String purpose, String loginType, User user) {
        this.loginType = loginType;
        this.purpose = purpose;
        this.user = user;
    }

    @Override
    public void onViewAttached(View view) {
        // The text formatted in here must leave the combined string at least seven characters
        // long, since setTvAccord starts its colour span at index 7.
        setTvAccord("饭鱼协议");
        setCountdownStr("发送验证码");//init
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_register;
    }

    //发送验证码
    public View.OnClickListener onSendClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only numbers that are non-empty and pass Regs.isMobile reach checkPhone;
                // anything else gets a snackbar and no request.
                String phone = getView().getBinding().etPhone.getText().toString().trim();
                if (Strings.isNotEmpty(phone) && Regs.isMobile(phone)) {
                    checkPhone(phone);
                } else {
                    UIHelper.snackBar(getRootView(),
                            getString(R.string.login_phone_error));
                }
            }
        };
    }

    //注册
    public View.OnClickListener onRegisterClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String phone = getView().getBinding().etPhone.getText().toString().trim();
                String code = getView().getBinding().etCode.getText().toString().trim();
                String pwd = getView().getBinding().etPwd.getText().toString().trim();
                register(phone, code, pwd);
            }
        };
    }

    //服务条款
    public View.OnClickListener onAccordClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(WebViewActivity.intentFor(getContext(),
                        "饭鱼APP用户协议",
                        API.WEB_BASE_URL + ApiConstants.USER_CONDITIONS_OF_USE
                ));
            }
        };
    }

    private void register(String phone, String code, String pwd) {
        // Fields are checked in order phone, code, password, then phone format, and only the first
        // failure is shown; a password shorter than six characters is rejected before the phone
        // format is looked at.
        if (Strings.isEmpty(phone)) {
            ToastHelper.showMessage(getContext(), R.string.login_phone_hint);
        } else if (Strings.isEmpty(code)) {
            ToastHelper.showMessage(getContext(), R.string.login_code_hint);
        } else if (Strings.isEmpty(pwd) || pwd.length() < 6) {
            ToastHelper.showMessage(getContext(), R.string.login_pwd_hint);
        } else {
            logger.d(phone);
            if (!Regs.isMobile(phone)) {
                ToastHelper.showMessage(getContext(), R.string.login_phone_error);
            } else {
                // A purpose outside the three known values passes validation but sends no request.
                if (Strings.isEquals(purpose, "register")) {
                    postRegister(phone, code, pwd);
                } else if (Strings.isEquals(purpose, "reset-password")) {
                    resetPwd(phone, code, pwd);
                } else if (Strings.isEquals(purpose, "binding")) {
                    bindPhone(phone, code, pwd);
                }
            }
        }
    }

    /**
     * 发送短信
     *
     * @param phone
     */
    private void sendSms(String phone) {
        userModule.sendSms(phone, purpose)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<>().setShowHint(false).onActionErrorWithCode(sendSmsError()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        setSendCode(true);
                        executeCountDown();
                        UIHelper.snackBar(getRootView(), getString(R.string.send_sms_succes));
                    }
                })
                .doOnSubscribe(showMaterLoading())
                .doOnCompleted(hideMaterLoading())
                .subscribe();
    }

    /**
     * 提醒错误信息
     *
     * @return
     */
    private Action2<Integer, Throwable> sendSmsError() {
        return new Action2<Integer, Throwable>() {
            @Override
            public void call(Integer errorCode, Throwable throwable) {
                hintErrorText(errorCode, throwable);
            }
        };
    }

    private void hintErrorText(Integer errorCode, Throwable throwable) {
        logger.e("hintErrorText:" + errorCode);
        // SMS_CODE_SEND_ERROR gets its own snackbar; every other code is passed with its throwable
        // to SimpleHttpResponseHandler.onHintError.
        if (errorCode == HttpResponseCode.SMS_CODE_SEND_ERROR) {
            UIHelper.snackBar(getRootView(),
                    getString(R.string.send_sms_error));
        } else {
            SimpleHttpResponseHandler.onHintError(throwable);
        }
    }

    /**
     * 检查手机号是否存在
     *
     * @param phone
     */
    private void checkPhone(final String phone) {
        //校验手机号，并发送验证码
        logger.e("purpose:" + purpose);
        // The first handler unwraps the existence check to an Exist, the delay waits 300 ms on io,
        // flatMap either ends the chain with an error or switches to the SMS request, and the
        // second handler unwraps that response and sends error codes to sendSmsError. subscribeOn
        // still moves the original subscription to io even though it comes after these operators.
        userModule.checkPhone(phone)
                .compose(new SimpleHttpResponseHandler<Exist>())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                //是否已注册
                .flatMap(isPhoneRegister(phone))
                .compose(new SimpleHttpResponseHandler<>().setShowHint(false).onActionErrorWithCode(sendSmsError()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The sent flag stays set until the timer's onFinish clears it 60 seconds
                        // later.
                        setSendCode(true);
                        executeCountDown();
                        UIHelper.snackBar(getRootView(), getString(R.string.send_sms_succes));
                    }
                })
                .doOnSubscribe(showMaterLoading())
                .doOnCompleted(hideMaterLoading())
                .subscribe();

    }

    private Func1<Exist, Observable<HttpResponse<Object>>> isPhoneRegister(final String phone) {
        return new Func1<Exist, Observable<HttpResponse<Object>>>() {
            @Override
            public Observable<HttpResponse<Object>> call(Exist exist) {
                // Worked cases: exists "1" with "register" fails with phone_exist, "1" with
                // "binding" fails with phone_bind_exist, "0" with "reset-password" fails with
                // phone_no_exist. Every other pair, such as "0" with "register" or "1" with
                // "reset-password", falls through and requests the SMS for this purpose. Each
                // failure carries only its message string and no SMS is sent.
                if (Strings.isEquals(exist.getExists(), "1") && Strings.isEquals(purpose,
                        "register")) {
                    return Observable.error(new NullPointerException(getString(R.string.phone_exist)));
                } else if (Strings.isEquals(exist.getExists(), "1") && Strings.isEquals(purpose,
                        "binding")) {
                    return Observable.error(new NullPointerException(getString(R.string.phone_bind_exist)));
                } else if (Strings.isEquals(exist.getExists(), "0") && Strings.isEquals(purpose,
                        "reset-password")) {
                    return Observable.error(new NullPointerException(getString(R.string.phone_no_exist)));
                }
                return userModule.sendSms(phone, purpose).subscribeOn(Schedulers.io());
            }
        };
    }

    private void postRegister(final String phone, String code, final String pwd) {
        // Same success path as the login screen: the credentials are saved for the saved-accounts
        // dialog and the returned User goes to onLoginSuccess. There is no 300 ms delay here.
        userModule.register(phone, code, pwd)
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        UserPassDialog.saveUserPass(phone, pwd);
                        AppContext.getMe().onLoginSuccess(getView().getActivity(), user);
                    }
                })
                .doOnCompleted(hideMaterLoading())
                .doOnSubscribe(showMaterLoading())
                .subscribe();
    }

    /**
     * 修改密码
     * @param phone
     * @param code
     * @param pwd
     */
    private void resetPwd(String phone, String code, String pwd) {
        // On success shows a confirmation and finishes the activity, returning to the previous
        // screen.
        userModule.resPwd(phone, code, pwd)
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<>())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        UIHelper.snackBar(getRootView(),
                                getString(R.string.re_password_succes));
                        getView().getActivity().finish();
                    }
                })
                .doOnSubscribe(showMaterLoading())
                .doOnCompleted(hideMaterLoading())
                .subscribe();
    }

    /**
     * hide loading
     * @return
     */
    private Action0 hideMaterLoading() {
        // Each call returns a new action; every request here uses this pair to show the loading
        // indicator on subscribe and hide it on completion.
        return new Action0() {
            @Override
            public void call() {
                LoadingHelper.hideMaterLoading();
            }
        };
    }

    /**
     * show loading
     * @return
     */
    private Action0 showMaterLoading() {
        return new Action0() {
            @Override
            public void call() {
                LoadingHelper.showMaterLoading(getContext(), getString(R.string.loading));
            }
        };
    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     * @param pwd
     */
    private void bindPhone(final String phone, String code, String pwd) {
        // delay re-emits on the io scheduler, so the second observeOn is what brings doOnNext back
        // to the main thread for the snackbar and activity calls.
        userModule.bindPhone(phone, code, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new SimpleHttpResponseHandler<>())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        user.setPhone(phone);
                        UIHelper.snackBar(getRootView(),
                                getString(R.string.bind_phone_succes));
                        // A logged-in user only gets the stored User updated, the screen closed
                        // and an UpdateUserEvent posted. Otherwise the login type is stored under
                        // "third_login" and the login-success path runs with the updated User.
                        if (AppContext.isLogin()) {
                            AppContext.getMe().setUser(user);
                            getView().getActivity().finish();
                            EventHub.post(new UpdateUserEvent(phone, 5));
                        } else {
                            Config.putString("third_login", loginType);
                            AppContext.getMe().onLoginSuccess(getView().getActivity(), user);
                        }
                    }
                })
                .doOnSubscribe(showMaterLoading())
                .doOnCompleted(hideMaterLoading())
                .subscribe();
    }

    private void executeCountDown() {
        // Without this, a second successful send would leave two timers writing the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms remaining shows as 59.
                setCountdownStr(formatString(R.string.re_send, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setSendCode(false);
                setCountdownStr(getString(R.string.send_sms));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks from updating state after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setTvAccord(String strAccord) {
        String str = formatString(R.string.register_protocol, strAccord);
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.pink_e6));
        // Colours from index 7 to the end and leaves the first seven characters plain; a formatted
        // string shorter than seven characters would put the span start past its end, which
        // setSpan rejects.
        spanString.setSpan(span, 7, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tvAccord.set(spanString);
    }

    public boolean isSendCode() {
        return isSendCode;
    }

    public void setSendCode(boolean sendCode) {
        isSendCode = sendCode;
        // isSendCode and countdownStr are plain fields, so notifyChange is what pushes their new
        // values to the layout.
        notifyChange();
    }

    public String getCountdownStr() {
        return countdownStr;
    }

    public void setCountdownStr(String countdownStr) {
        this.countdownStr = countdownStr;
        notifyChange();
    }

    public int getVisibility() {
        // Hidden only for "reset-password" and shown for every other purpose; the value comes from
        // purpose alone, not from the visibility field that setVisibility writes.
        return Strings.isEquals(purpose, "reset-password") ? View.GONE : View.VISIBLE;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        notifyChange();
    }
}
