/*
 * Exposes a Builder's values through getters for the item_image_view_model layout. Sizes, paddings
 * and margins are kept as dimension resource ids and turned into pixels on every getter call
 * through the app's resources. Width and height fall back to WRAP_CONTENT when left at 0. The
 * Builder has setters only for url, width, height and click listener. Every other field keeps its
 * default: light grey placeholder, visible, CENTER_CROP, and dp_0 paddings and margins.
 */
package com.evdatia.android.viewmodel.base;

import android.graphics.Color;
import android.support.annotation.DimenRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemImageViewModelBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * An image loaded from a url, sized and spaced by dimension resources, built with its Builder.
 */
public class ImageViewModel extends BaseViewModel<ViewInterface<ItemImageViewModelBinding>> {

    /**
     * The same builder object, not a copy, so setters called on it after build still change what
     * this model returns.
     */
    private Builder builder;

    public ImageViewModel(Builder builder) {
        this.builder = builder;
    }

    /**
     * Nothing to set up on attach; the layout reads everything through the getters.
     */
    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_image_view_model;
    }

    public String getUrl() {
        return builder.url;
    }

    /**
     * px of the width resource; wrap_content when none was given.
     */
    public int getWidth() {
        return builder.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : getPixel(builder.width);
    }

    public int getHeight() {
        // Same rule as getWidth: 0 gives WRAP_CONTENT, any other id its pixel size.
        return builder.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : getPixel(builder.height);
    }

    /**
     * An ARGB colour shown while the image loads.
     */
    public int getPlaceHolder() {
        return builder.placeHolder;
    }

    public boolean getVisible() {
        return builder.visible;
    }

    public ImageView.ScaleType getScaleType() {
        return builder.scaleType;
    }

    /**
     * The Builder has no setter for paddings or margins, so these getters always convert the dp_0
     * default.
     */
    public int getPaddingLeft() {
        return getPixel(builder.paddingLeft);
    }

    public int getPaddingTop() {
        return getPixel(builder.paddingTop);
    }

    public int getPaddingRight() {
        return getPixel(builder.paddingRight);
    }

    public int getPaddingBottom() {
        return getPixel(builder.paddingBottom);
    }

    public int getMarginLeft() {
        return getPixel(builder.marginLeft);
    }

    public int getMarginTop() {
        return getPixel(builder.marginTop);
    }

    public int getMarginRight() {
        return getPixel(builder.marginRight);
    }

    public int getMarginBottom() {
        return getPixel(builder.marginBottom);
    }

    public View.OnClickListener onClick() {
        return builder.onClickListener;
    }

    /**
     * getDimensionPixelSize rounds to whole pixels; an id that is not a dimension throws
     * Resources.NotFoundException.
     */
    private int getPixel(@DimenRes int dimen) {
        return AppContext.me().getResources().getDimensionPixelSize(dimen);
    }

    public static class Builder {

        /**
         * Empty string rather than null when no url is set.
         */
        private String url = "";
        /**
         * Dimension resource ids; 0 leaves the size to the image.
         */
        private int width = 0;
        private int height = 0;
        /**
         * A colour value, not a resource id.
         */
        private int placeHolder = Color.LTGRAY;
        private boolean visible = true;
        private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        private int paddingLeft = R.dimen.dp_0;
        private int paddingTop = R.dimen.dp_0;
        private int paddingRight = R.dimen.dp_0;
        private int paddingBottom = R.dimen.dp_0;
        private int marginLeft = R.dimen.dp_0;
        private int marginTop = R.dimen.dp_0;
        private int marginRight = R.dimen.dp_0;
        private int marginBottom = R.dimen.dp_0;
        private View.OnClickListener onClickListener = null;

        /**
         * Each call wraps this same builder, so models built from one builder share its later
         * changes.
         */
        public ImageViewModel build() {
            return new ImageViewModel(this);
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Expects a dimension resource id, not px; passing 0 returns to wrap_content.
         */
        public Builder width(@DimenRes int width) {
            this.width = width;
            return this;
        }

        public Builder height(@DimenRes int height) {
            this.height = height;
            return this;
        }

        public Builder onClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
    }
}
