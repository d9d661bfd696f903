/*
 * Holds one photo URL with its layout id, placeholder drawable and screen width, and hands data
 * binding its values and tap listeners. The setters return this, so calls can be chained. The
 * static factory turns a list of URLs into ready models that share one tap action and one width.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemShowPhotoImageBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Item view model for one photo. It has two tap paths: onClick passes the tapped View to action,
 * and onViewTapListener passes the item binding to viewTapAction.
 */
public class PhotoViewModel<T extends ViewDataBinding> extends BaseViewModel<ViewInterface<T>> {
    private Action1<View> action;
    private Action1<T> viewTapAction;
    private String imageUrl;
    /**
     * -1 means no layout was chosen, and getItemLayoutId then falls back to the title photo
     * layout.
     */
    private int layoutId = -1;
    private int placeHolder = R.drawable.shape_black_loading;
    /**
     * Read only by getThumbnailImage, and it stays 0 until setScreenWidth is called.
     */
    private ObservableInt screenWidth=new ObservableInt();

    public PhotoViewModel() {
    }

    public void setViewTapAction(Action1<T> viewTapAction) {
        this.viewTapAction = viewTapAction;
    }

    public PhotoViewModel(String imageUrl, int layoutId, Action1<View> action) {
        this.imageUrl = imageUrl;
        this.layoutId = layoutId;
        this.action = action;
    }

    public PhotoViewModel(String imageUrl, int layoutId) {
        // The action stays null, so the listener from onClick does nothing until setAction or
        // action supplies one.
        this(imageUrl, layoutId, null);
    }

    @Override
    public void onViewAttached(View view) {
    }

    public PhotoViewModel setScreenWidth(int screenWidth) {
        this.screenWidth.set(screenWidth);
        return this;
    }

    public PhotoViewModel setAction(Action1<View> action) {
        this.action = action;
        return this;
    }
    /**
     * Appends a resize query built from the stored width. For example, imageUrl "a.jpg" with width
     * 1080 gives "a.jpg?imageView2/2/w/1080". Without setScreenWidth the suffix ends in 0.
     */
    public  String getThumbnailImage(){
        return imageUrl+"?imageView2/2/w/"+screenWidth.get();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PhotoViewModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Same effect as setAction, under a shorter name.
     */
    public PhotoViewModel action(Action1<View> action) {
        this.action = action;
        return this;
    }

    public PhotoViewModel setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    @Override
    public int getItemLayoutId() {
        return layoutId == -1 ? R.layout.item_home_title_photo : layoutId;
    }

    /**
     * Each call builds a new listener that reads action at click time, so a later setAction also
     * reaches listeners handed out earlier.
     */
    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.call(v);
                }
            }
        };
    }

    /**
     * The binding comes from the attached view when the tap happens, not when this listener is
     * created.
     */
    public PhotoViewAttacher.OnViewTapListener onViewTapListener() {
        return new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (viewTapAction != null) {
                    viewTapAction.call(getView().getBinding());
                }
            }
        };
    }

    /**
     * Builds the models in list order, each with the same layoutId, tap action and width, and
     * leaves the click action null. An empty list gives an empty result.
     */
    public static List<PhotoViewModel<ItemShowPhotoImageBinding>> toShowPhotoViewModel(List<String> photos, int layoutId, Action1<ItemShowPhotoImageBinding> action,int screenWidth) {
        List<PhotoViewModel<ItemShowPhotoImageBinding>> viewModels = new ArrayList<>();
        for (String url : photos) {
            PhotoViewModel photoViewModel = new PhotoViewModel<ItemShowPhotoImageBinding>(url, layoutId);
            photoViewModel.setViewTapAction(action);
            photoViewModel.setScreenWidth(screenWidth);
            viewModels.add(photoViewModel);
        }
        return viewModels;
    }
}
