/*
 * Binds the item_message layout's views to a MsgItemVModel: title, time, a cover image URL, a mark
 * image value, a message count, and separate click listeners for the content area and the delete
 * text. setData registers the model in slot 0 and sets bit 0x1, and a whole-object change
 * notification from the model sets the same bit. executeBindings then reads every value from the
 * model and writes all views in one block. There is a single observable slot and one mask (0x5),
 * so any change refreshes every view rather than only the affected ones. Two views are found by
 * resource id instead of by tag and receive no bound values. mDirtyFlags is shared with callers
 * and is touched under synchronized(this); the inflate and bind factories create the binding and
 * check the root tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.item.MsgItemVModel;
import com.evdatia.android.widget.NoneTouchLayout;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemMessageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views listed here are located by resource id and placed at indexes 8 and 9 of the bindings
    // array, after the eight tagged views at 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_drag_layout, 8);
    sViewsWithIds.put(R.id.rl_content, 9);
  }
  // views
  public final ImageView icCoverImg;
  public final ImageView ivMark;
  public final NoneTouchLayout ntLayout;
  public final RelativeLayout rlContent;
  public final TextView tvMsgNum;
  public final TextView tvMsgTime;
  public final TextView tvTitle;
  public final SwipeRevealLayout viewDragLayout;
  // variables
  private MsgItemVModel mData;
  private final TextView tvDelete;
  private final FrameLayout flContent;
  public void setView(@Nullable android.view.View view) {
  }
  @Nullable
  public android.view.View getView() {
      return null;
  }

  public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot, used only for the model.
    super(bindingComponent, root, 1);
    // Ten slots: indexes 0 to 7 hold views that get bound values, 8 and 9 the two id-located
    // views.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.icCoverImg = (ImageView) bindings[3];
    this.icCoverImg.setTag(null);
    this.ivMark = (ImageView) bindings[4];
    this.ivMark.setTag(null);
    this.tvDelete = (TextView) bindings[1];
    this.tvDelete.setTag(null);
    this.flContent = (FrameLayout) bindings[2];
    this.flContent.setTag(null);
    // Index 0 is the root view of the layout.
    this.ntLayout = (NoneTouchLayout) bindings[0];
    this.ntLayout.setTag(null);
    // Views found by id carry no binding tag, so there is nothing to clear here, unlike the tagged
    // views.
    this.rlContent = (RelativeLayout) bindings[9];
    this.tvMsgNum = (TextView) bindings[7];
    this.tvMsgNum.setTag(null);
    this.tvMsgTime = (TextView) bindings[6];
    this.tvMsgTime.setTag(null);
    this.tvTitle = (TextView) bindings[5];
    this.tvTitle.setTag(null);
    this.viewDragLayout = (SwipeRevealLayout) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 is set nowhere else; it makes the first pass run because the 0x5 mask includes it.
          mDirtyFlags = 0x4L;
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
      // Id 2 stores the model through setData so its listener and dirty bit are updated.
      case 2 :
        setData((MsgItemVModel) variable);
        break;
      case 4 :
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setData(@Nullable MsgItemVModel data) {
    // Swaps the slot 0 listener to the new model, or clears it for null, before storing the
    // reference.
    updateRegistration(0, data);
    this.mData = data;
    synchronized(this) {
      // 0x1 is inside mask 0x5, so a new model triggers a full refresh on the next pass.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  @Nullable
  public MsgItemVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((MsgItemVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(MsgItemVModel data, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, a change to the whole model, requests a rebind; a single-property
      // notification returns false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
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
      // Copies and clears under the lock, so a change during this pass sets new bits and schedules
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    java.lang.String dataTime = null;
    com.evdatia.android.viewmodel.item.MsgItemVModel data = mData;
    int dataImgCover = 0;
    OnSingleClickListener dataOnSingleClick = null;
    java.lang.String dataMsgNum = null;
    android.view.View.OnClickListener dataOnDeleteClick = null;
    boolean dataMsgNumNotNull = false;
    int dataMsgNumVisibility = 0;
    java.lang.String dataCoverImg = null;

          // Entered for a new model, a model change or a full invalidate; with one slot, every
          // value is recomputed each time.
          if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the locals keep their defaults: null texts, cover URL and
                // listeners, 0 for imgCover. msgNum is then null, so tvMsgNum gets VISIBLE only
                // for a non-null count such as "3" and GONE otherwise.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.imgCover
                    dataImgCover = data.getImgCover();
                    // read data.onSingleClick
                    dataOnSingleClick = data.onSingleClick();
                    // read data.msgNum
                    dataMsgNum = data.getMsgNum();
                    // read data.onDeleteClick
                    dataOnDeleteClick = data.onDeleteClick();
                    // read data.coverImg
                    dataCoverImg = data.getCoverImg();
                }


                // read data.msgNum != null
                dataMsgNumNotNull = (dataMsgNum) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataMsgNumNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.msgNum != null ? View.VISIBLE : View.GONE
                dataMsgNumVisibility = dataMsgNumNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // All eight view updates share this one mask, so they are always applied together.
    if ((dirtyFlags & 0x5L) != 0) {

        // The null drawable is cast so the three-argument loadImage overload is chosen.
        GBindingAdapter.loadImage(this.icCoverImg, dataCoverImg, (Drawable) null);
        GBindingAdapter.loadRawImage(this.ivMark, dataImgCover);
        // The delete text and the content frame get different listeners; null listeners from a
        // null model remove both click handlers.
        this.tvDelete.setOnClickListener(dataOnDeleteClick);
        this.flContent.setOnClickListener(dataOnSingleClick);
        this.tvMsgNum.setText(dataMsgNum);
        // The count text is set first and then shown or hidden in the same pass, so a hidden count
        // never keeps stale visibility.
        BaseBindingAdapter.visibility(this.tvMsgNum, dataMsgNumVisibility);
        this.tvMsgTime.setText(dataTime);
        this.tvTitle.setText(dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): view
        flag 2 (0x4L): null
      flag mapping end*/
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemMessageBinding)DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
     if(!"layout/item_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMessageBinding(bindingComponent, view);
  }
}
