/*
 * Runs the entry screen, which offers QQ, Weibo and WeChat login plus buttons for password login,
 * registration and browsing. onClick shows a loading dialog and starts the SDK login. Each SDK
 * reports back through onQqLoginSuccess, onSinaLoginSuccess, onWeChatLoginSuccess or
 * onLoginFailed. The success callbacks call the backend through userModule in requestQQ, requestWB
 * or postLoginWx, and all three end in onSuccessNext. There, a user without a phone is sent to
 * bind one, and any other user is stored and taken home. The activity is registered with
 * AppManager and EventHub in onCreate and removed in onDestroy.
 */
package com.evdatia.android.view.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityMainLoginBinding;
import com.evdatia.android.http.API;
import com.evdatia.android.http.HttpResponse;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.User;
import com.evdatia.android.model.UserQq;
import com.evdatia.android.model.UserWB;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.activity.LookAroundActivity;
import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.login.LoginEntryActivity;
import com.cyrimex.api.login.LoginManager;
import com.cyrimex.api.share.tencent.wechat.WechatEntryActivity;
import com.tencent.connect.UserInfo;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.exception.BeansException;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainLoginActivity extends LoginEntryActivity implements View.OnClickListener {
    /**
     * The log tag is the runtime simple class name, so a subclass would log under its own name.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());
    private ActivityMainLoginBinding binding;
    /**
     * The backend client for user endpoints, shared by the QQ, Weibo and WeChat flows.
     */
    private UserModule userModule = API.of(UserModule.class);
    /**
     * Set to true when WeChat login is launched and cleared by the next onResume, which also
     * dismisses the loading dialog opened for that launch.
     */
    private boolean isWxLogin = false;

    /*加载框取消时隐藏*/
    private DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Every showMaterLoading call in this class passes this listener, so cancelling any of
            // those dialogs also runs hideMaterLoading.
            LoadingHelper.hideMaterLoading();
        }
    };

    public static Intent intentFor(Context context) {
        return new Intent(context, MainLoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity registers with AppManager and EventHub before the base onCreate runs;
        // onDestroy undoes both after super.onDestroy().
        AppManager.addActivity(this);
        EventHub.register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInitView() {
        // Assigns binding, which initListener reads, so this hook must run before initListener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_login);
        Systems.setStatusTranslucent(this);
    }

    @Override
    protected void initView() {
        // Clears the stored user whenever this screen builds its view, so arriving here leaves no
        // one logged in.
        AppContext.getMe().clearUser();
    }

    @Override
    protected void initListener() {
        // All six clickable views send their clicks to onClick, which branches on the view id.
        binding.ivThirdQq.setOnClickListener(this);
        binding.ivThirdWb.setOnClickListener(this);
        binding.ivThirdWx.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.flyLook.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }


    @Override
    public void onQqLoginSuccess(JSONObject values) {
        logger.d("qq登录成功");
        // Each of openid, access_token and expires_in is required. If any is missing, getString
        // throws JSONException, a toast is shown and no QQ request is made.
        try {
            String openId = values.getString("openid");
            String token = values.getString("access_token");
            String expiresIn = values.getString("expires_in");
            requestQQ(openId, token, expiresIn);
        } catch (JSONException e) {
            ToastHelper.showMessageMiddle(this, new BeansException("openid提取失败").getMessage());
        }

    }

    @Override
    public void onWeChatLoginSuccess(String code) {
        logger.d("微信登录成功");
        postLoginWx(code);
        // The static WechatEntryActivity.code is overwritten only after postLoginWx has already
        // received the code.
        WechatEntryActivity.code = "";
    }

    @Override
    public void onSinaLoginSuccess(Bundle values) {
        logger.d("新浪登录成功");
        String token = values.getString("access_token");
        String userId = values.getString("uid");
        // Only the token is checked. When it is empty, no request is made, and userId may be null
        // when it is passed on.
        if (Strings.isNotEmpty(token)) {
            requestWB(token, userId);
        }

    }

    @Override
    public void onLoginFailed(String msg) {
        ToastHelper.showMessage(this, msg);
    }


    /*第三方登录成功*/
    private Action1<User> onSuccessNext(final String thirdName) {
        // This is the shared success step for all three providers, and thirdName is the provider
        // label.
        return new Action1<User>() {
            @Override
            public void call(User user) {
                // With no phone on the account, the api_token is stored and RegisterActivity opens
                // in binding mode carrying the user and provider. This activity stays open, so
                // returning shows it again. Otherwise the provider is saved, the user becomes
                // current, home opens and this screen finishes.
                if (Strings.isEmpty(user.getPhone())) {
                    Config.putString("api_token", user.getApiToken());
                    startActivity(RegisterActivity.intentFor(MainLoginActivity.this, user)
                            .putExtra("purpose", "binding").putExtra("third_login", thirdName));
                } else {
                    Config.putString("third_login", thirdName);
                    AppContext.getMe().setUser(user);
                    startActivity(HomeCardActivity.intentFor(MainLoginActivity.this));
                    finish();
                }

            }
        };
    }

    /*微博登陆*/
    private void requestWB(String token, String userId) {
        // This is a two-step request. loginWB returns the Weibo profile, and flatMap turns it into
        // a User and posts it to loginThird("weibo"). SimpleHttpResponseHandler comes after the
        // flatMap, so doOnNext receives the User unwrapped from the HttpResponse. The 300 ms delay
        // runs on the io scheduler.
        userModule.loginWB(token, userId)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Func1<UserWB, Observable<HttpResponse<User>>>() {
                    @Override
                    public Observable<HttpResponse<User>> call(UserWB value) {
                        User user = new User();
                        user.setAvatar(value.getAvatarLarge());
                        // "m" maps to male and "f" to female; any other value leaves the gender
                        // unset.
                        if (value.getGender().equals("m")) {
                            user.setGender("male");
                        } else if (value.getGender().equals("f")) {
                            user.setGender("female");
                        }
                        user.setNickname(value.getName());
                        // Concatenating with an empty string turns the id into a String, whatever
                        // type getId returns.
                        user.setOpenid(value.getId() + "");
                        return userModule.loginThird("weibo", user);
                    }
                }).subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<User>())
                .observeOn(AndroidSchedulers.mainThread()).
                        doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Systems.hideKeyboard(MainLoginActivity.this);
                                LoadingHelper.showMaterLoading(MainLoginActivity.this, "第三方登录接入成功,正在登录...", listener);
                            }
                        }).doOnNext(onSuccessNext("weibo")).
                        doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                LoadingHelper.hideMaterLoading();
                            }
                        })
                .subscribe();
    }

    /*qq登陆*/
    private void requestQQ(final String openId, final String token, String expiresIn) {

        // The openid and token must be set on the shared Tencent API object before getQQToken() is
        // read on the next lines, or UserInfo is built without them.
        GGOfficiialSDK.mTencentAPI.setOpenId(openId);
        GGOfficiialSDK.mTencentAPI.setAccessToken(token, expiresIn);

        UserInfo userInfo = new UserInfo(this, GGOfficiialSDK.mTencentAPI.getQQToken());
        userInfo.getUserInfo(new BaseUiListener(this, "get_simple_userinfo") {
            /*调用成功*/
            @Override
            public void doComplete(JSONObject values) {
                // The large avatar figureurlQq2 is preferred, with a fallback to figureurlQq1 when
                // it is null. "男" maps to male, and every other gender value, including an empty
                // one, maps to female.
                UserQq qqUser = Gsons.fromJson(values.toString(), UserQq.class);
                User user = new User();
                user.setOpenid(openId);
                user.setNickname(qqUser.getNickname());
                if (qqUser.getFigureurlQq2() != null) {
                    user.setAvatar(qqUser.getFigureurlQq2());
                } else {
                    user.setAvatar(qqUser.getFigureurlQq1());
                }
                if (qqUser.getGender().equals("男")) {
                    user.setGender("male");
                } else {
                    user.setGender("female");
                }
                postLoginThird("qq", user);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a WeChat launch sets the flag, so returning from QQ or Weibo login leaves their
        // dialogs to the request callbacks.
        if (isWxLogin) {
            LoadingHelper.hideMaterLoading();
            isWxLogin = false;
        }
    }

    /*第三方登陆*/
    private void postLoginThird(String id, User user) {
        // A single request: id serves both as the provider sent to loginThird and as the label
        // stored by onSuccessNext.
        userModule.loginThird(id, user)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<User>())
                .observeOn(AndroidSchedulers.mainThread()).
                        doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                LoadingHelper.showMaterLoading(MainLoginActivity.this, "第三方登录接入成功,正在登录...", listener);
                            }
                        }).doOnNext(onSuccessNext(id)).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                }).subscribe();
    }

    /*微信登陆*/
    private void postLoginWx(String id) {
        // The WeChat authorization code is sent straight to loginWX with no profile lookup first.
        // compose appears before subscribeOn, but subscribeOn still moves the request onto io.
        userModule.loginWX(id)
                .compose(new SimpleHttpResponseHandler<User>())
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                LoadingHelper.showMaterLoading(MainLoginActivity.this, "第三方微信登录接入成功,正在登录...", listener);
                            }
                        }).doOnNext(onSuccessNext("wx")).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                }).subscribe();
    }

    @Override
    public void onClick(View v) {
        // For each third-party button, a loading dialog opens before the SDK is called.
        // loginListener, weiboAuthListener and callback are not declared here, so they come from
        // LoginEntryActivity.
        switch (v.getId()) {
            case R.id.iv_third_qq:
                if (!checkThirdLogined("qq")) {
                    LoadingHelper.showMaterLoading(this, "调用QQ登录中，请稍候...", listener);
                    LoginManager.qqLogin(this, loginListener);
                }
                break;
            case R.id.iv_third_wb:
                if (!checkThirdLogined("weibo")) {
                    LoadingHelper.showMaterLoading(this, "调用微博登录中，请稍候...", listener);
                    LoginManager.sinaLogin(this, weiboAuthListener);
                }
                break;
            case R.id.iv_third_wx:   //wx
                if (!checkThirdLogined("wx")) {
                    LoadingHelper.showMaterLoading(this, "调用微信登录中，请稍候...", listener);
                    LoginManager.wechatLogin(this, callback);
                    // The flag is set after wechatLogin returns, which lets onResume dismiss the
                    // dialog opened on the line above.
                    isWxLogin = true;
                }
                break;
            case R.id.btn_login:
                startActivity(LoginActivity.intentFor(this));
                break;
            case R.id.btn_register:
                // The "register" purpose selects the registration title in
                // RegisterActivity.switchTitle.
                startActivity(RegisterActivity.intentFor(this).putExtra("purpose", "register"));
                break;
            case R.id.fly_look:
                startActivity(LookAroundActivity.intentFor(this));
                break;
        }
    }

    private boolean checkThirdLogined(String loginType) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.unregister(this);
        AppManager.removeActivity(this);
    }
}
