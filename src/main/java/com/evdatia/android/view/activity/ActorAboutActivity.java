/*
 * Shows one actor's page and shares that actor's news. The actor arrives as a Parcelable extra and
 * is kept in a field when the view model is created; it titles both the header and the WeChat
 * shares. A share starts when an OnSharesEvent reaches createShareDialog through the Otto bus. The
 * event is saved, a bottom dialog offers the channels, and the chosen channel method builds the
 * share from that event. Outcomes come back through the base class listeners, and onSuccess
 * reports the share through ActorModule's countShareNews.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityActorAboutBinding;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Share;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.util.LruCacheUtils;
import com.evdatia.android.view.callback.ShareCallback;
import com.evdatia.android.viewmodel.ActorAboutViewModel;
import com.evdatia.android.viewmodel.ShareItemVModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.cyrimex.api.share.ShareManager;
import com.squareup.otto.Subscribe;

import io.galvafen.library.core.event.OnSharesEvent;
import io.galvafen.library.ui.dialog.BottomRecyclerDialog;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.common.ToastHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ActorAboutActivity extends BaseShareViewModelActivity<ActivityActorAboutBinding, ActorAboutViewModel> implements ShareCallback {

    /**
     * Created anew by each createShareDialog call, so cancel dismisses only the latest one.
     */
    private BottomRecyclerDialog shareDialog;
    /**
     * Holds the event of the share in progress, and every channel method reads its news id,
     * content and image from here. Each new event overwrites it, which changes what later shares
     * send.
     */
    OnSharesEvent onShareEvent;
    private ActorModule actorModule;

    public ActorAboutActivity() {
        actorModule = API.of(ActorModule.class);
    }

    public static Intent intentFor(Context context, Actor actor) {
        Intent intent = new Intent(context, ActorAboutActivity.class);
        // The key "data_key" must match the one createViewModel reads, and the actor is read back
        // with getParcelableExtra.
        intent.putExtra("data_key", actor);
        return intent;
    }


    /**
     * This screen's actor, from its createViewModel call. getActor() and the WeChat share titles
     * read it.
     */
    private Actor actor;

    @Override
    public ActorAboutViewModel createViewModel() {
        actor = getIntent().getParcelableExtra("data_key");
        return new ActorAboutViewModel(actor);
    }


    @Override
    public void onViewAttached(ActorAboutViewModel actorAboutViewModel) {
        initViews();
        getViewModel().getShowPhotoVModel().setSystemBarTintManager(getBarTintManager());

    }

    /**
     * The title falls back to fixed placeholder text when the intent had no actor. The left item
     * starts from BackItemViewModel but swaps its icon and sets back(), which finishes this
     * activity.
     */
    private void initViews() {
        /********添加返回Toolbar*********/
        HeaderViewModel titleViewModel = new HeaderViewModel.Builder()
                .appendItemCenter(
                        new HeaderItemViewModel()
                                .text(actor == null ? "明星数据为空" : actor.getActorName())
                                .fontSize(R.dimen.font_18)
                                .textColor(R.color.white))
                .appendItemLeft(
                        new HeaderItemViewModel.BackItemViewModel(ActorAboutActivity.this)
                                .fontSize(R.dimen.font_18)
                                .drawableRes(R.drawable.ic_home)
                                .action(back()))
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, titleViewModel);
    }

    /**
     * Share success path. It counts the news id taken from onShareEvent, and only
     * createShareDialog sets that field, so a share has to start from that dialog.
     */
    @Override
    public void onSuccess() {
        //分享成功，调用接口统计新闻分享数
        ToastHelper.showMessage(getContext(), "分享成功");
        // Reports the share for the event's news id on the io scheduler. The empty doOnNext and
        // the argument-less subscribe() discard the Share result.
        actorModule.countShareNews(onShareEvent.getNewsId()).compose(new SimpleHttpResponseHandler<Share>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Share>() {
                    @Override
                    public void call(Share result) {
                    }
                }).subscribe();
    }

    @Override
    public void doShowPhotoImages(List<String> imageUrlList, List<Rect> rectList, int position, Rect
            startLocation, int rowCount) {
        // Forwards the image list, their on-screen rects, the start index and the row count to the
        // photo viewer model, replacing the base class no-op.
        getViewModel().getShowPhotoVModel().addShowPhotoData(imageUrlList, rectList, position, startLocation, rowCount);
    }


    private Action1<View> back() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        };
    }

    @Subscribe
    public void createShareDialog(OnSharesEvent event) {
        // The event is stored before the dialog exists, so the channel methods can read it once
        // the user picks one.
        onShareEvent = event;
        shareDialog = new BottomRecyclerDialog(this);
        // The dialog's only item is built with this activity, which implements the ShareCallback
        // channel methods below.
        ShareItemVModel shareItemVModel = new ShareItemVModel(this);
        shareDialog.getAdapter().add(shareItemVModel);
        shareDialog.getAdapter().notifyDataSetChanged();
        shareDialog.show(true);
    }

    @Override
    public void wechat() {
        // Each channel passes its own tag to createShareUrl: wechat_friend here, then
        // wechat_moments, weibo and qq below. The friend title appends a suffix to the actor name,
        // while moment() uses the bare name.
        ShareManager.shareToWechatFriends(this, this)
                .isWebPage()
                .setWebpageUrl(FanyuUtil.createShareUrl(onShareEvent.getNewsId(), "wechat_friend"))
                .setTitle(actor.getActorName() + "的新资讯")
                .setDescription(onShareEvent.getContent())
                .setImageUrl(onShareEvent.getShareImgUrl())
                .share();
    }

    @Override
    public void moment() {
        ShareManager.shareToWechatMoments(this, this)
                .isWebPage()
                .setWebpageUrl(FanyuUtil.createShareUrl(onShareEvent.getNewsId(), "wechat_moments"))
                .setTitle(actor.getActorName())
                .setDescription(onShareEvent.getContent())
                .setImageUrl(onShareEvent.getShareImgUrl())
                .share();
    }

    @Override
    public void weibo() {
        // Weibo and QQ shares pass the base class listeners, which initCallbackListener sets
        // during initView. The WeChat methods pass this activity as the callback instead.
        ShareManager.shareToSina(this, weiboAuthListener)
                .isWebPage()
                .setTitle(onShareEvent.getContent())
                .setActionUrl(FanyuUtil.createShareUrl(onShareEvent.getNewsId(), "weibo"))
                .setImageUrl(onShareEvent.getShareImgUrl())
                .setContent(onShareEvent.getContent())
                .share();
    }

    @Override
    public void qq() {
        ShareManager.shareToQQ(this, iUiListener)
                .isDefault()
                .setTargetUrl(FanyuUtil.createShareUrl(onShareEvent.getNewsId(), "qq"))
                .setTitle(onShareEvent.getContent())
                .setSummary(onShareEvent.getContent())
                .setImageUrl(onShareEvent.getShareImgUrl())
                .share();
    }

    @Override
    public void cancel() {
        // The dialog is null until the first share event, so cancel before any dialog does
        // nothing.
        if (shareDialog != null)
            shareDialog.dismiss();
    }


    public Actor getActor() {
        return actor;
    }

    @Override
    public void onBackPressed() {
        // While the full-screen photo viewer is open, Back closes it instead of leaving the
        // screen.
        if (isFullScreenShown()) {
            getViewModel().doHidePhotos();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the LruCacheUtils instance's cache on every destroy, including configuration
        // changes.
        LruCacheUtils.getInstance().clearCache();
    }
}
