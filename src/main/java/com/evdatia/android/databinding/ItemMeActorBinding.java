/*
 * Binds the item_me_actor layout's views to an AttentionItemVModel, showing the attention star's
 * name, an image loaded from a URL, and one click listener. The constructor maps the tagged views
 * into fields and schedules a full bind. setData stores the model and marks it dirty, and
 * executeBindings later reads the model and pushes the values into the views. The model, its
 * attention object and its image-URL field are each watched under local slots 0 to 2. A change in
 * any of them sets one bit in mDirtyFlags, so the next pass refreshes only the views that depend
 * on it. Each method that touches mDirtyFlags does so under synchronized(this), since callers and
 * the binding pass share it. The static inflate and bind factories build the binding, and bind
 * rejects a view whose tag is not this layout's tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.model.Attention;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.activity.AttentionItemVModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMeActorBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final View cardView;
  public final FrameLayout flBody;
  public final RoundedImageView ivMoveImg;
  public final LinearLayout llAttention;
  // variables
  private AttentionItemVModel mData;
  private final TextView tvName;

  public ItemMeActorBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves three observable slots, matching the local ids 0, 1 and 2 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 3);
    // Collects the layout's bound views into a five-element array; the casts below depend on this
    // index order, with index 0 being the root FrameLayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.cardView = (View) bindings[2];
    // Clears the tag that was used to locate the view once the view is held in a field.
    this.cardView.setTag(null);
    this.flBody = (FrameLayout) bindings[0];
    this.flBody.setTag(null);
    this.ivMoveImg = (RoundedImageView) bindings[1];
    this.ivMoveImg.setTag(null);
    this.llAttention = (LinearLayout) bindings[4];
    this.llAttention.setTag(null);
    this.tvName = (TextView) bindings[3];
    this.tvName.setTag(null);
    setRootTag(root);
    // Starts with every dirty bit pending, so the first pass fills all views even if setData is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning instead of OR-ing loses nothing, because every mask tested in
          // executeBindings (0xf, 0xd, 0xe, 0xc) includes 0x8.
          mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    switch (variableId) {
      // Only variable id 2 is accepted; any other id returns false, telling the caller this layout
      // has no such variable.
      case 2 :
        setData((AttentionItemVModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setData(@Nullable AttentionItemVModel data) {
    // Moves the change listener from the previous model to this one, or drops it when data is
    // null, so onChangeData reacts only to the current model.
    updateRegistration(2, data);
    this.mData = data;
    synchronized(this) {
      // 0x4 is in masks 0xd, 0xe and 0xc, so a new model refreshes the name, the image and the
      // click listener together.
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  @Nullable
  public AttentionItemVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOneWayAttent((Attention) object, fieldId);
      case 1 :
        return onChangeOneWayImageU((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeData((AttentionItemVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOneWayAttent(Attention oneWayAttent, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, a change to the whole object, marks the binding dirty; a single-property
      // notification returns false and causes no rebind.
      case 0: {
        synchronized(this) {
                // 0x1 appears only in masks 0xd and 0xf, so an attention change re-reads the star
                // name without touching the image or listener.
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayImageU(ObservableField<String> oneWayImageU, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // 0x2 appears only in masks 0xe and 0xf, so an image-URL change reloads the image
                // alone.
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(AttentionItemVModel data, int fieldId) {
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
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String oneWayAttentName = null;
    com.evdatia.android.model.Attention oneWayAttent = null;
    java.lang.String oneWayImageUGet = null;
    android.view.View.OnClickListener dataOnClick = null;
    com.evdatia.android.viewmodel.activity.AttentionItemVModel data = mData;
    android.databinding.ObservableField<java.lang.String> oneWayImageU = null;
    com.evdatia.android.model.Attention.Star oneWayAttentName2 = null;

    if ((dirtyFlags & 0xfL) != 0) {



          // 0xd is set by an attention change, a new model or a full invalidate. A null model,
          // attention or star leaves the name null, and setText(null) then shows empty text.
          if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.attention
                    oneWayAttent = data.getAttention();
                }
                // Re-registers slot 0 on the attention object read this pass, so a replaced
                // instance is watched and the old one released; with no model this registers null.
                updateRegistration(0, oneWayAttent);


                if (oneWayAttent != null) {
                    // read data.attention.star
                    oneWayAttentName2 = oneWayAttent.getStar();
                }


                if (oneWayAttentName2 != null) {
                    // read data.attention.star.name
                    oneWayAttentName = oneWayAttentName2.getName();
                }
          }
          if ((dirtyFlags & 0xeL) != 0) {


                if (data != null) {
                    // read data.imageUrl
                    oneWayImageU = data.getImageUrl();
                }
                // Same re-registration for the image-URL field in slot 1, e.g. a model swap that
                // brings a new field object moves the listener to it.
                updateRegistration(1, oneWayImageU);


                if (oneWayImageU != null) {
                    // read data.imageUrl.get()
                    oneWayImageUGet = oneWayImageU.get();
                }
          }
// 0xc covers a new model or full invalidate only: the listener comes from data.onClick(), so
// attention or image changes do not re-fetch it.
if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read data.onClick()
                    dataOnClick = data.onClick();
                }
          }
    }
if ((dirtyFlags & 0xcL) != 0) {

            // Both the card and the attention layout share one listener; a null model passes null,
            // which removes click handling from both.
            this.cardView.setOnClickListener(dataOnClick);
            this.llAttention.setOnClickListener(dataOnClick);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Receives null when the model or its URL field is missing.
        GBindingAdapter.loadImageUrl(this.ivMoveImg, oneWayImageUGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Runs only under 0xd, so an image-only change (0x2) leaves the text as it was.
        this.tvName.setText(oneWayAttentName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): oneWayAttent
        flag 1 (0x2L): oneWayImageU
        flag 2 (0x4L): data
        flag 3 (0x8L): null
      flag mapping end*/
  @NonNull
  public static ItemMeActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMeActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemMeActorBinding)DataBindingUtil.<ItemMeActorBinding>inflate(inflater, R.layout.item_me_actor, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMeActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMeActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_me_actor, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMeActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMeActorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
     if(!"layout/item_me_actor_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMeActorBinding(bindingComponent, view);
  }
}
