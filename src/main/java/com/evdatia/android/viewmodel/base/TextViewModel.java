/*
 * Describes one configurable text item. The nested Builder stores the content, hint, colors,
 * drawable ids, padding, margins, text size, line and length limits, visibility and a click
 * listener, and build() wraps it in a new TextViewModel. The getters read the builder on each
 * call. Dimension fields hold resource ids, which the getters turn into pixel sizes through the
 * AppContext.me() resources; colors, drawables and limits are passed through unchanged.
 * onViewAttached does nothing, so the view gets its values only through these getters.
 */
package com.evdatia.android.viewmodel.base;

import android.graphics.Color;
import android.support.annotation.DimenRes;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemTextViewModelBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class TextViewModel  extends BaseViewModel<ViewInterface<ItemTextViewModelBinding>> {
    private Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());

    /**
     * Shared by reference, so setter calls made after build() show on the next getter call.
     */
    private Builder builder;

    public TextViewModel(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_text_view_model;
    }

    public String getContent() {
        return builder.content;
    }

    public String getHint() {
        return builder.hint;
    }

    public int getTextSize() {
        // textSize holds a dimension resource id. getDimensionPixelSize resolves it for the
        // current display and rounds it to whole pixels, and it throws Resources.NotFoundException
        // if the id is not a dimension.
        return AppContext.me().getResources().getDimensionPixelSize(builder.textSize);
    }

    public int getTextColor() {
        // An ARGB color value, not a resource id; it defaults to Color.BLACK.
        return builder.textColor;
    }

    public int getBackgroundColor() {
        return builder.backgroundColor;
    }

    /**
     * Description: left draw item
     */
    public int getDrawableLeft() {
        // Passed through unchanged; it stays -1 unless drawableLeft was set.
        return builder.drawableLeft;
    }

    public int getDrawableRight() {
        return builder.drawableRight;
    }

    public int getDrawableTop() {
        return builder.drawableTop;
    }

    public int getDrawableBottom() {
        return builder.drawableBottom;
    }

    /**
     * Description: padding setting
     */
    public int getPaddingLeft() {
        // Resolved like the text size, so the default dp_0 becomes the pixel size of that
        // resource, and any id set here must be a dimension.
        return AppContext.me().getResources().getDimensionPixelSize(builder.paddingLeft);
    }

    public int getPaddingRight() {
        return AppContext.me().getResources().getDimensionPixelSize(builder.paddingRight);
    }

    public int getPaddingTop() {
        return AppContext.me().getResources().getDimensionPixelSize(builder.paddingTop);
    }

    public int getPaddingBottom() {
        return AppContext.me().getResources().getDimensionPixelSize(builder.paddingBottom);
    }

    /**
     * Description: margin setting
     */
    public int getMarginLeft() {
        // Margins are resolved to pixels the same way as padding.
        return AppContext.me().getResources().getDimensionPixelSize(builder.marginLeft);
    }

    public int getMarginTop() {
        return AppContext.me().getResources().getDimensionPixelSize(builder.marginTop);
    }

    public int getMarginRight() {
        return AppContext.me().getResources().getDimensionPixelSize(builder.marginRight);
    }

    public int getMarginBottom() {
        return AppContext.me().getResources().getDimensionPixelSize(builder.marginBottom);
    }

    public int getDrawablePadding() {
        // Also resolved from a dimension id that defaults to dp_0.
        return AppContext.me().getResources().getDimensionPixelSize(builder.drawablePadding);
    }

    /**
     * Description: default visible
     */
    public boolean getVisible() {
        return builder.visible;
    }

    public int getMaxLine() {
        // Defaults to 1.
        return builder.maxLine;
    }

    public int getMaxLength() {
        // Returns -1 unless maxLength was set; it is not checked here.
        return builder.maxLength;
    }

    public View.OnClickListener onClick() {
        // Returns the stored listener, or null when none was set.
        return builder.onClickListener == null ? null : builder.onClickListener;
    }

    public  Builder getBuilder() {
        return builder;
    }

    public static class Builder {

        /**
         * Defaults: empty content and hint, visible, black text on white.
         */
        private String content = "";
        private String hint = "";
        private boolean visible = true;
        /**
         * A dimension resource id, even though the field is not annotated; getTextSize resolves
         * it.
         */
        private int textSize = R.dimen.dp_15;
        private int textColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        /**
         * All four drawable ids default to -1 and are passed through as is.
         */
        private int drawableLeft = -1;
        private int drawableRight = -1;
        private int drawableTop = -1;
        private int drawableBottom = -1;
        /**
         * Spacing fields all default to dp_0 and are resolved only when read.
         */
        private int drawablePadding = R.dimen.dp_0;
        private int paddingLeft = R.dimen.dp_0;
        private int paddingRight = R.dimen.dp_0;
        private int paddingTop = R.dimen.dp_0;
        private int paddingBottom = R.dimen.dp_0;
        private int marginLeft = R.dimen.dp_0;
        private int marginTop = R.dimen.dp_0;
        private int marginRight = R.dimen.dp_0;
        private int marginBottom = R.dimen.dp_0;
        /**
         * maxLine defaults to 1 and maxLength to -1.
         */
        private int maxLine = 1;
        private int maxLength = -1;
        private View.OnClickListener onClickListener = null;

        public TextViewModel build() {
            return new TextViewModel(this);
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Must be a dimension id, because getTextSize calls getDimensionPixelSize on it.
         */
        public Builder textSize(@DimenRes int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Expects an ARGB value such as Color.BLACK, not a resource id, because getTextColor
         * returns it unchanged.
         */
        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * The drawable setters store the value for the getters to return unchanged.
         */
        public Builder drawableLeft(int drawableLeft) {
            this.drawableLeft = drawableLeft;
            return this;
        }

        public Builder drawableRight(int drawableRight) {
            this.drawableRight = drawableRight;
            return this;
        }

        public Builder drawableTop(int drawableTop) {
            this.drawableTop = drawableTop;
            return this;
        }

        public Builder drawableBottom(int drawableBottom) {
            this.drawableBottom = drawableBottom;
            return this;
        }

        /**
         * The padding setters take dimension resource ids, which are resolved to pixels only when
         * read.
         */
        public Builder paddingLeft(@DimenRes int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }


        public Builder paddingRight(@DimenRes int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder paddingTop(@DimenRes int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder paddingBottom(@DimenRes int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * The margin setters take dimension resource ids in the same way.
         */
        public Builder marginLeft(@DimenRes int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public Builder marginTop(@DimenRes int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder marginRight(@DimenRes int marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public Builder marginBottom(@DimenRes int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }

        public Builder drawablePadding(@DimenRes int drawablePadding) {
            this.drawablePadding = drawablePadding;
            return this;
        }

        /**
         * Stored without checks; 0 or negative values pass straight through.
         */
        public Builder maxLine(int maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        public Builder maxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * Null is allowed and makes onClick() return null.
         */
        public Builder onClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder visible(boolean visible) {
            this.visible = visible;
            return this;
        }



        @Override
        public String toString() {
            // Lists every field, including the listener's own toString.
            return "Builder{" +
                    "content='" + content + '\'' +
                    ", hint='" + hint + '\'' +
                    ", visible=" + visible +
                    ", textSize=" + textSize +
                    ", textColor=" + textColor +
                    ", backgroundColor=" + backgroundColor +
                    ", drawableLeft=" + drawableLeft +
                    ", drawableRight=" + drawableRight +
                    ", drawableTop=" + drawableTop +
                    ", drawableBottom=" + drawableBottom +
                    ", drawablePadding=" + drawablePadding +
                    ", paddingLeft=" + paddingLeft +
                    ", paddingRight=" + paddingRight +
                    ", paddingTop=" + paddingTop +
                    ", paddingBottom=" + paddingBottom +
                    ", marginLeft=" + marginLeft +
                    ", marginTop=" + marginTop +
                    ", marginRight=" + marginRight +
                    ", marginBottom=" + marginBottom +
                    ", maxLine=" + maxLine +
                    ", maxLength=" + maxLength +
                    ", onClickListener=" + onClickListener +
                    '}';
        }
    }
}
