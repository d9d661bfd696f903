package io.galvafen.library.core.event.extend;

import android.support.v4.view.ViewPager;

/**
 * Empty OnPageChangeListener, so a subclass overrides only the callback it needs.
 */
public class OnPageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
