/*
 * setMediaController gives the controller this view and installs prepared and info listeners,
 * replacing earlier ones; setFullscreen only requests an orientation, and does nothing outside an
 * Activity context.
 */
package com.universalvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Stand-in for the UniversalVideoView library's video view: a VideoView driven by a
 * UniversalMediaController, which shows loading until the video is prepared and while it buffers.
 */
public class UniversalVideoView extends VideoView {

    /**
     * Player events; VideoViewAdapter gives empty bodies.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(final UniversalMediaController controller) {
        controller.setMediaPlayer(this);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                controller.hideLoading();
                controller.show();
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    controller.showLoading();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    controller.hideLoading();
                }
                return false;
            }
        });
    }

    /**
     * Full screen plays in landscape.
     */
    public void setFullscreen(boolean fullscreen) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(fullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
