package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPersonalCenterBinding;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.model.User;
import com.evdatia.android.view.fragment.AttentionFragment;
import com.evdatia.android.viewmodel.PersonalCenterViewModel;
import com.squareup.otto.Subscribe;

import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * description:personal center,and also follow actor
 * useMethod:intent for
 * <p>
 * method list:
 * <p>
 * onCreateOptionsMenu: inflate menu
 * isSetStatusDrawable: set status drawable(up to 4.4)
 * onViewAttached: bind offsetChanged,showFragment
 * showFragment: show AttentionFragment
 * createViewModel: return PersonalCenterViewModel
 * onOffsetChanged: calculate scroll percentage
 * handleToolbarTitleVisibility: hide or show toolbar title according to scroll percentage
 * handleAlphaOnTitle: hide or show rlContent according to scroll percentage
 * startAlphaAnimation: show or hide with animation on normal view or toolTitle
 * updateUser: update the changed user field
 */
public class PersonalCenterActivity extends ViewModelActivity<ActivityPersonalCenterBinding, PersonalCenterViewModel> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Milliseconds.
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    /**
     * These flags start animations only on transitions, not on every offset callback. The initial
     * values match an expanded app bar: toolbar title hidden, details shown.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;
    private AttentionFragment attentionFragment;

    public static Intent intentFor(Context context) {
        return new Intent(context, PersonalCenterActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_personal_center, menu);
        return true;
    }

    @Override
    public boolean isSetStatusDrawable() {
        // True on API 19 and below.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void onViewAttached(PersonalCenterViewModel viewModel) {
        //listen to appbar offset
        getBinding().appbar.addOnOffsetChangedListener(this);
        // onOffsetChanged dereferences attentionFragment and its binding, so both must exist
        // before the first offset callback.
        showFragment();
    }

    /**
     * show fragment(fragment to show follow list)
     */
    private void showFragment() {
        // A recreated screen gets its fragment back from the fragment manager; only a new one adds it.
        attentionFragment = (AttentionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (attentionFragment != null)
            return;
        attentionFragment = new AttentionFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_content, attentionFragment);
        ft.commit();
    }

    @Override
    public PersonalCenterViewModel createViewModel() {
        return new PersonalCenterViewModel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        //swipe refresh only when appbar is fully expanded
        ((IncludeHfSwipeRecyclerBinding) attentionFragment.getBinding()).swipeLayout.setEnabled(offset == 0);
        //max scroll range
        int maxScroll = appBarLayout.getTotalScrollRange();
        // For example, with a range of 300, an offset of -90 gives 0.3 and hides the details, and
        // an offset of -270 gives 0.9 and shows the toolbar title. With a range of 0, 0/0 is NaN,
        // both comparisons are false, and the details stay shown with the title hidden.
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
    }

    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if (!mIsTheTitleVisible) {
                startAlphaAnimation(getBinding().tvToolbarTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {

            if (mIsTheTitleVisible) {
                startAlphaAnimation(getBinding().tvToolbarTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(getBinding().rlContent, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(getBinding().rlContent, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        // VISIBLE fades in; any other value fades out. The view's visibility property is never
        // changed; fillAfter only keeps the end alpha drawn.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Details fade out at 0.3 and the toolbar title appears at 0.9, so between these two points
     * neither is shown.
     */
    private final static float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private final static float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    /**
     * update user info
     *
     * @param event
     */
    @Subscribe
    public void updateUser(UpdateUserEvent event) {
        logger.e("event:"+event.toString());
        // getmUser() must be non-null here.
        User user = getViewModel().getmUser();
        // Codes 0 to 4 map to nickname, gender, avatar, birthday and signature. Other codes leave
        // the user unchanged but still set it back.
        switch (event.getType()) {
            //nickname
            case UpdateUserEvent.NICKNAME:
                user.setNickname(event.getUpdateInfo());
                break;
            //gender
            case UpdateUserEvent.GENDER:
                user.setGender(event.getUpdateInfo());
                break;

            //head portrait
            case UpdateUserEvent.AVATAR:
                user.setAvatar(event.getUpdateInfo());
                break;
            //birthday
            case UpdateUserEvent.BIRTHDAY:
                user.setBirthday(event.getUpdateInfo());
                break;
            //signature
            case UpdateUserEvent.SIGNATURE:
                user.setSignature(event.getUpdateInfo());
                break;
        }
        getViewModel().setmUser(user);
    }

}
