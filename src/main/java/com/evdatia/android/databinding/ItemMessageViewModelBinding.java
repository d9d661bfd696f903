/*
 * Binds the item_message_view_model layout to a HomeMessageVModel: an image button gets the
 * model's click listener, and a text view shows the model's message count. That text view is
 * VISIBLE or GONE according to an observable boolean. Three observable slots are watched: the
 * boolean in slot 0, the count in slot 1 and the model in slot 2. Each change sets its own bit in
 * mDirtyFlags, so executeBindings recomputes only the values that bit affects. mDirtyFlags is
 * shared between callers and the binding pass and is touched under synchronized(this). The inflate
 * and bind factories create the binding, and bind refuses a view whose tag does not match this
 * layout.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.item.HomeMessageVModel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemMessageViewModelBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final ImageButton ibtnMsg;
  public final TextView tvPoint;
  // variables
  private HomeMessageVModel mData;
  private final FrameLayout flRoot;

  public ItemMessageViewModelBinding(DataBindingComponent bindingComponent, View root) {
    // Three observable slots, matching the local ids 0 to 2 used in updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 3);
    // Three tagged views: index 0 is the root FrameLayout, 1 the button and 2 the count text.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ibtnMsg = (ImageButton) bindings[1];
    this.ibtnMsg.setTag(null);
    this.flRoot = (FrameLayout) bindings[0];
    this.flRoot.setTag(null);
    this.tvPoint = (TextView) bindings[2];
    this.tvPoint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replacing the flags with 0x8 is enough, since every mask tested in executeBindings
          // includes 0x8.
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
      // Only variable id 2 is accepted; any other id returns false.
      case 2 :
        setData((HomeMessageVModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setData(@Nullable HomeMessageVModel data) {
    // Moves the slot 2 listener to the new model, or removes it for null, so old models no longer
    // trigger rebinds.
    updateRegistration(2, data);
    this.mData = data;
    synchronized(this) {
      // 0x4 lies in masks 0xd, 0xe and 0xc, so a new model refreshes visibility, count text and
      // listener.
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  @Nullable
  public HomeMessageVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the visibility boolean, 1 the count, 2 the model.
    switch (localFieldId) {
      case 0 :
        return onChangeOneWayPointV((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeOneWayMsgNum((ObservableInt) object, fieldId);
      case 2 :
        return onChangeData((HomeMessageVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOneWayPointV(ObservableBoolean oneWayPointV, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, a change to the whole object, marks the binding dirty.
      case 0: {
        synchronized(this) {
                // 0x1 falls only in masks 0xd and 0xf, so a visibility flip updates only tvPoint's
                // visibility.
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayMsgNum(ObservableInt oneWayMsgNum, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // 0x2 falls only in masks 0xe and 0xf, so a new count updates only tvPoint's text.
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(HomeMessageVModel data, int fieldId) {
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
      // Taking and clearing the flags under the lock keeps changes that arrive during the pass for
      // a later pass.
      mDirtyFlags = 0;
    }
    boolean oneWayPointVGet = false;
    com.evdatia.android.viewmodel.item.HomeMessageVModel data = mData;
    android.databinding.ObservableInt oneWayMsgNum = null;
    java.lang.String oneWayMsgNumGetJavaLangObjectNull = null;
    android.view.View.OnClickListener dataOnClick = null;
    android.databinding.ObservableBoolean oneWayPointV = null;
    int pointVEseVISIBLEPointVGetViewVISIBLEGONE = 0;
    int oneWayMsgNumGet = 0;

    if ((dirtyFlags & 0xfL) != 0) {


          if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.pointVisible
                    oneWayPointV = data.getPointVisible();
                }
                // Re-registers slot 0 on the boolean read this pass, so a swapped instance is
                // watched; without a model this registers null.
                updateRegistration(0, oneWayPointV);


                // With no model or boolean the value stays false, so tvPoint becomes GONE; true
                // gives VISIBLE.
                if (oneWayPointV != null) {
                    // read data.pointVisible.get()
                    oneWayPointVGet = oneWayPointV.get();
                }


                // read data.pointVisible.get() ? View.VISIBLE : View.GONE
                pointVEseVISIBLEPointVGetViewVISIBLEGONE = ((oneWayPointVGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          }
          if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.msgNum
                    oneWayMsgNum = data.getMsgNum();
                }
                // Re-registers slot 1 on the count read this pass, releasing any earlier instance.
                updateRegistration(1, oneWayMsgNum);


                // With no model or count the value stays 0 and the text becomes "0"; a count of 12
                // becomes "12" by string concatenation.
                if (oneWayMsgNum != null) {
                    // read data.msgNum.get()
                    oneWayMsgNumGet = oneWayMsgNum.get();
                }


                // read ("" + data.msgNum.get())
                oneWayMsgNumGetJavaLangObjectNull = ("" + oneWayMsgNumGet);
          }
// The listener depends only on the model, so 0x1 or 0x2 changes do not re-fetch it.
if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read data.onClick()
                    dataOnClick = data.onClick();
                }
          }
    }
if ((dirtyFlags & 0xcL) != 0) {

            // A null model sets a null listener, removing the button's click handling.
            this.ibtnMsg.setOnClickListener(dataOnClick);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The text is updated independently of visibility, so a hidden tvPoint still receives the
        // current count.
        this.tvPoint.setText(oneWayMsgNumGetJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Runs only under 0xd, so a count-only change leaves visibility as it was.
        BaseBindingAdapter.visibility(this.tvPoint, pointVEseVISIBLEPointVGetViewVISIBLEGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): oneWayPointV
        flag 1 (0x2L): oneWayMsgNum
        flag 2 (0x4L): data
        flag 3 (0x8L): null
      flag mapping end*/
  @NonNull
  public static ItemMessageViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMessageViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemMessageViewModelBinding)DataBindingUtil.<ItemMessageViewModelBinding>inflate(inflater, R.layout.item_message_view_model, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMessageViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMessageViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_message_view_model, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMessageViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMessageViewModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
     if(!"layout/item_message_view_model_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMessageViewModelBinding(bindingComponent, view);
  }
}
