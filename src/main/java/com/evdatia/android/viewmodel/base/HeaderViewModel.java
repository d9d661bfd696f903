/*
 * Builds the shared header bar view model. A nested Builder collects the background, the title
 * text and its style, visibility and scroll flags, and left, right and center item lists; build()
 * hands that builder to the constructor. Each constructor creates the center title item and, when
 * the builder is non-null, copies the title settings into it once. The getters read the other
 * settings straight from the builder, falling back to 0, false, null or -1 when it is null. When
 * the view attaches, the title item is bound into the header layout.
 */
package com.evdatia.android.viewmodel.base;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHeaderBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 共用Title <br/>
 */
public class HeaderViewModel extends BaseViewModel<ViewInterface<IncludeHeaderBinding>> {
    /**
     * Named after the runtime class; only checkBuilderValid writes to it here.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());

    /**
     * Created in both constructors before onViewModelCreated runs, so initTitleCenter always has a
     * target; the same instance is later bound in onViewAttached and hidden by
     * isCenterItemVisible.
     */
    private HeaderItemViewModel headerItemViewModel;
    /**
     * The builder itself, not a copy. Later builder changes show up in the getters, but not in the
     * title item, which was filled once at construction.
     */
    private Builder mBuilder;

    /**
     * Uses a default Builder: empty title, font_17, white text, center and header visible, no
     * items.
     */
    public HeaderViewModel() {
        headerItemViewModel = new HeaderItemViewModel();
        mBuilder = new Builder();
        onViewModelCreated();
    }

    /**
     * A null builder is accepted; checkBuilderValid logs it and the title item keeps its own
     * defaults.
     */
    public HeaderViewModel(Builder builder) {
        headerItemViewModel = new HeaderItemViewModel();
        mBuilder = builder;
        onViewModelCreated();
    }

    @Override
    public void onViewAttached(View view) {
        // Needs getView() to return a view with a binding, so this runs only after attach, unlike
        // the title setup done in the constructor.
        ViewModelHelper.bind(getView().getBinding().includeTitleCenter, headerItemViewModel);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.include_header;
    }

    /**
     * <ul>
     * <li> check invalid builder
     * <li> initialize data
     * </ul>
     */
    private void onViewModelCreated() {
        // The null check must come first because initTitleCenter dereferences mBuilder without
        // checking.
        if (checkBuilderValid()) {
            initTitleCenter();
        }
    }

