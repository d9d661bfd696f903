/*
 * Gives empty bodies to five UniversalVideoView.VideoViewCallback methods, so a subclass overrides
 * only the callbacks it needs; the class itself is abstract.
 */
package com.universalvideoview;

import android.media.MediaPlayer;

public abstract class VideoViewAdapter implements UniversalVideoView.VideoViewCallback {

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {

    }
}
