/*
 * Decides which screen follows the splash and refreshes the cached start picture in the
 * background. When the view attaches it first fires a request for the start picture list, then
 * checks the "start_pics" config entry. If a picture is already stored, it opens the ads screen;
 * otherwise actionActivity routes to the guide, home or login screen. The request callback picks
 * one picture at random, stores its JSON under the same key for the next launch, and downloads its
 * image on a thread pool into the file at coverPath. Each route finishes the splash activity with
 * a fade transition.
 */
package com.evdatia.android.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivitySplashBinding;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.StartPic;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.AdsActivity;
import com.evdatia.android.view.activity.GuideActivity;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import io.galvafen.library.Config;
import io.galvafen.library.core.image.GGlide;
import io.galvafen.library.rx.RxFilter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Photos;
import io.galvafen.utils.util.Randoms;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Tasks;
import io.galvafen.utils.util.gson.Gsons;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashViewModel extends BaseViewModel<ActivityInterface<ActivitySplashBinding>> {

    private UserModule userModule;
    private Bitmap coverPic;
    /**
     * Single fixed target file for the downloaded cover; every successful fetch writes its picture
     * to this same path.
     */
    private String coverPath = Config.getTempPath().getPath() + "cover.png";

    @Override
    public void onViewAttached(View view) {
        userModule = API.of(UserModule.class);
        String startPicJson = Config.getString("start_pics");
        logger.e(startPicJson);
        // The request is started before the branch, so a fresh picture is fetched for the next
        // launch whichever screen opens now.
        getStartPicFromAPI();
        // A stored value counts only when it is non-empty and not the literal text "null", the
        // JSON form of a null object.
        if (!Strings.isEmpty(startPicJson) && !startPicJson.equals("null")) {
            getContext().startActivity(AdsActivity.intentFor(getContext()));
            getView().getActivity().finish();
            getView().getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        } else {
            actionActivity();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_splash;
    }

    private void actionActivity() {
        // The flag defaults to true, so a missing entry sends the user to the guide; login state
        // is checked only after that.
        boolean isFirstIn = Config.getBoolean("is_install", true);
        if (isFirstIn) {
            getContext().startActivity(GuideActivity.intentFor(getContext()));
        } else if (AppContext.isLogin()) {
            getContext().startActivity(HomeCardActivity.intentFor(getContext()));
        } else {
            getContext().startActivity(MainLoginActivity.intentFor(getContext()));
        }
        getView().getActivity().finish();
        getView().getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    private void getStartPicFromAPI() {
        userModule
                .getStartPic()
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<List<StartPic>>())
                .compose(RxFilter.<List<StartPic>>filterNotNull())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<StartPic>>() {
                    @Override
                    public void call(final List<StartPic> startPics) {
                        // One index is chosen at random and reused for both the stored JSON and
                        // the image load below, so the saved entry and the saved file describe the
                        // same picture.
                        final int random = Randoms.getRandom(startPics.size());
                        String jsonStartPic = Gsons.toJson(startPics.get(random));
                        Config.putString("start_pics", jsonStartPic);
                        Tasks.runOnThreadPool(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    GGlide.getGlide();
                                    // Glide's get() blocks until the bitmap is ready, which is why
                                    // this runs on the thread pool and not on the main thread; the
                                    // image is center-cropped to 720 by 1280 pixels.
                                    coverPic = Glide.with(getContext())
                                            .load(startPics.get(random).getImage())
                                            .asBitmap()
                                            .centerCrop()
                                            .into(720, 1280)
                                            .get();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                                // The file write runs after both catch blocks, so it is attempted
                                // even when the load threw.
                                File file = new File(coverPath);
                                Photos.seveBitmapFile(coverPic, file);
                            }
                        });
                    }
                }).subscribe();

    }
}
