/*
 * Binds a NewsItemVModel to a card item made of a rounded cover image, a video button, a title and
 * a date. The card and the video button share the model's item-click listener. The model itself
 * and three ObservableField values (date, photo URL, title) are watched. Their changes set bits
 * 0x4, 0x1, 0x2 and 0x8 in mDirtyFlags, and 0x10 marks a full invalidation. executeBindings takes
 * and clears those bits, re-reads only the values whose bits are set and pushes them to the
 * matching views.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.item.NewsItemVModel;
import com.makeramen.roundedimageview.RoundedImageView;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemNewsPointStytleBinding extends ViewDataBinding {
  /**
   * Both statics are null: there are no included layouts and no id-only views, so all six views
   * are found by their tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  public final CardView cardView;

  public final RoundedImageView ivMoveImg;

  private final LinearLayout rootLayout;

  private final ImageButton videoButton;

  private final TextView titleView;

  private final TextView dateView;

  /**
   * The current model. When it is null every read is skipped, so the texts and image URL become
   * null, the listener is cleared and visibleVideo stays false, which hides the video button.
   */
  private NewsItemVModel mData;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemNewsPointStytleBinding(DataBindingComponent bindingComponent, View root) {
    // There are four observable slots (0 date, 1 photos, 2 model, 3 title) but six tagged views,
    // indexed 0 to 5 in bindings: root layout, card, image, video button, title and date.
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.cardView = (CardView) bindings[1];
    this.cardView.setTag(null);
    this.ivMoveImg = (RoundedImageView) bindings[2];
    this.ivMoveImg.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.videoButton = (ImageButton) bindings[3];
    this.videoButton.setTag(null);
    this.titleView = (TextView) bindings[4];
    this.titleView.setTag(null);
    this.dateView = (TextView) bindings[5];
    this.dateView.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 so only the full-invalidate bit remains pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in every view mask (0x14, 0x15, 0x16 and 0x1c), so this single bit makes the
        // next pass rebuild every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit is set, including the initial -1 before the constructor's
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Only variable id 2 reaches setData; any other id returns false, and an object of the wrong
      // type fails the cast.
      switch(variableId) {
        case 2 :
          setData((NewsItemVModel) variable);
          return true;
      }
    return false;
  }

  public void setData(NewsItemVModel Data) {
    // Uses slot 2, the same id that onFieldChange maps to onChangeData; the matching dirty bit is
    // 0x4.
    updateRegistration(2, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public NewsItemVModel getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers must match the slot ids used in setData and executeBindings, because each
    // case casts the object to the type registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeOneWayDateDa((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeOneWayItemPh((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeData((NewsItemVModel) object, fieldId);
      case 3 :
        return onChangeOneWayTitleD((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOneWayDateDa(ObservableField<String> OneWayDateData, int fieldId) {
    switch (fieldId) {
      // Only the whole-object notification (fieldId 0) marks the date bit; any other id is ignored
      // and returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayItemPh(ObservableField<String> OneWayItemPhotosData, int fieldId) {
    switch (fieldId) {
      // Same rule for the photo field: only fieldId 0 sets bit 0x2.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(NewsItemVModel Data, int fieldId) {
    switch (fieldId) {
      // A whole-model change sets 0x4, which falls in every view mask, so all views re-read the
      // model.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOneWayTitleD(ObservableField<String> OneWayTitleData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the title bit 0x8.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed together under the lock, so a notification arriving mid-pass
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.String> titleField = null;
    boolean visibleVideo = false;
    com.evdatia.android.viewmodel.item.NewsItemVModel data = null;
    android.view.View.OnClickListener itemClickListener = null;
    java.lang.String itemPhotos = null;
    int videoVisibility = 0;
    android.databinding.ObservableField<java.lang.String> itemPhotosField = null;
    java.lang.String date = null;
    android.databinding.ObservableField<java.lang.String> dateField = null;
    java.lang.String title = null;
    data = mData;
    // 0x1f is the union of all five bits; when none is set, nothing is read or applied.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x15 is full invalidate 0x10 plus model 0x4 plus date field 0x1. For example, a date set
        // alone gives flags 0x1, and 0x1 & 0x15 = 0x1, so only this block and the date text
        // update.
        if ((dirtyFlags & 0x15L) != 0) {

            if(data != null) {
                // read Data.date
                dateField = data.getDate();
            }
            // Registering whatever field the model returns, null included, keeps slot 0 watching
            // only the current date field.
            updateRegistration(0, dateField);


            if (dateField != null) {
                // read Data.date.get()
                date = dateField.get();
            }
        }
        // 0x16 adds the photo-field bit 0x2 to the model and invalidate bits.
        if ((dirtyFlags & 0x16L) != 0) {

            if(data != null) {
                // read Data.itemPhotos
                itemPhotosField = data.getItemPhotos();
            }
            updateRegistration(1, itemPhotosField);


            if (itemPhotosField != null) {
                // read Data.itemPhotos.get()
                itemPhotos = itemPhotosField.get();
            }
        }
        // visibleVideo and the click listener are plain getter results rather than observables, so
        // they refresh only on a model or full change (0x14).
        if ((dirtyFlags & 0x14L) != 0) {

            if(data != null) {
                // read Data.visibleVideo()
                visibleVideo = data.isVisibleVideo();
                // read Data.onItemClick()
                itemClickListener = data.onItemClick();
            }
        if ((dirtyFlags & 0x14L) != 0) {
            if(visibleVideo) {
                    // read Data.visibleVideo() ? VISIBLE : GONE
                    dirtyFlags |= 0x40L;
            } else {
                    // read Data.visibleVideo() ? VISIBLE : GONE
                    dirtyFlags |= 0x20L;
            }
        }


            // read Data.visibleVideo() ? VISIBLE : GONE
            videoVisibility = ((visibleVideo) ? (0x0) : (0x8));
        }
        // 0x1c is invalidate 0x10, title field 0x8 and model 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {

            if(data != null) {
                // read Data.title
                titleField = data.getTitle();
            }
            // Slot 3 follows the current title field, and a null field removes the previous
            // registration.
            updateRegistration(3, titleField);


            if (titleField != null) {
                // read Data.title.get()
                title = titleField.get();
            }
        }
    }
    // The same listener goes on the card and the video button, so a tap on either reaches one
    // handler. The visibility value is VISIBLE (0) or GONE (8).
    if ((dirtyFlags & 0x14L) != 0) {

        this.cardView.setOnClickListener(itemClickListener);
        this.videoButton.setOnClickListener(itemClickListener);
        BaseBindingAdapter.visibility(this.videoButton, videoVisibility);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        // A null itemPhotos is passed to loadCardImageUrl as it is.
        GBindingAdapter.loadCardImageUrl(this.ivMoveImg, itemPhotos);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.titleView.setText(title);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.dateView.setText(date);
    }
  }
  public static ItemNewsPointStytleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPointStytleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which builds the binding for this layout resource, hence
    // the cast.
    return (ItemNewsPointStytleBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_point_stytle, root, attachToRoot, bindingComponent);
  }
  public static ItemNewsPointStytleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPointStytleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflating without a parent and then calling bind makes the layout-tag check apply here too.
    return bind(inflater.inflate(R.layout.item_news_point_stytle, null, false), bindingComponent);
  }
  public static ItemNewsPointStytleBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNewsPointStytleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Throws when the view's tag is not this layout's marker, for example for a view inflated from
    // another layout.
    if (!"layout/item_news_point_stytle_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNewsPointStytleBinding(bindingComponent, view);
  }
}
