/*
 * Binds a SeachActorItemVModel to a row with a round actor photo and a name, and makes the whole
 * row clickable with the model's onClick listener. The name and photo ObservableFields are watched
 * in slots 0 and 1, and the model in slot 2. Their change callbacks set bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags, and invalidateAll sets 0x8. executeBindings takes and clears the bits under the
 * lock, then re-reads and applies only the values whose masks match.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.item.SeachActorItemVModel;

public class ItemSeachActorViewModelBinding extends ViewDataBinding {
  /**
   * Null statics mean the three views are found only through their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout rootLayout;

  private final ImageView actorImage;

  private final TextView actorName;

  /**
   * The bound model; when it is null the row's listener is cleared and the image and text receive
   * null.
   */
  private SeachActorItemVModel mData;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemSeachActorViewModelBinding(DataBindingComponent bindingComponent, View root) {
    // There are 3 observable slots (0 name, 1 photo, 2 model) and 3 tagged views: root layout,
    // image and name.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actorImage = (ImageView) bindings[1];
    this.actorImage.setTag(null);
    this.actorName = (TextView) bindings[2];
    this.actorName.setTag(null);
    setRootTag(root);
    // Starts the binding with only the full-invalidate bit pending, so the first pass fills every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls in all three view masks (0xc, 0xd and 0xe), so the first pass, or any forced
        // one, refreshes the listener, the photo and the name.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial -1 counts as pending until the constructor's invalidateAll replaces it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Only variable id 2 is handled, by setData; other ids return false.
      switch(variableId) {
        case 2 :
          setData((SeachActorItemVModel) variable);
          return true;
      }
    return false;
  }

  public void setData(SeachActorItemVModel Data) {
    // Moves the slot 2 listener onto the new model, so changes to a previously bound model no
    // longer reach this binding.
    updateRegistration(2, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public SeachActorItemVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots map to the types registered in executeBindings and setData; returning true requests a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeOneWayActorN((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeOneWayActorP((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeData((SeachActorItemVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOneWayActorN(ObservableField<String> OneWayActorNameData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, the notification an ObservableField sends when set, marks the name bit;
      // other ids are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayActorP(ObservableField<String> OneWayActorPhotoData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the photo bit 0x2.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(SeachActorItemVModel Data, int fieldId) {
    switch (fieldId) {
      // A whole-model change sets 0x4, which lies in every view mask.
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
    // Copying and zeroing happen in one locked step, so later changes land in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.String> actorPhotoField = null;
    java.lang.String actorNameText = null;
    android.databinding.ObservableField<java.lang.String> actorNameField = null;
    android.view.View.OnClickListener clickListener = null;
    com.evdatia.android.viewmodel.item.SeachActorItemVModel data = null;
    java.lang.String actorPhotoUrl = null;
    data = mData;
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is invalidate 0x8 plus model 0x4 plus name field 0x1. For example, a name change
        // alone (0x1) re-reads only the name, and the photo is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            if(data != null) {
                // read Data.actorName
                actorNameField = data.getActorName();
            }
            // Registered even when null, so slot 0 always tracks the model's current name field,
            // or none at all.
            updateRegistration(0, actorNameField);


            if (actorNameField != null) {
                // read Data.actorName.get()
                actorNameText = actorNameField.get();
            }
        }
        // 0xe swaps the name bit for the photo bit 0x2.
        if ((dirtyFlags & 0xeL) != 0) {

            if(data != null) {
                // read Data.actorPhoto
                actorPhotoField = data.getActorPhoto();
            }
            // Keeps slot 1 on the current photo field and drops a stale one.
            updateRegistration(1, actorPhotoField);


            if (actorPhotoField != null) {
                // read Data.actorPhoto.get()
                actorPhotoUrl = actorPhotoField.get();
            }
        }
        // The click listener is not observable, so 0xc re-reads it only when the model is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            if(data != null) {
                // read Data.onClick()
                clickListener = data.onClick();
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The listener is set on the root layout, so the whole row receives the tap; a null
        // listener clears any earlier one.
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The photo URL, which may be null, goes to displayRoundImage together with a fixed 0
        // argument.
        GBindingAdapter.displayRoundImage(this.actorImage, actorPhotoUrl, 0);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.actorName.setText(actorNameText);
    }
  }
  public static ItemSeachActorViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemSeachActorViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemSeachActorViewModelBinding)DataBindingUtil.inflate(inflater, R.layout.item_seach_actor_view_model, root, attachToRoot, bindingComponent);
  }
  public static ItemSeachActorViewModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemSeachActorViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_seach_actor_view_model, null, false), bindingComponent);
  }
  public static ItemSeachActorViewModelBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemSeachActorViewModelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Only a view carrying this layout's tag is accepted; any other view throws, with the found
    // tag in the message.
    if (!"layout/item_seach_actor_view_model_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSeachActorViewModelBinding(bindingComponent, view);
  }
}
