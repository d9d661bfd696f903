/*
 * Backs the personal-center screen: when the view attaches it takes the logged-in user from
 * AppContext into mUser, widens and centres the toolbar title, installs the toolbar as the action
 * bar, requests fresh user data from the server and then wires the toolbar's menu and back button.
 * mUser is the state the data-bound layout reads, and every change to it goes through setmUser so
 * the bindings refresh. The server response replaces mUser and is stored back into AppContext.
 * Otto UpdateUserEvent posts edit single fields of mUser in place.
 */
package com.evdatia.android.viewmodel;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPersonalCenterBinding;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.ActivitiesActivity;
import com.evdatia.android.view.activity.PersonalInfoActivity;
import com.evdatia.android.view.activity.SettingActivity;
import com.evdatia.android.view.activity.YouzanWebActivity;
import com.squareup.otto.Subscribe;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.view.ActivityInterface;

import java.lang.reflect.Field;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalCenterViewModel extends BaseViewModel<ActivityInterface<ActivityPersonalCenterBinding>> {


    /**
     * Null until onViewAttached runs, so every method that touches the toolbar depends on
     * onViewAttached having run first.
     */
    private ActivityPersonalCenterBinding binding;
    private UserModule userModule = API.of(UserModule.class);
    public User mUser;

    /**
     * Ids not listed below are ignored.
     */
    public OnSingleClickListener clickListener=new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.ib_edit:
                    getContext().startActivity(PersonalInfoActivity.intentFor(getContext()));
                    break;
                case R.id.ll_activities:
                    getContext().startActivity(ActivitiesActivity.intentFor(getContext()));
                    break;
                case R.id.ll_shop:
                    // The destination page is passed to the web screen as a URL string under the
                    // "data_key" extra.
                    getContext().startActivity(YouzanWebActivity.intentFor(getContext()).putExtra("data_key", "https://wap.koudaitong.com/v2/showcase/usercenter?kdt_id=YOUR_KDT_ID"));
                    break;
            }
        }
    };
    @Override
    public void onViewAttached(View view) {
        // Must be assigned first, because adjustTitle, the action-bar setup and initListener all
        // read binding.toolbar.
        binding=getView().getBinding();
        mUser= AppContext.getMe().getLoginUser();
        adjustTitle();
        ((ViewModelActivity) getContext()).setSupportActionBar(binding.toolbar);
        ((ViewModelActivity) getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
        initListener();
    }


    private void initListener() {
        binding.toolbar.setOnMenuItemClickListener(menuItemClickListener);
        binding.toolbar.setNavigationOnClickListener(navigationClickListener);
    }

    private void adjustTitle() {
        try {
            // Reads Toolbar's private "mTitleTextView" field by reflection. If the field is absent
            // or still null, the exception is swallowed and the title keeps its default layout.
            Field titleField = binding.toolbar.getClass().getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            TextView titleView = (TextView)titleField.get(binding.toolbar);
            ViewGroup.LayoutParams titleParam = titleView.getLayoutParams();
            titleParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleView.setLayoutParams(titleParam);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        } catch (Exception e){
        }
    }

    /**
     * Every menu item opens settings, whichever item was tapped; returning true marks the click as
     * handled.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            getContext().startActivity(new Intent(getContext(), SettingActivity.class));
            return true;
        }
    };

    /**
     * The navigation (up) button simply finishes the hosting activity.
     */
    private View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getView().getActivity().finish();
        }
    };
    private void initData() {
        getUserInfo();
    }



    @Override
    public int getItemLayoutId() {
        return R.layout.activity_personal_center;
    }

    public User getmUser() {
        return mUser;
    }

    /**
     * notifyChange makes the data-bound views read the getters again.
     */
    public void setmUser(User mUser) {
        this.mUser = mUser;
        notifyChange();
    }
    public String getUserName(){
        return mUser.getNickname();
    }

    /**
     * The request runs on the io scheduler, SimpleHttpResponseHandler turns the response into a
     * User, and the result is delivered on the main thread, where doOnNext does the work.
     */
    private void getUserInfo() {
        userModule.getUserInfo().subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<User>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        setmUser(user);
                        // The fetched user takes the api token of the user already stored in
                        // AppContext before replacing it, so the stored login keeps its token.
                        // mUser is the same object, so it gets the token too.
                        user.setApiToken(AppContext.getMe().getLoginUser().getApiToken());
                        AppContext.getMe().setUser(user);
                    }
                }).subscribe();
    }

    @Subscribe
    public void updateUser(UpdateUserEvent event){
        logger.e("event:"+event.toString());
        switch (event.getType()){
            case 0:
                mUser.setNickname(event.getUpdateInfo());
                break;
            case 1:
                mUser.setGender(event.getUpdateInfo());
                break;
            case 2:
                mUser.setAvatar(event.getUpdateInfo());
                break;
            case 3:
                mUser.setBirthday(event.getUpdateInfo());
                break;
            case 4:
                mUser.setSignature(event.getUpdateInfo());
                break;
        }
        setmUser(mUser);
    }
}
