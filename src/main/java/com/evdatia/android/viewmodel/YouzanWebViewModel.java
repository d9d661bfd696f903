/*
 * Hosts the Youzan SDK browser for a given URL and bridges two page events back to the app. On
 * attach it registers both event handlers before loading the URL, so the page finds a listener for
 * its share and user-info requests. Share requests become a plain-text Android share sheet, and
 * user-info requests push the logged-in user's profile to the SDK.
 */
package com.evdatia.android.viewmodel;

import android.content.Intent;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityYouzanWebBinding;
import com.evdatia.android.model.User;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.ShareDataEvent;
import com.youzan.sdk.web.event.UserInfoEvent;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Strings;

public class YouzanWebViewModel extends BaseViewModel<ActivityInterface<ActivityYouzanWebBinding>> {

    private String url;
    private ActivityYouzanWebBinding binding;

    public YouzanWebViewModel(String url) {
        this.url = url;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        initBrowser();
        binding.browser.loadUrl(url);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_youzan_web;
    }

    private void initBrowser() {
        //监听商品详情页转发按钮
        binding.browser.subscribe(new ShareDataEvent() {
            @Override
            public void call(IBridgeEnv iBridgeEnv, GoodsShareModel goodsShareModel) {
                // The shared text is the description followed directly by the link, with no
                // separator; the title goes into the subject extra.
                String phoneContent = goodsShareModel.getDesc() + goodsShareModel.getLink();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, phoneContent);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, goodsShareModel.getTitle());
                // NEW_TASK lets the share chooser start from a context that may not be an
                // activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                getContext().startActivity(sendIntent);
            }
        });

        //监听获取用户信息
        binding.browser.subscribe(new UserInfoEvent() {
            @Override
            public void call(IBridgeEnv iBridgeEnv) {
                // A visitor who is not logged in gets no reply; only a logged-in user is synced.
                if (AppContext.isLogin()) {
                    syncYzUser();
                }
            }
        });
    }

    /**
     * 同步用户信息到有赞
     */
    private void syncYzUser() {
        User currentUser = AppContext.getMe().getLoginUser();
        YouzanUser user = new YouzanUser();
        user.setUserId(currentUser.getId());
        // The nickname fills both the user name and the nick name fields.
        user.setUserName(currentUser.getNickname());
        user.setAvatar(currentUser.getAvatar());
        // Gender is sent as 1 only for the exact string "male"; any other value maps to 0.
        user.setGender(Strings.isEquals(currentUser.getGender(), "male") ? 1 : 0);
        user.setNickName(currentUser.getNickname());
        user.setTelephone(currentUser.getPhone());
        YouzanSDK.syncRegisterUser(binding.browser, user);
    }
}
