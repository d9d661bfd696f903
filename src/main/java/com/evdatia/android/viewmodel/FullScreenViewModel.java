/*
 * Plays one news video full screen and closes the page when playback ends or cannot start. On
 * attach it wires the media controller, and getVideo then fetches the news detail off the main
 * thread, with failures going to getErrorAction. Back on the main thread it either finishes the
 * activity for an empty video link, or calls bonusPoint with the constructor's point and type and
 * starts playback. The view model registers itself as completion listener, so onCompletion
 * finishes the activity. The controller's fullscreen toggle and back action also finish it, so the
 * page has no windowed mode.
 */
package com.evdatia.android.viewmodel;

import android.media.MediaPlayer;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityFullScreenBinding;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.News;
import com.evdatia.android.module.ActorModule;
import com.universalvideoview.UniversalMediaController;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Strings;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FullScreenViewModel extends BaseViewModel<ActivityInterface<ActivityFullScreenBinding>> implements MediaPlayer.OnCompletionListener {

    private ActivityFullScreenBinding binding;

    private ActorModule actorModule = API.of(ActorModule.class);

    /**
     * Passed to bonusPoint together with videoId and type, then reset to zero after the first
     * successful load, so a later getVideo in the same instance would pass zero.
     */
    private int point;
    private ListType type;
    private String videoId;

    public FullScreenViewModel(int point, ListType type, String videoId) {
        this.point = point;
        this.type = type;
        this.videoId = videoId;
    }


    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // 播放状态栏时需要 始终是全屏
        binding.videoView.setMediaController(binding.mediaController);
        binding.videoView.setFullscreen(true);
        // Leaving fullscreen and pressing back both end the activity, since the video view is
        // forced fullscreen above.
        binding.mediaController.setOnFullscreenListener(new UniversalMediaController.onFullscreenListener() {
            @Override
            public void setFullscreen() {
                getView().getActivity().finish();
            }

            @Override
            public void setOnBack() {
                getView().getActivity().finish();
            }
        });

        // Zero delay, so the first load starts at once.
        getVideo(0);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_full_screen;
    }

    /**
     * The loading indicator is shown before the request is built, and delayMillis is applied on
     * the io scheduler after subscription.
     */
    private void getVideo(int delayMillis) {
        binding.mediaController.showLoading();

        actorModule.getNewsDetail(videoId)
                .subscribeOn(Schedulers.io())
                .delay(delayMillis, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<News>()
                        .onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<News>() {
                    @Override
                    public void call(News news) {
                        // An empty video link closes the page and shows a toast; nothing is spent.
                        if (Strings.isEmpty(news.getVideo())) {
                            getView().getActivity().finish();
                            ToastHelper.showMessage(getContext(), "视频链接无效");
                            return;
                        }
                        logger.e("news:" + news);
                        // Reached only after a non-empty link is confirmed, and before playback
                        // starts.
                        AppContext.getMe().bonusPoint(videoId, point, type);
                        point = 0;

                        binding.mediaController.setClickable(true);
                        binding.mediaController.setTitle(news.getTitle());
                        binding.videoView.setVideoPath(news.getVideo());
                        binding.videoView.start();
                        // Registered after start, so onCompletion below closes the page when the
                        // video ends.
                        binding.videoView.setOnCompletionListener(FullScreenViewModel.this);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Hides the controller once the single-response stream completes.
                        binding.mediaController.hide();
                    }
                })
                .subscribe();
    }

    /**
     * Only a throwable whose message is exactly "10007" is acted on here; any other message leaves
     * the page open.
     */
    public Action1<Throwable> getErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 10007: 积分不足
                if (Strings.isEquals(throwable.getMessage(), String.valueOf(10007))) {
                    UIHelper.snackBar(getRootView(), getString(R.string.not_enough_points));
                    // The 500 ms delay lets the snackbar appear before finishing the activity
                    // removes the root view.
                    getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getView().getActivity().finish();
                        }
                    }, 500);
                }
            }
        };
    }

    /**
     * 视频播放完成后关闭页面
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        getView().getActivity().finish();
    }
}
