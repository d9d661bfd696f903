/*
 * Shows a splash ad for a countdown and then routes to the next screen. On attach it reads the
 * saved "start_pics" JSON from Config, shows the cached cover image, takes the countdown length
 * from the ad's duration and starts a CountDownTimer whose finish calls actionActivity. Either
 * button first cancels the timer; skip routes at once, and shop opens the ad link for a result.
 */
package com.evdatia.android.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityAdvertisementsBinding;
import com.evdatia.android.model.StartPic;
import com.evdatia.android.view.activity.AdsActivity;
import com.evdatia.android.view.activity.GuideActivity;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.activity.YouzanWebActivity;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Photos;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.gson.Gsons;

import java.io.File;

/**
 * ViewModel for the advertisements activity.
 */
public class AdsViewModel extends BaseViewModel<ActivityInterface<ActivityAdvertisementsBinding>> {
    private ActivityAdvertisementsBinding binding;
    /**
     * Path of the cached cover image; it is shown only if the file exists.
     */
    private String coverPath = Config.getTempPath().getPath() + "cover.png";
    private String countdownStr;
    /**
     * Seconds of countdown; it keeps 3 when no start pics are saved.
     */
    private int countdown = 3;
    private Bitmap coverPic;
    private CountDownTimer countDownTimer;
    private StartPic startPic;

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        getLocalStartPic();
        executeCountDown();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_advertisements;
    }


    public OnSingleClickListener onClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancelling first keeps the timer's onFinish from also opening a screen after a
                // click.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                switch (v.getId()) {
                    case R.id.ll_skip:
                        actionActivity();
                        break;
                    case R.id.ll_shop:
                        ((Activity) getContext()).startActivityForResult(YouzanWebActivity.intentFor(getContext()).
                                putExtra("data_key", getStartPic().getLink()), AdsActivity.FROM_YOUZAN_BROWSER);
                        break;
                }
            }
        };
    }


    /**
     * 获取本地启动页图片
     */
    private void getLocalStartPic() {
        String startPics = Config.getString("start_pics");
        logger.e(startPics);
        // Both a missing value and the literal string "null" mean there is no ad, so both buttons
        // are hidden and the default countdown is used.
        if (Strings.isEmpty(startPics) || startPics.equals("null")) {
            binding.llShop.setVisibility(View.GONE);
            binding.llSkip.setVisibility(View.GONE);
            return;
        }
        StartPic startPic = Gsons.fromJson(startPics, StartPic.class);
        setStartPic(startPic);
        File file = new File(coverPath);
        if (file.exists()) {
            Bitmap coverPic = Photos.getSmallBitmap(coverPath);
            // On API 19 and lower the bitmap goes into ivCover. On newer versions it becomes the
            // body background and ivCover is hidden.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                binding.ivCover.setImageBitmap(coverPic);
            } else {
                Drawable drawable = new BitmapDrawable(coverPic);
                binding.rlBody.setBackground(drawable);
                binding.ivCover.setVisibility(View.GONE);
            }
        }
        // The duration string sets the countdown; for example "5" gives a 5000 ms timer.
        countdown = Integer.valueOf(startPic.getDuration());
        checkUrl(startPic);
    }

    /**
     * 检查url
     */
    private void checkUrl(StartPic startPic) {
        if (Strings.isEmpty(startPic.getLink())) {
            binding.llShop.setVisibility(View.GONE);
        }
    }

    /**
     * 判断跳转哪个Activity
     */
    public void actionActivity() {
        // "is_install" defaults to true, so without a stored value the guide opens; otherwise the
        // login state chooses the home screen or the login screen.
        boolean isInstall = Config.getBoolean("is_install", true);
        if (isInstall)
            getContext().startActivity(GuideActivity.intentFor(getContext()));
        else {
            if (AppContext.isLogin())
                getContext().startActivity(HomeCardActivity.intentFor(getContext()));
            else
                getContext().startActivity(MainLoginActivity.intentFor(getContext()));
        }
        // The activity is finished before the fade transition is set, so the transition applies to
        // this exit.
        getView().getActivity().finish();
        getView().getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * 倒计时
     */
    private void executeCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // The tick text is whole seconds left, rounded down; for example 2400 ms remaining shows
        // "2".
        countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountdownStr(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                actionActivity();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Leaving the screen ends the countdown, so it opens no screen after the user has left.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    public StartPic getStartPic() {
        return startPic;
    }

    public void setStartPic(StartPic startPic) {
        this.startPic = startPic;
    }

    public String getCountdownStr() {
        return countdownStr;
    }

    public void setCountdownStr(String countdownStr) {
        this.countdownStr = countdownStr;
        // notifyChange refreshes bound views so the layout can show the new countdown text.
        notifyChange();
    }

}
