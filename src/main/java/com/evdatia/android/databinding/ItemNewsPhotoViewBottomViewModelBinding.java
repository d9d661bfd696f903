/*
 * Binds a NewsItemPhotoVModel to a photo item layout. It loads the model's image URL into the
 * rounded image view, and it puts the model's click listener and clickable state on the overlay
 * view. A change arrives either through setData or through a listener on the model, its imageUrl
 * field or its clickable flag. Each of these sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed, re-registering listeners on the observables the model now returns.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.item.NewsItemPhotoVModel;

public class ItemNewsPhotoViewBottomViewModelBinding extends ViewDataBinding {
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
   * The 3 given to super is the number of observable slots used below: 0 for imageUrl, 1 for the
   * model and 2 for clickable. mapBindings finds the three views, and each tag it relied on is
   * then cleared. invalidateAll queues the first full bind.
   */
  public ItemNewsPhotoViewBottomViewModelBinding(DataBindingComponent bindingComponent, View root) {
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
      // Bit 0x8 means rebind everything and replaces the -1 start value. It lies in both masks,
      // 0xb and 0xe, so the next pass refreshes both the image and the click state.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the full-rebind bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    switch (variableId) {
      // Variable id 2 is the model. Any other id returns false, meaning this layout has no such
      // variable.
      case 2 :
        setData((NewsItemPhotoVModel) variable);
        return true;
    }
    return false;
  }

  public void setData(NewsItemPhotoVModel Data) {
    // Slot 1 moves the listener from the previous model to this one, so later changes on it reach
    // onChangeData.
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
    // localFieldId is the slot given to updateRegistration. Each handler turns field id 0 into its
    // own dirty bit and returns false for other ids, which leaves the flags untouched.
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
    java.lang.String dataOneWayImageUrlGet = null;
    android.databinding.ObservableBoolean dataClickable = null;
    android.databinding.ObservableField<java.lang.String> dataImageUrl = null;
    boolean dataClickableGet = false;
    android.view.View.OnClickListener dataOnClick = null;

    // Example: if only clickable changed, the flags are 0x4. 0x4 & 0xb is 0, so the image is
    // neither read nor reloaded. 0x4 & 0xe is 0x4, so the listener and the clickable state are
    // read and applied. A new model sets 0x2, which lies in both masks.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xbL) != 0) {

          if (data != null) {
            // read data.imageUrl
            dataImageUrl = data.getImageUrl();
          }
        // This re-registers on each pass through the branch, so the listener follows whichever
        // field the model now returns.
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
        updateRegistration(2, dataClickable);


        if (dataClickable != null) {
          // read data.clickable.get()
          dataClickableGet = dataClickable.get();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // The URL may be null when the model or its imageUrl field is null.
      com.evdatia.android.view.binding.GBindingAdapter.loadImageLoading(this.images, dataOneWayImageUrlGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // With no model, a null listener and false are applied.
      android.databinding.adapters.ViewBindingAdapter.setOnClick(this.viewClick, dataOnClick, dataClickableGet);
    }
  }
  public static ItemNewsPhotoViewBottomViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewBottomViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemNewsPhotoViewBottomViewModelBinding)android.databinding.DataBindingUtil.<ItemNewsPhotoViewBottomViewModelBinding>inflate(inflater, com.evdatia.android.R.layout.item_news_photo_view_bottom_view_model, root, attachToRoot, bindingComponent);
  }
  public static ItemNewsPhotoViewBottomViewModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewBottomViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.evdatia.android.R.layout.item_news_photo_view_bottom_view_model, null, false), bindingComponent);
  }
  public static ItemNewsPhotoViewBottomViewModelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewBottomViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's marker is refused, so a root from another layout
    // cannot be bound here.
    if (!"layout/item_news_photo_view_bottom_view_model_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNewsPhotoViewBottomViewModelBinding(bindingComponent, view);
  }
}
