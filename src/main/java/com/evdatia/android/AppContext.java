package com.evdatia.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.cyrimex.api.GGOfficiialSDK;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.event.UpdateLockStatusEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.StarChannel;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.activity.MessageActivity;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxFilter;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.gson.Gsons;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * The application: start-up of the libraries (Config, the share and sign-in SDKs, push) and the signed-in user, kept across restarts as JSON
 * under Config "config_user_data".
 */
public class AppContext extends Application {

    private static final String CONFIG_USER_DATA = "config_user_data";

    private static AppContext instance;

    private User user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Config.init(this);
        GGOfficiialSDK.init(this,
                getString(R.string.sdk_weibo_app_key),
                getString(R.string.sdk_weibo_redirect_url),
                getString(R.string.sdk_weibo_scope),
                getString(R.string.sdk_qq_app_id),
                getString(R.string.sdk_wx_app_id),
                getString(R.string.sdk_alipay_app_id));
        AVOSCloud.initialize(this, getString(R.string.sdk_leancloud_app_id), getString(R.string.sdk_leancloud_app_key));
    }

    public static AppContext me() {
        return instance;
    }

    public static AppContext getMe() {
        return instance;
    }

    /**
     * Signed in: a user with an api token is kept.
     */
    public static boolean isLogin() {
        User user = getMe().getLoginUser();
        return user != null && Strings.isNotEmpty(user.getApiToken());
    }

    /**
     * The signed-in user, read from Config on first use; null when nobody is signed in. (No
     * getUser(): Context already has a getUser() returning UserHandle.)
     */
    public User getLoginUser() {
        if (user == null) {
            String json = Config.getString(CONFIG_USER_DATA);
            if (!Strings.isEmpty(json)) {
                user = Gsons.fromJson(json, User.class);
            }
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        Config.putString(CONFIG_USER_DATA, Gsons.toJson(user));
    }

    /**
     * Signs out: forgets the user, the binding token and the third-party login name.
     */
    public void clearUser() {
        this.user = null;
        Config.putString(CONFIG_USER_DATA, null);
        Config.putString("api_token", null);
        Config.putString("third_login", null);
    }

    /**
     * Keeps the user (its own token replaces the binding token) and opens home in a new task.
     */
    public void onLoginSuccess(Activity activity, User user) {
        setUser(user);
        Config.putString("api_token", null);
        Intent intent = HomeCardActivity.intentFor(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Signs out and opens the login entry in a new task.
     */
    public void exitToLoginPage(Activity activity) {
        clearUser();
        Intent intent = MainLoginActivity.intentFor(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Subscribes this device's push installation to the channels of the stars the user follows,
     * or unsubscribes them when push is off ("is_push"), then runs onCompleted.
     */
    public void bindPushToUser(Action0 onCompleted) {
        API.of(UserModule.class).getStarChannels()
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<StarChannel>())
                .compose(RxFilter.<StarChannel>filterNotNull())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<StarChannel>() {
                    @Override
                    public void call(StarChannel starChannel) {
                        boolean isPush = Config.getBoolean("is_push", true);
                        for (String channel : starChannel.getChannels()) {
                            if (isPush) {
                                PushService.subscribe(AppContext.this, channel, MessageActivity.class);
                            } else {
                                PushService.unsubscribe(AppContext.this, channel);
                            }
                        }
                        AVInstallation.getCurrentInstallation().saveInBackground();
                    }
                })
                .doOnCompleted(onCompleted)
                .subscribe(Actions.empty(), RxActions.<Throwable>printThrowable());
    }

    /**
     * The server took points for opening the item: the kept balance drops by them, and the list
     * of that type shows the item unlocked.
     */
    public void bonusPoint(String id, int points, ListType type) {
        User user = getLoginUser();
        if (points > 0 && user != null && Strings.isNotEmpty(user.getPoints())) {
            user.setPoints(String.valueOf(Integer.valueOf(user.getPoints()) - points));
            setUser(user);
            user.notifyChange();
        }
        EventHub.post(new UpdateLockStatusEvent(type, id));
    }
}
