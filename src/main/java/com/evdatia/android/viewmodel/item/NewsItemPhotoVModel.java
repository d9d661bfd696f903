/*
 * One photo cell inside a news item's image grid. Its URL comes from the parent NewsItemVModel's
 * photo list at the cell's position. On attach it loads an image sized by the parent into the
 * bound view. A click gathers the screen rectangles of the parent's cached photo views and hands
 * them, with the photo list, this cell's index and its own rectangle, to the hosting
 * BaseShareViewModelActivity. The left, right and radius setters return this so they can be
 * chained, and the cell's clickability follows the parent's type.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemNewsPhotoViewModelBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.BaseShareViewModelActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Views;

import java.util.ArrayList;
import java.util.List;

public class NewsItemPhotoVModel extends BaseViewModel<ViewInterface<ItemNewsPhotoViewModelBinding>> {

    private ObservableField<String> imageUrl = new ObservableField<String>();
    private ObservableBoolean clickable = new ObservableBoolean(true);
    /**
     * Index into the parent's photo list; also passed to the viewer as the photo to start from.
     */
    private int position = 0;
    @DimenRes
    private int radius = R.dimen.dp_0;
    private int left = 0;
    private int right = 0;
    private NewsItemVModel newsItemVModel;
    private Drawable drawable;
    /**
     * Passed through unchanged to doShowPhotoImages.
     */
    private int mRowCount;

    public NewsItemPhotoVModel(int imagePosition, NewsItemVModel newsItemVModel, int rowCount) {
        this.position = imagePosition;
        this.newsItemVModel = newsItemVModel;
        this.mRowCount = rowCount;
        // The URL is set only when the parent has photos. position must then be inside that list,
        // or get throws.
        if (newsItemVModel != null && !Collections.isEmpty(newsItemVModel.getPhotos())){
            imageUrl.set(newsItemVModel.getPhotos().get(position));
        }
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ObservableField<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onViewAttached(View view) {
        // The image_url format receives the raw URL plus the parent's photo width and height, so
        // all cells of one news item request the same size.
        String urlAll = formatString(R.string.image_url, imageUrl.get(), newsItemVModel.getPhotoWidth(), newsItemVModel.getPhotoHeight());
        // The placeholder is created once per view model and reused when the cell is attached
        // again.
        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.shape_grey_loading);
        }
        FanyuUtil.loadImageLruCache(urlAll, getView().getBinding().images, drawable);

    }

    public int getRadius() {
        return radius;
    }

    public NewsItemPhotoVModel setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRight() {
        return right;
    }

    public NewsItemPhotoVModel setRight(int right) {
        this.right = right;
        return this;
    }

    public int getLeft() {
        return left;
    }

    public NewsItemPhotoVModel setLeft(int left) {
        this.left = left;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_news_photo_view_model;
    }

    public View.OnClickListener onClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the context to be a BaseShareViewModelActivity; any other
                // context throws ClassCastException here.
                BaseShareViewModelActivity activity = (BaseShareViewModelActivity) getContext();
                activity.doShowPhotoImages(
                        newsItemVModel.getPhotos(),
                        getPhotosRect(),
                        position,
                        Views.getViewGlobalRect(getRootView()),
                        mRowCount);

            }
        };
    }

    /**
     * Rectangles follow the order in which getCachePhotoView returns the views. If a
     * NullPointerException occurs, the rectangles gathered so far are kept and the error is
     * logged. Any other throwable is swallowed, and the partial list is returned as well.
     */
    private List<Rect> getPhotosRect() {
        List<Rect> rects = new ArrayList<>();
        try {
            try {
                rects.clear();
                for (View view : newsItemVModel.getCachePhotoView()) {
                    rects.add(Views.getViewGlobalRect(view));
                }
            } catch (NullPointerException e) {
                logger.e("view可能为空");
            }
        } catch (Throwable e) {
        }
        return rects;
    }


    /**
     * Recomputed on every read, always into the same ObservableBoolean. Parent types "3" and "4"
     * disable the cell, while any other type, or no parent at all, enables it.
     */
    public ObservableBoolean getClickable() {
        if (newsItemVModel == null) {
            this.clickable.set(true);
            return clickable;
        }
        String type = newsItemVModel.getType().get();
        if (Strings.isEquals("3", type) || Strings.isEquals("4", type)) {
            this.clickable.set(false);
        } else {
            this.clickable.set(true);
        }
        return clickable;
    }

}
