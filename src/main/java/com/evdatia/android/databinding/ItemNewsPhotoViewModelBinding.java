/*
 * Connects a NewsItemPhotoVModel to the plain photo item layout. Only the overlay view is bound,
 * receiving the model's click listener and clickable state. The image view is found by id and
 * exposed but never written here. setData and the listeners on the model and its clickable flag
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-registers on the current clickable flag, and reapplies the click setup.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.item.NewsItemPhotoVModel;

public class ItemNewsPhotoViewModelBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The image view is mapped by id into binding index 2, not through a tag.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.images, 2);
  }
  // views
  public final android.widget.FrameLayout flyImages;
  public final android.widget.ImageView images;
  public final View viewClick;
  // variables
  private NewsItemPhotoVModel mData;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemNewsPhotoViewModelBinding(DataBindingComponent bindingComponent, View root) {
    // Two listener slots are reserved, 0 for the model and 1 for clickable, across three mapped
    // views. The image view is not tagged, so only the root and the overlay have their tags
    // cleared.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.flyImages = (android.widget.FrameLayout) bindings[0];
    this.flyImages.setTag(null);
    this.images = (android.widget.ImageView) bindings[2];
    this.viewClick = (View) bindings[1];
    this.viewClick.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here the full-rebind bit is 4, since this layout uses only bits 0x1 and 0x2 for its two
      // observables.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    switch (variableId) {
      // Id 2 is the model. Other ids return false.
      case 2 :
        setData((NewsItemPhotoVModel) variable);
        return true;
    }
    return false;
  }

  public void setData(NewsItemPhotoVModel Data) {
    // Slot 0 moves the listener to the new model. A later property change on it sets 0x1 through
    // onChangeData.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public NewsItemPhotoVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 maps to 0x1 and slot 1 to 0x2. Each handler reacts only to field id 0.
    switch (localFieldId) {
      case 0 :
        return onChangeData((com.evdatia.android.viewmodel.item.NewsItemPhotoVModel) object, fieldId);
      case 1 :
        return onChangeOneWayClicka((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(com.evdatia.android.viewmodel.item.NewsItemPhotoVModel Data, int fieldId) {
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
  private boolean onChangeOneWayClicka(android.databinding.ObservableBoolean OneWayClickable, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsItemPhotoVModel data = mData;
    android.databinding.ObservableBoolean dataClickable = null;
    android.view.View.OnClickListener dataOnClick = null;
    boolean dataClickableGet = false;

    // 0x7 covers all three bits, so any change re-reads the listener and the flag. For example,
    // the flag toggling gives 0x2, and 0x2 & 0x7 = 0x2, so the click setup is reapplied.
    if ((dirtyFlags & 0x7L) != 0) {

          if (data != null) {
            // read data.onClick
            dataOnClick = data.onClick();
            // read data.clickable
            dataClickable = data.getClickable();
          }
        // Slot 1 follows whatever clickable observable the model now returns.
        updateRegistration(1, dataClickable);


        if (dataClickable != null) {
          // read data.clickable.get()
          dataClickableGet = dataClickable.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null model leaves the listener null and clickable false.
      android.databinding.adapters.ViewBindingAdapter.setOnClick(this.viewClick, dataOnClick, dataClickableGet);
    }
  }
  public static ItemNewsPhotoViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemNewsPhotoViewModelBinding)android.databinding.DataBindingUtil.<ItemNewsPhotoViewModelBinding>inflate(inflater, com.evdatia.android.R.layout.item_news_photo_view_model, root, attachToRoot, bindingComponent);
  }
  public static ItemNewsPhotoViewModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.evdatia.android.R.layout.item_news_photo_view_model, null, false), bindingComponent);
  }
  public static ItemNewsPhotoViewModelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag does not match this layout's marker is rejected with a RuntimeException.
    if (!"layout/item_news_photo_view_model_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNewsPhotoViewModelBinding(bindingComponent, view);
  }
}
