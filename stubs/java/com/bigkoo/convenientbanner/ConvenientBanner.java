/*
 * Pages change only when swiped, because this stub has no startTurning, which in bigkoo's library
 * turns the pages on a timer.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for bigkoo's ConvenientBanner (with the 2-argument setPageIndicator): a ViewPager of
 * pages made by a CBViewHolderCreator, with a row of dots at the bottom showing the current page.
 * With looping on, paging wraps around.
 */
public class ConvenientBanner<T> extends FrameLayout {

    /**
     * Pages on each side of the start when looping.
     */
    private static final int LOOP_PAGES = 500;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<ImageView> mDots = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private boolean mCanLoop = true;
    private int[] mIndicatorIds;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas;
        resetAdapter();
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        resetAdapter();
        return this;
    }

    /**
     * @param ids     dot drawables: [0] other pages, [1] the current page
     * @param spacing space around each dot, in px
     */
    public ConvenientBanner setPageIndicator(int[] ids, int spacing) {
        mIndicatorIds = ids;
        mIndicator.removeAllViews();
        mDots.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(spacing, spacing, spacing, spacing);
            mIndicator.addView(dot, params);
            mDots.add(dot);
        }
        updateDots();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConvenientBanner setIndicatorMarginBottom(int marginBottom) {
        ((LayoutParams) mIndicator.getLayoutParams()).bottomMargin = marginBottom;
        mIndicator.requestLayout();
        return this;
    }

    private boolean isLooping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private void resetAdapter() {
        mPager.setAdapter(new BannerAdapter());
        mPager.setCurrentItem(isLooping() ? LOOP_PAGES * mDatas.size() : 0, false);
        updateDots();
    }

    private int realPosition(int position) {
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void updateDots() {
        if (mIndicatorIds == null) {
            return;
        }
        int current = realPosition(mPager.getCurrentItem());
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(i == current ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? LOOP_PAGES * 2 * mDatas.size() : mDatas.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            int real = realPosition(position);
            holder.UpdateUI(getContext(), real, mDatas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
