/*
 * Models one element of a screen header, such as a title or an icon button, through observable
 * fields read by the item_header layout or by a layout id passed to the constructor. Callers
 * configure it with chained builder methods that mostly store resource ids. When the view
 * attaches, visibility is derived from text and drawable, and the color, font size and padding ids
 * are converted once into real values. A tap runs the stored Action1 if one is set, and the nested
 * back item preconfigures an icon whose tap finishes its activity.
 */
package com.evdatia.android.viewmodel.base;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemHeaderBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * 功能描述: 头部 Item<br>
 */
public class HeaderItemViewModel extends BaseViewModel<ViewInterface<ItemHeaderBinding>> {

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    private Action1<View> action;

    private ObservableField<String> text = new ObservableField<>();

    private ObservableInt drawableRes = new ObservableInt(0);

    /**
     * Holds a color resource id until the first attach, then the resolved color value.
     */
    private ObservableInt colorRes = new ObservableInt(R.color.colorPrimaryDark);

    /**
     * Holds a dimension id until the first attach, then a pixel size.
     */
    private ObservableInt fontSize = new ObservableInt(R.dimen.font_14);

    private ObservableBoolean isVisible = new ObservableBoolean(true);

    /**
     * 0 means no padding and is left unconverted; any other value is a dimension id until the
     * first attach.
     */
    private ObservableInt padding = new ObservableInt(0);

    private ObservableBoolean singleLine = new ObservableBoolean(false);

    private boolean converted;


    /**
     * -1 selects the default item_header layout in getItemLayoutId.
     */
    private int layoutId = -1;

    public HeaderItemViewModel() {

    }

    public HeaderItemViewModel(int layoutId) {
        this.layoutId = layoutId;
    }

    public HeaderItemViewModel text(String text) {
        // A null argument is stored as an empty string.
        this.text.set(text == null ? "" : text);
        return this;
    }

    public HeaderItemViewModel drawableRes(@DrawableRes int drawableRes) {
        // Negative ids are clamped to 0, which checkVisible reads as no drawable.
        this.drawableRes = new ObservableInt(drawableRes < 0 ? 0 : drawableRes);
        return this;
    }

    public HeaderItemViewModel action(Action1<View> action) {
        this.action = action;
        return this;
    }

    public HeaderItemViewModel textColor(@ColorRes int colorRes) {
        this.colorRes.set(colorRes);
        return this;
    }

    public HeaderItemViewModel fontSize(@DimenRes int fontSize) {
        this.fontSize.set(fontSize);
        return this;
    }

    public HeaderItemViewModel padding(@DimenRes int padding) {
        this.padding.set(padding);
        return this;
    }

    public HeaderItemViewModel setSingleLine(boolean singleLine) {
        this.singleLine.set(singleLine);
        return this;
    }

    @Override
    public void onViewAttached(View view) {
        // Visibility is worked out before conversion; it reads only the text and drawable, which
        // conversion does not change.
        checkVisible();
        convertResToValue();
    }

    private void checkVisible() {
        //两个都为空,或者为0的时候隐藏
        boolean isTextNotEmpty = Strings.isNotEmpty(text.get());
        boolean isDrawable = drawableRes.get() != 0;
        // Example: BackItemViewModel sets a drawable but no text, so it stays visible; an item
        // with neither is hidden.
        isVisible.set(isTextNotEmpty || isDrawable);
    }


    /**
     * 点击方法Listener
     *
     * @return ViClickListener
     */
    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is read when the tap happens, so one set after onClick() was bound
                // still runs.
                if (action != null) {
                    action.call(v);
                }
            }
        };
    }

    /**
     * 将资源ID转成Java值
     */
    private void convertResToValue() {
        // Converts resource ids to values in place, on the first attach only: running it again
        // would treat those values as ids.
        if (converted)
            return;
        converted = true;
        colorRes.set(getColor(colorRes.get()));
        // getDimensionPixelOffset truncates the resolved dimension to whole pixels.
        fontSize.set(getResources().getDimensionPixelOffset(fontSize.get()));

        if(padding.get() != 0){
            padding.set(getResources().getDimensionPixelOffset(padding.get()));
        }
    }


    public ObservableInt getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(ObservableInt drawableRes) {
        this.drawableRes = drawableRes;
    }

    public ObservableInt getColorRes() {
        return colorRes;
    }

    public void setColorRes(ObservableInt colorRes) {
        this.colorRes = colorRes;
    }

    public ObservableInt getFontSize() {
        return fontSize;
    }

    public void setFontSize(ObservableInt fontSize) {
        this.fontSize = fontSize;
    }

    public ObservableField<String> getText() {
        return text;
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public Action1<View> getAction() {
        return action;
    }

    public void setAction(Action1<View> action) {
        this.action = action;
    }

    public ObservableBoolean getIsVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible.set(isVisible);
    }

    public ObservableInt getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        // Sets the value directly; after the first attach it is used as pixels, while before it,
        // it is still read as a dimension id and converted.
        this.padding.set(padding);
    }

    @Override
    public int getItemLayoutId() {
        return layoutId == -1 ? R.layout.item_header : layoutId;
    }

    public ObservableBoolean isSingleLine() {
        return singleLine;
    }

    /************************具体实现*****************************/

    /**
     * 详情页返回
     */
    public static class BackItemViewModel extends HeaderItemViewModel {

        private WeakReference<Activity> activity;

        public BackItemViewModel(Activity activity) {
            // Only a weak reference is held, so this item does not keep the activity alive.
            this.activity = new WeakReference<>(activity);
            initStyle();
        }

        /**
         * These builder calls store resource ids, which the first attach converts as for any other
         * item.
         */
        private void initStyle() {
            drawableRes(R.drawable.ic_commoe_back);
            textColor(R.color.white);
            padding(R.dimen.dp_10);
            action(back());
        }

        /**
         * 后退事件
         */
        private Action1<View> back() {
            return new Action1<View>() {
                @Override
                public void call(View view) {
                    // When the activity has been garbage-collected, the tap does nothing.
                    if (activity.get() != null) {
                        onBack();
                    }
                }
            };
        }

        /**
         * Subclasses can override to replace finishing the activity with another back behaviour.
         */
        public void onBack() {
            activity.get().finish();
        }
    }

}
