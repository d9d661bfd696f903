/*
 * Builds its bars in code from platform icons and offers only back, title, play/pause, full screen
 * and a loading spinner, whereas the library's controller is inflated from its own layout and also
 * has a seek bar and time display.
 */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the UniversalVideoView library's controller (with this app's onFullscreenListener):
 * a top bar with back and title, a bottom bar with play/pause and full screen, and a loading
 * spinner. A touch shows the bars, which hide again after a few seconds.
 */
public class UniversalMediaController extends FrameLayout {

    /**
     * The app's own listener: the full-screen and back buttons.
     */
    public interface onFullscreenListener {
        void setFullscreen();

        void setOnBack();
    }

    private static final int SHOW_TIMEOUT = 3000;

    private final LinearLayout mTopBar;
    private final LinearLayout mBottomBar;
    private final TextView mTitle;
    private final ImageButton mPlayPause;
    private final ProgressBar mLoading;
    private UniversalVideoView mPlayer;
    private onFullscreenListener mFullscreenListener;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setBackgroundColor(0x80000000);
        ImageButton back = button(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullscreenListener != null) {
                    mFullscreenListener.setOnBack();
                }
            }
        });
        mTopBar.addView(back);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTopBar.addView(mTitle);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setBackgroundColor(0x80000000);
        mPlayPause = button(android.R.drawable.ic_media_pause);
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        mBottomBar.addView(mPlayPause, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageButton fullscreen = button(android.R.drawable.ic_menu_zoom);
        fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullscreenListener != null) {
                    mFullscreenListener.setFullscreen();
                }
            }
        });
        mBottomBar.addView(fullscreen);
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private ImageButton button(int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    void setMediaPlayer(UniversalVideoView player) {
        mPlayer = player;
    }

    public void setOnFullscreenListener(onFullscreenListener listener) {
        mFullscreenListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoading.setVisibility(GONE);
    }

    /**
     * Shows the bars for a few seconds.
     */
    public void show() {
        mTopBar.setVisibility(VISIBLE);
        mBottomBar.setVisibility(VISIBLE);
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, SHOW_TIMEOUT);
    }

    /**
     * Hides the bars; the loading spinner is left as it is.
     */
    public void hide() {
        removeCallbacks(mHideRunnable);
        mTopBar.setVisibility(GONE);
        mBottomBar.setVisibility(GONE);
    }

    private void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mPlayPause.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mPlayer.start();
            mPlayPause.setImageResource(android.R.drawable.ic_media_pause);
        }
        show();
    }

    /**
     * Once clickable, a touch toggles the bars.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mTopBar.getVisibility() == VISIBLE) {
                hide();
            } else {
                show();
            }
        }
        return true;
    }
}
