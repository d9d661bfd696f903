package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityHomeBinding;
import com.evdatia.android.event.MessageReadEvent;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.model.Message;
import com.evdatia.android.model.User;
import com.evdatia.android.util.DialogUtil;
import com.evdatia.android.util.LruCacheUtils;
import com.evdatia.android.viewmodel.HomeCardViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.item.HomeMessageVModel;
import com.evdatia.android.viewmodel.item.PhotoViewModel;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.gson.Gsons;

import java.util.ArrayList;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * description:this is the main activity
 * <p>
 * useMethod:intentFor
 * <p>
 * <p>
 * method list:
 * <p>
 * createViewModel: return HomeCardViewModel
 * onViewAttached: initHeader,bindPush
 * bindPush: bind push to the user
 * initHeader: initHeader
 * left: to personal center
 * right: to message, reUse messages
 * center: to searchActor activity
 * updateMsgNum: update messages nums
 * onActivityResult: request message nums again
 * onBackPressed: ask for exit by dialog
 * updateUser: handle head portrait update
 * messageRead: request message nums again when messages are read
 * onTouch: pass down events to the viewPager
 */
public class HomeCardActivity extends ViewModelActivity<ActivityHomeBinding, HomeCardViewModel> implements View.OnTouchListener {

    //head portrait viewModel
    private PhotoViewModel photoViewModel;
    /**
     * Assigned in initHeader and null before it. updateMsgNum does not check for null.
     */
    private HomeMessageVModel homeMessageVModel;

    public static Intent intentFor(Context context) {
        return new Intent(context, HomeCardActivity.class);
    }

    @Override
    public HomeCardViewModel createViewModel() {
        return new HomeCardViewModel();
    }

    @Override
    public void onViewAttached(HomeCardViewModel viewModel) {
        // initHeader must run first: it creates photoViewModel and homeMessageVModel, which later
        // callbacks use.
        initHeader();
        bindPush();
        getBinding().llFly.setOnTouchListener(this);
    }

    /**
     * bind push
     */
    private void bindPush() {
        // The completion callback is empty, so the result of binding is not acted on.
        AppContext.getMe().bindPushToUser(new Action0() {
            @Override
            public void call() {
            }
        });
        // Null-checked, as in initHeader: the screen may open with no current user.
        logger.e("user:id:" + (AppContext.getMe().getLoginUser() != null ? AppContext.getMe().getLoginUser().getId() : ""));
    }

    /**
     * init Header view
     */
    private void initHeader() {
        // With no current user the avatar URL is "", so the placeholder icon is shown.
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemCenter(
                        new HeaderItemViewModel()
                                .drawableRes(R.drawable.ic_search_btn)
                                .action(center())
                                .padding(R.dimen.dp_13)
                )
                .appendItemLeft(
                        photoViewModel = new PhotoViewModel()
                                .action(left())
                                .setPlaceHolder(R.drawable.ic_portrait_btn)
                                .setImageUrl(AppContext.getMe().getLoginUser() != null ?
                                        AppContext.getMe().getLoginUser().getAvatar()
                                        : "")

                )
                .appendItemRight(
                        homeMessageVModel = new HomeMessageVModel()
                                .setAction(right())
                )
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);

    }

    /**
     * go to personal center(press left icon)
     *
     * @return
     */
    private Action1<View> left() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                startActivity(PersonalCenterActivity.intentFor(HomeCardActivity.this));
            }
        };
    }

    /**
     * go to messageCenter(press right icon,and is Home)
     *
     * @return
     */
    private Action1<ArrayList<Message>> right() {
        return new Action1<ArrayList<Message>>() {
            @Override
            public void call(ArrayList<Message> messages) {
                // The list is handed over through Config under "message_list". MessageActivity
                // reads it only when "is_from_home" is true, so both keys must match there.
                // MessageActivity treats the string "null" as no cached list.
                String msgJson = Gsons.toJson(messages);
                Config.putString("message_list", msgJson);
                Intent intent = MessageActivity.intentFor(HomeCardActivity.this);
                intent.putExtra("is_from_home", true);
                startActivity(intent);
            }
        };
    }

    /**
     * go to SearchActor activity (press center icon,and is Home)
     *
     * @return
     */
    private Action1<View> center() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                startActivity(SearchActorActivity.intentFor(HomeCardActivity.this));
                // Fades instead of using the default slide.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        };
    }

    /**
     * update message num
     *
     * @param msgNum num
     */
    public void updateMsgNum(int msgNum) {
        // Requires initHeader to have run, because homeMessageVModel is dereferenced without a
        // check.
        homeMessageVModel.setMsgNum(msgNum);
        homeMessageVModel.notifyChange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 521 refreshes the message count; resultCode and data are ignored.
        switch (requestCode) {
            //request message nums again
            case 521:
                if (homeMessageVModel != null)
                    homeMessageVModel.requestMessage();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so back never finishes this activity directly; the dialog decides.
     */
    @Override
    public void onBackPressed() {
        //press back and request exit
        DialogUtil.exitByDialog(getContext());
    }

    /**
     * update user info
     *
     * @param event
     */
    @Subscribe
    public void updateUser(UpdateUserEvent event) {
        // Only type 2 (avatar) is handled here; other types are ignored.
        switch (event.getType()) {
            //head portrait
            case UpdateUserEvent.AVATAR:
                // setAvatar returns the User, which is stored back as the current user.
                User user = AppContext.getMe().getLoginUser().setAvatar(event.getUpdateInfo());
                AppContext.getMe().setUser(user);
                // The header image is refreshed only after the stored user has been updated.
                photoViewModel.setImageUrl(event.getUpdateInfo());
                photoViewModel.notifyChange();
                break;
        }
    }

    @Subscribe
    public void messageRead(MessageReadEvent event) {
        if (homeMessageVModel != null)
            homeMessageVModel.requestMessage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is forwarded to vpHome. Returning false leaves the event unconsumed for
        // llFly's own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            getBinding().vpHome.dispatchTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton cache, which ConcertsDetailsActivity also clears on destroy.
        LruCacheUtils.getInstance().clearCache();
    }

}
