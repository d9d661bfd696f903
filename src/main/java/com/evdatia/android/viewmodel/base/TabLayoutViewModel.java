/*
 * Holds the settings for a tab layout bound to a ViewPager. The nested Builder gathers the pager,
 * custom tab views, indicator width, height, color and visibility, background color and the
 * even-distribution flag, and build() passes itself to the constructor. The getters read directly
 * from that builder with no null checks, so a null builder makes each of them throw a
 * NullPointerException. onViewAttached does nothing.
 */
package com.evdatia.android.viewmodel.base;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeTablayoutViewModelBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b> TabLayout bind viewModel</b><br>
 * </p>
 *
 */
public class TabLayoutViewModel extends BaseViewModel<ViewInterface<IncludeTablayoutViewModelBinding>> {

    /**
     * Kept by reference, so builder changes after build() still show in the getters.
     */
    private Builder builder;

    public TabLayoutViewModel(Builder builder) {
        this.builder = builder;
    }


    @Override
    public void onViewAttached(View view) {

    }

    public Builder getBuilder() {
        return builder;
    }

    public List<View> bindTabCustomView() {
        // Returns the builder's own list rather than a copy.
        return builder.tabItemView;
    }

    public ViewPager bindViewPager() {
        // Stays null until bindViewPager is called.
        return builder.viewPager;
    }


    public boolean indicatorVisible() {
        return builder.indicatorVisible;
    }

    public boolean distributeEvenly() {
        return builder.isDistributeEvenly;
    }


    /**
     * Returns a dimension resource id, not pixels; it defaults to dp_50.
     */
    public int indicatorWidth() {
        return builder.indicatorWidth;
    }

    public int indicatorHeight() {
        return builder.indicatorHeight;
    }

    /**
     * Returns a color resource id; it defaults to colorPrimary.
     */
    public int indicatorColor() {
        return builder.indicatorColor;
    }

    public int getBackgroundColor() {
        return builder.backGround;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_tablayout_view_model;
    }


    public static class Builder {
        private ViewPager viewPager;
        private List<View> tabItemView = new ArrayList<>();
        /**
         * Indicator and background defaults are resource ids that are still to be resolved.
         */
        private @DimenRes
        int indicatorWidth = R.dimen.dp_50;
        private @DimenRes
        int indicatorHeight = R.dimen.dp_1;
        private @ColorRes
        int indicatorColor = R.color.colorPrimary;
        private @ColorRes
        int backGround = R.color.white;
        private boolean indicatorVisible = true;
        /**
         * Both flags default to true.
         */
        private boolean isDistributeEvenly = true;

        public TabLayoutViewModel build() {
            return new TabLayoutViewModel(this);
        }

        /**
         * Appends, so repeated calls add up; a null list is ignored instead of clearing the tabs.
         */
        public Builder bindTabCustomView(List<View> views) {
            if (views != null) {
                this.tabItemView.addAll(views);
            }
            return this;
        }

        public Builder bindViewPager(ViewPager viewPager) {
            // The last call wins; passing null clears the pager.
            this.viewPager = viewPager;
            return this;
        }

        public Builder indicatorVisible(boolean isVisible) {
            this.indicatorVisible = isVisible;
            return this;
        }

        public Builder distributeEvenly(boolean isDistributeEvenly) {
            this.isDistributeEvenly = isDistributeEvenly;
            return this;
        }

        /**
         * Sets the indicator width as a dimension resource id.
         */
        public Builder indicatorWidth(@DimenRes int width) {
            this.indicatorWidth = width;
            return this;
        }

        public Builder indicatorHeight(@DimenRes int height) {
            this.indicatorHeight = height;
            return this;
        }

        public Builder indicatorColor(@ColorRes int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder setBackgroundColor(@ColorRes int color) {
            this.backGround = color;
            return this;
        }
    }

}