    /**
     * Description: init center title
     */
    private void initTitleCenter() {
        getTitleItem().text(mBuilder.title)
                .fontSize(mBuilder.centerSizeRes)
                .textColor(mBuilder.centerColor)
                .setSingleLine(mBuilder.singleLine)
                .setVisible(mBuilder.centerVisible);
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * Description: get toolbar backgroundResource
     */
    public int getBackground() {
        // Returns 0 with no builder; otherwise the drawable id, which defaults to shape_gradient.
        return mBuilder == null ? 0 : mBuilder.background;
    }

    /**
     * Description: get header visible
     */
    public boolean getHeaderVisible() {
        // Returns false when there is no builder, so the header is then treated as hidden.
        return (mBuilder != null) && mBuilder.headerVisible;
    }


    /**
     * Description: get title item viewModel
     */
    public HeaderItemViewModel getTitleItem() {
        return headerItemViewModel;
    }

    /**
     * Description: check builder is valid
     */
    private boolean checkBuilderValid() {
        if (mBuilder == null) {
            logger.e("onViewModelCreated: invalid build");
            return false;
        }
        return true;
    }

    /**
     * Description: get left item list
     */
    public List<BaseViewModel> getLeftItems() {
        // Returns the builder's live list, so adding to it changes the header's items; returns
        // null, not an empty list, when the builder is null.
        return mBuilder == null ? null : mBuilder.leftItemList;
    }

    /**
     * Description: get right item list
     */
    public List<BaseViewModel> getRightItems() {
        return mBuilder == null ? null : mBuilder.rightItemList;
    }

    /**
     * Description: get center item list
     */
    public List<BaseViewModel> getCenterItems() {
        return mBuilder == null ? null : mBuilder.centerItemList;
    }


    /**
     * Description: get center text visible
     */
    public boolean isCenterItemVisible() {
        // Has a side effect: if at least one center item was appended, it hides the text title and
        // notifies observers, then returns false. For example, one appendItemCenter call hides the
        // title. It returns true when there are no center items or no builder.
        if ((mBuilder != null) && !Collections.isEmpty(mBuilder.centerItemList)) {
            if (headerItemViewModel != null) {
                headerItemViewModel.setVisible(false);
                headerItemViewModel.notifyChange();
            }
            return false;
        }
        return true;
    }


    /**
     * Description: get scroll flags
     */
    public int getScrollFlags() {
        // -1 is both the null-builder fallback and the Builder default, so callers cannot tell the
        // two apart.
        return mBuilder == null ? -1 : mBuilder.scrollFlags;
    }

    /**
     * <p><b>Header Builder</b><br>
     * </p>
     */
    public static class Builder {
        /**
         * Defaults for an unconfigured header. The resource fields hold ids, not resolved values.
         */
        private @DrawableRes
        int background = R.drawable.shape_gradient;
        private String title = "";
        private int scrollFlags = -1;
        private @DimenRes
        int centerSizeRes = R.dimen.font_17;
        private @ColorRes
        int centerColor = R.color.white;
        private boolean centerVisible = true;
        private boolean headerVisible = true;
        /**
         * The three item lists start empty and only grow through the append methods; nothing here
         * removes or dedupes items.
         */
        private List<BaseViewModel> leftItemList = new ArrayList<BaseViewModel>();
        private List<BaseViewModel> rightItemList = new ArrayList<BaseViewModel>();
        private List<BaseViewModel> centerItemList = new ArrayList<BaseViewModel>();
        private boolean singleLine = false;

        public String getTitle() {
            return title;
        }

        public HeaderViewModel.Builder singleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        /**
         * Overwrites the default empty title, and a null title is stored as given.
         */
        public HeaderViewModel.Builder title(String title) {
            this.title = title;
            return this;
        }

        public HeaderViewModel.Builder setScrollFlags(int scrollFlags) {
            this.scrollFlags = scrollFlags;
            return this;
        }

        public HeaderViewModel.Builder centerSize(@DimenRes int centerSize) {
            centerSizeRes = centerSize;
            return this;
        }

        public HeaderViewModel.Builder centerVisible(boolean centerVisible) {
            this.centerVisible = centerVisible;
            return this;
        }

        public HeaderViewModel.Builder centerColor(int centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public HeaderViewModel.Builder background(int background) {
            this.background = background;
            return this;
        }

        public HeaderViewModel.Builder headerVisible(boolean headerVisible) {
            this.headerVisible = headerVisible;
            return this;
        }

        public HeaderViewModel.Builder appendItemLeft(BaseViewModel item) {
            leftItemList.add(item);
            return this;
        }

        public HeaderViewModel.Builder appendItemRight(BaseViewModel item) {
            rightItemList.add(item);
            return this;
        }

        public HeaderViewModel.Builder appendItemCenter(BaseViewModel item) {
            centerItemList.add(item);
            return this;
        }

        /**
         * Each call creates a new HeaderViewModel that shares this builder and its lists.
         */
        public HeaderViewModel build() {
            return new HeaderViewModel(this);
        }

        /**
         * The only item list exposed by the Builder itself.
         */
        public List<BaseViewModel> getLeftItemList() {
            return leftItemList;
        }

        @Override
        public String toString() {
            // Leaves out scrollFlags, singleLine and the three item lists.
            return "Builder{" +
                    "background=" + background +
                    ", title='" + title + '\'' +
                    ", centerSizeRes=" + centerSizeRes +
                    ", centerColor=" + centerColor +
                    ", centerVisible=" + centerVisible +
                    ", headerVisible=" + headerVisible +
                    '}';
        }
    }


}
