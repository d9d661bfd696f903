/*
 * Binds one NewsItemPhotoVModel to a layout made of a frame, a rounded image and a click overlay
 * view. The model's image URL is loaded into the image, and its click listener and clickable state
 * go onto the overlay. setData stores the model, and listeners registered through
 * updateRegistration feed onFieldChange, which sets bits in mDirtyFlags. executeBindings later
 * takes those bits and refreshes only the views whose inputs changed. The bits are 0x1 for the
 * image-URL field, 0x2 for the model, 0x4 for the clickable field and 0x8 for a full invalidation,
 * and mDirtyFlags is only touched under the instance lock.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.item.NewsItemPhotoVModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemNewsPhotoViewRightViewModelBinding extends ViewDataBinding {
  /**
   * Both statics are left null in the static block: the layout includes no other layouts and no
   * view is picked out by id, so mapBindings finds the three views only through their tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  public final FrameLayout flyImages;

  public final RoundedImageView images;

  public final View viewClick;

  /**
   * The bound model may be null; executeBindings then passes a null URL, a null listener and
   * clickable false to the views.
   */
  private NewsItemPhotoVModel mData;

  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * The 3 given to super is the number of observable slots (0 image URL, 1 model, 2 clickable),
   * matching the ids used with updateRegistration. The 3 given to mapBindings is the number of
   * tagged views, indexed 0 to 2 below.
   */
  public ItemNewsPhotoViewRightViewModelBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.flyImages = (FrameLayout) bindings[0];
    // Each view's tag is cleared after mapping, and setRootTag then links the root to this
    // binding.
    this.flyImages.setTag(null);
    this.images = (RoundedImageView) bindings[1];
    this.images.setTag(null);
    this.viewClick = (View) bindings[2];
    this.viewClick.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flag value with just the 0x8 bit, so the first executeBindings
    // pass refreshes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both view masks, 0xb and 0xe, so this one bit forces both the image and
        // the click overlay to refresh.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit is set, including the initial -1; executeBindings resets the
    // flags to zero.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Only variable id 2 is routed to setData; any other id returns false to signal it was not
      // handled here. The cast throws ClassCastException for an object of another type.
      switch(variableId) {
        case 2 :
          setData((NewsItemPhotoVModel) variable);
          return true;
      }
    return false;
  }

  public void setData(NewsItemPhotoVModel Data) {
    // Re-registers slot 1 on the new model, which moves the change listener off any previous
    // model, so later notifications from Data arrive in onFieldChange as slot 1.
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
    // Dispatches by the slot number passed to updateRegistration; returning true tells the base
    // class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeOneWayImageU((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeData((NewsItemPhotoVModel) object, fieldId);
      case 2 :
        return onChangeOneWayClicka((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOneWayImageU(ObservableField<String> OneWayImageUrlData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, the whole-object notification an ObservableField sends when set, marks the
      // image bit; other ids return false and cause no rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(NewsItemPhotoVModel Data, int fieldId) {
    switch (fieldId) {
      // Only a whole-model change marks 0x2; notifications for single properties of the model are
      // ignored here.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayClicka(ObservableBoolean OneWayClickableData, int fieldId) {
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
    // The flags are copied and zeroed in one locked step, so a change arriving while views are
    // being updated sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = null;
    boolean clickable = false;
    android.view.View.OnClickListener clickListener = null;
    com.evdatia.android.viewmodel.item.NewsItemPhotoVModel data = mData;
    android.databinding.ObservableBoolean clickableField = null;
    android.databinding.ObservableField<java.lang.String> imageUrlField = null;
    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xb covers the image field, the model or a full invalidate. For example, setData
        // alone sets 0x2, and since 0x2 & 0xb is nonzero the URL is re-read, while a clickable
        // change alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {

            if(data != null) {
                // read Data.imageUrl
                imageUrlField = data.getImageUrl();
            }
            // Called even when imageUrlField is null, so a null model drops the old listener in
            // slot 0 rather than keeping the previous field observed.
            updateRegistration(0, imageUrlField);


            if (imageUrlField != null) {
                // read Data.imageUrl.get()
                imageUrl = imageUrlField.get();
            }
        }
        // Mask 0xe covers the clickable field, the model or a full invalidate. The listener from
        // Data.onClick() is not observed, so it is re-read only on these bits.
        if ((dirtyFlags & 0xeL) != 0) {

            if(data != null) {
                // read Data.onClick()
                clickListener = data.onClick();
                // read Data.clickable
                clickableField = data.getClickable();
            }
            updateRegistration(2, clickableField);


            if (clickableField != null) {
                // read Data.clickable.get()
                clickable = clickableField.get();
            }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Applied after all values are computed; with a null model the adapter receives a null
        // URL.
        GBindingAdapter.loadImageLoading(this.images, imageUrl);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Sets both the listener and the overlay's clickable state from the two values read above.
        ViewBindingAdapter.setOnClick(this.viewClick, clickListener, clickable);
    }
  }
  /**
   * Overloads without a component fall back to DataBindingUtil's default component.
   */
  public static ItemNewsPhotoViewRightViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewRightViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemNewsPhotoViewRightViewModelBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_photo_view_right_view_model, root, attachToRoot, bindingComponent);
  }
  public static ItemNewsPhotoViewRightViewModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewRightViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the root's layout tag is checked
    // before the binding is built.
    return bind(inflater.inflate(R.layout.item_news_photo_view_right_view_model, null, false), bindingComponent);
  }
  public static ItemNewsPhotoViewRightViewModelBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPhotoViewRightViewModelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's marker, and the exception message includes
    // the tag that was found.
    if (!"layout/item_news_photo_view_right_view_model_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNewsPhotoViewRightViewModelBinding(bindingComponent, view);
  }
}
