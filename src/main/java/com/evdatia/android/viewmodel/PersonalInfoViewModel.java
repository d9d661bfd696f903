/*
 * Backs the personal-info editing screen for the User handed to the constructor. Taps open one of
 * two SelectDialogs (header or gender mode, built in onViewAttached), start an edit activity, or
 * open a birthday picker. Gender and birthday edits go to the server as one-key maps through
 * updateUserInfo and are applied to the local user once the server answers. An avatar change goes
 * photo file → upload token → upload → complete() → editHead, which saves the resulting URL and
 * posts an UpdateUserEvent. A loading indicator is shown when each request starts and hidden when
 * it completes or the upload fails.
 */
package com.evdatia.android.viewmodel;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPersonalInfoBinding;
import com.evdatia.android.entity.QiniuToken;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.util.QiNiuUtil;
import com.evdatia.android.util.UUIDUtil;
import com.evdatia.android.view.activity.EditNameActivity;
import com.evdatia.android.view.activity.EditSignatureActivity;
import com.evdatia.android.view.activity.login.RegisterActivity;
import com.evdatia.android.view.dialog.SelectDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Photos;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalInfoViewModel extends BaseViewModel<ActivityInterface<ActivityPersonalInfoBinding>>
        implements SelectDialog.SelectListener, MaterialDialog.SingleButtonCallback, UpCompletionHandler {
    private Logger logger = LoggerFactory.getLogger(PersonalInfoViewModel.class);
    private UserModule userModule = API.of(UserModule.class);
    private ActivityPersonalInfoBinding binding;
    /**
     * The same callbacks serve both dialogs; itemOneClick and itemTwoClick tell them apart by the
     * isGenderMode flag each dialog was built with.
     */
    private SelectDialog genderDialog;
    private SelectDialog headerDialog;
    /**
     * Set by the camera path in itemOneClick and read by getImageTokenOnSuccess; it must hold the
     * image before getQiniuToken is called.
     */
    public File file;
    /**
     * Kept from the token response because editHead later needs its domain to build the avatar
     * URL.
     */
    private QiniuToken tokenData;
    /**
     * The one User object every getter and setter here reads and edits; event updates change it in
     * place.
     */
    private User user;

    public PersonalInfoViewModel(User user) {
        this.user = user;
    }

    public OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_header:
                    headerDialog.show();
                    break;
                case R.id.rl_name:
                    getContext().startActivity(EditNameActivity.intentFor(getContext()).putExtra("nickName", user.getNickname()));
                    break;
                case R.id.rl_gender:
                    genderDialog.show();
                    break;
                case R.id.rl_birth:
                    showBirthDialog();
                    break;
                case R.id.rl_signature:
                    getContext().startActivity(EditSignatureActivity.intentFor(getContext()).putExtra("signature", user.getSignature()));
                    break;
                case R.id.rl_phone:
                    // The phone row reuses the register screen, passing the user and a "binding"
                    // purpose.
                    getContext().startActivity(RegisterActivity.intentFor(getContext(), user).putExtra("purpose", "binding"));
                    break;
            }

        }
    };

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // false builds the photo-source dialog, true the male/female dialog.
        headerDialog = new SelectDialog(getContext(), false, this);
        genderDialog = new SelectDialog(getContext(), true, this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_personal_info;
    }

    private void showBirthDialog() {
        // Both buttons route to this class's onClick, which saves the date only for the positive
        // action.
        MaterialDialog birthDialog = new MaterialDialog.Builder(getContext())
                .title("选择生日")
                .customView(R.layout.dialog_birth, false)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.gray)
                .contentColorRes(R.color.black_32)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(this)
                .onNegative(this)
                .build();
        birthDialog.show();
    }

    @Override
    public void itemOneClick(boolean isGenderMode) {
        if (isGenderMode) {
            updateGender("male");
        } else {
            String filename = Config.getImagePath().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            file = Photos.takePhoto(getView().getActivity(), filename);
        }
    }

    @Override
    public void itemTwoClick(boolean isGenderMode) {
        if (isGenderMode) {
            updateGender("female");
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("image/*");
            getView().getActivity().startActivityForResult(intent, 333);
        }
    }

    /*
    * 获得七牛云上传凭证
    * */
    public void getQiniuToken() {
        // The loading shown here is hidden only by complete() on failure or by editHead's
        // completion, so it stays up across the whole token, upload and save chain.
        LoadingHelper.showMaterLoading(getContext(), "上传中...");
        userModule.getQiniuToken().subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<QiniuToken>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<QiniuToken>() {
                    @Override
                    public void call(QiniuToken data) {
                        logger.e(data.toString());
                        tokenData = data;
                        getImageTokenOnSuccess(data.getToken());
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
            }
        }).subscribe();
    }

    private void getImageTokenOnSuccess(String token) {
        // The local file is uploaded under a random UUID name with a ".png" extension, and the
        // upload result arrives in complete().
        QiNiuUtil.upLoadImage(file, UUIDUtil.getSimpleUUID() + ".png", token, this);
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            DatePicker picker = (DatePicker) dialog.findViewById(R.id.datePicker);
            // DatePicker months are zero-based, so the month goes through FanyuUtil.getMonth
            // before the "year-month-day" string is built.
            String birth = picker.getYear() + "-" + FanyuUtil.getMonth(picker.getMonth()) + "-" + picker.getDayOfMonth();
            updateBirthday(birth);
        }
        // The dialog is dismissed for both positive and negative actions.
        dialog.dismiss();
    }

    private void updateGender(final String gender) {
        // Only the gender key is sent; the local user and the dialog change only after the
        // server's response arrives in doOnNext.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gender", gender);
        LoadingHelper.showMaterLoading(getContext(), "修改中");
        userModule.updateUserInfo(map).subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        setGender(gender);
                        genderDialog.dismiss();
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                LoadingHelper.hideMaterLoading();
            }
        }).subscribe();
    }

    private void updateBirthday(final String date) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("birthday", date);
        LoadingHelper.showMaterLoading(getContext(), "修改中");
        // The server's response is held back 300 ms on the io scheduler before it continues down
        // the chain.
        userModule.updateUserInfo(map).delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        setBirth(date);
                        genderDialog.dismiss();
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                LoadingHelper.hideMaterLoading();
            }
        }).subscribe();
    }

    public String getBirth() {
        return user.getBirthday();
    }

    /**
     * Only the local user changes here; unlike setGender, nothing is written back to AppContext.
     */
    public void setBirth(String birth) {
        user.setBirthday(birth);
        notifyChange();
    }

    public String getGender() {
        // Any stored value other than "male" is shown as female.
        return Strings.isEquals(user.getGender(), "male") ? "男" : "女";
    }

    /**
     * Besides refreshing bindings, this stores the edited user in AppContext so other screens read
     * the new gender.
     */
    public void setGender(String gender) {
        user.setGender(gender);
        AppContext.getMe().setUser(user);
        notifyChange();
    }

    public String getAvatar() {
        return user.getAvatar();
    }

    public void setAvatar(String avatar) {
        user.setAvatar(avatar);
        notifyChange();
    }

    public String getName() {
        return user.getNickname();
    }

    public void setName(String name) {
        user.setNickname(name);
        notifyChange();
    }

    public String getSignature() {
        return user.getSignature();
    }

    public void setSignature(String signature) {
        user.setSignature(signature);
        notifyChange();
    }

    public String getPhone() {
        return user.getPhone();
    }

    public void setPhone(String phone) {
        user.setPhone(phone);
        notifyChange();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        notifyChange();
    }

    public int getBindPhoneVisibility() {
        // The bind-phone row shows only when the "third_login" config string is non-empty.
        return Strings.isEmpty(Config.getString("third_login")) ? View.GONE : View.VISIBLE;
    }

    @Subscribe
    public void updateUser(UpdateUserEvent event) {
        logger.e("event:" + event.toString());
        switch (event.getType()) {
            case 0:
                user.setNickname(event.getUpdateInfo());
                break;
            case 1:
                user.setGender(event.getUpdateInfo());
                break;
            case 2:
                user.setAvatar(event.getUpdateInfo());
                break;
            case 3:
                user.setBirthday(event.getUpdateInfo());
                break;
            case 4:
                user.setSignature(event.getUpdateInfo());
                break;
            case 5:
                user.setPhone(event.getUpdateInfo());
                break;
        }
        setUser(user);
        user.notifyChange();
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            editHead(key);
        } else {
            ToastHelper.showMessage(getContext(), "上传失败");
            LoadingHelper.hideMaterLoading();
        }
    }

    private void editHead(String key) {
        // The public URL is the token's domain joined directly to the key, e.g. domain "D/" and
        // key "k.png" give "D/k.png", so the domain must carry its own separator.
        final String avatar = tokenData.getDomain() + key;
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", avatar);
        userModule.updateUserInfo(map).subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        setAvatar(avatar);
                        // Type 2 tells other subscribers, such as the personal-center screen, to
                        // replace their avatar with the same URL.
                        EventHub.post(new UpdateUserEvent(avatar, 2));
                        headerDialog.dismiss();
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                LoadingHelper.hideMaterLoading();
            }
        }).subscribe();
    }
}
