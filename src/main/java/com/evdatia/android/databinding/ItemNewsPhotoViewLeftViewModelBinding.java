/*
 * Drives the left-image photo item layout from a NewsItemPhotoVModel. The image URL goes into the
 * rounded image view, and the click handler and clickable flag go onto the overlay view. Three
 * observables feed one bit field: the model, its imageUrl field and its clickable flag. setData
 * and the change listeners set bits and request a rebind, and executeBindings consumes them. The
 * pass reads only the model parts whose bits are set, re-registers listeners on them, and then
 * pushes only those results to the views.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.item.NewsItemPhotoVModel;

public class ItemNewsPhotoViewLeftViewModelBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  public final android.widget.FrameLayout flyImages;
  public final com.makeramen.roundedimageview.RoundedImageView images;
  public final View viewClick;
  // variables
  private NewsItemPhotoVModel mData;

  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * super reserves three listener slots and mapBindings locates three views. Once each view is
   * held in a field, its tag is set to null. The constructor ends by marking everything dirty, so
   * the first executeBindings fills all views.
   */
  public ItemNewsPhotoViewLeftViewModelBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.flyImages = (android.widget.FrameLayout) bindings[0];
    this.flyImages.setTag(null);
    this.images = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
    this.images.setTag(null);
    this.viewClick = (View) bindings[2];
    this.viewClick.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the full-rebind bit. Because the masks 0xb and 0xe both contain it, this forces the
      // image load and the click setup.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means at least one model part or the full-rebind bit awaits
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    switch (variableId) {
      // Only id 2, the model, is accepted. Returning false tells the caller the variable does not
      // belong to this layout.
      case 2 :
        setData((NewsItemPhotoVModel) variable);
        return true;
    }
    return false;
  }

  public void setData(NewsItemPhotoVModel Data) {
    // Registering the new model in slot 1 drops the old model's listener. Its own property changes
    // then arrive as onChangeData with bit 0x2.
    updateRegistration(1, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public NewsItemPhotoVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots map to bits as follows: slot 0 imageUrl to 0x1, slot 1 model to 0x2, slot 2 clickable
    // to 0x4. Only field id 0 sets a bit. Other ids return false and change nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeOneWayImageU((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeData((com.evdatia.android.viewmodel.item.NewsItemPhotoVModel) object, fieldId);
      case 2 :
        return onChangeOneWayClicka((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOneWayImageU(android.databinding.ObservableField<java.lang.String> OneWayImageUrl, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(com.evdatia.android.viewmodel.item.NewsItemPhotoVModel Data, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayClicka(android.databinding.ObservableBoolean OneWayClickable, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsItemPhotoVModel data = mData;
    android.databinding.ObservableBoolean dataClickable = null;
    java.lang.String dataOneWayImageUrlGet = null;
    android.view.View.OnClickListener dataOnClick = null;
    android.databinding.ObservableField<java.lang.String> dataImageUrl = null;
    boolean dataClickableGet = false;

    // Mask 0xb is imageUrl, model or full rebind, and mask 0xe is clickable, model or full rebind.
    // For example, flags 0x1 (URL text changed) gives 0x1 & 0xe = 0, so only the image is
    // reloaded. The listener is left as it was.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xbL) != 0) {

          if (data != null) {
            // read data.imageUrl
            dataImageUrl = data.getImageUrl();
          }
        // Slot 0 is pointed at the current imageUrl observable, so a model that returns a new
        // field object is still watched.
        updateRegistration(0, dataImageUrl);

        if (dataImageUrl != null) {
          // read data.imageUrl.get()
          dataOneWayImageUrlGet = dataImageUrl.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (data != null) {
            // read data.onClick
            dataOnClick = data.onClick();
            // read data.clickable
            dataClickable = data.getClickable();
          }
        // The same re-registration is done for the clickable flag, in slot 2.
        updateRegistration(2, dataClickable);


        if (dataClickable != null) {
          // read data.clickable.get()
          dataClickableGet = dataClickable.get();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // A null model or field gives a null URL here.
      com.evdatia.android.view.binding.GBindingAdapter.loadImageLoading(this.images, dataOneWayImageUrlGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // When the model is null, the view gets a null listener and false for clickable.
      android.databinding.adapters.ViewBindingAdapter.setOnClick(this.viewClick, dataOnClick, dataClickableGet);
    }
  }
  public static ItemNewsPhotoViewLeftViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewLeftViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemNewsPhotoViewLeftViewModelBinding)android.databinding.DataBindingUtil.<ItemNewsPhotoViewLeftViewModelBinding>inflate(inflater, com.evdatia.android.R.layout.item_news_photo_view_left_view_model, root, attachToRoot, bindingComponent);
  }
  public static ItemNewsPhotoViewLeftViewModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewLeftViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent, then passes through the same tag check as bind.
    return bind(inflater.inflate(com.evdatia.android.R.layout.item_news_photo_view_left_view_model, null, false), bindingComponent);
  }
  public static ItemNewsPhotoViewLeftViewModelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewLeftViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_news_photo_view_left_view_model_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNewsPhotoViewLeftViewModelBinding(bindingComponent, view);
  }
}
