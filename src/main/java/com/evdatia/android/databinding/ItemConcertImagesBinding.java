/*
 * Binds one ConcertNewsItemVModel to an inflated item_concert_images layout: a click listener on
 * the card, a text label, a view shown or hidden by the model's lock flag, and an image loaded
 * from the model's observable photo URL. setData and the change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views those bits cover. Bit 0x1 means the photo field changed, 0x2
 * means the model changed, and 0x4 means a full invalidation. The static inflate and bind methods
 * build an instance from the layout resource or from an already inflated view.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.item.concer.ConcertNewsItemVModel;

public class ItemConcertImagesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.TextView looksText;
    public final com.makeramen.roundedimageview.RoundedImageView ivVideoImg;
    private final android.widget.TextView visibilityView;
    // variables
    private ConcertNewsItemVModel mData;

    // runtime
    private long mDirtyFlags = -1L;

    public ItemConcertImagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // mapBindings collects the layout's five views into an array indexed 0 to 4, and the casts
        // below rely on that order: root frame 0, card 1, image 2, label 3, visibility view 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivVideoImg = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        // Each located view has its layout tag cleared once it has been captured.
        this.ivVideoImg.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.looksText = (android.widget.TextView) bindings[3];
        this.looksText.setTag(null);
        this.visibilityView = (android.widget.TextView) bindings[4];
        this.visibilityView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough because it lies inside both the 0x7 and 0x6 masks in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setData; any other id is ignored and reported
     * by returning false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setData((ConcertNewsItemVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(ConcertNewsItemVModel Data) {
        // Registers the model as observable slot 1 so its property notifications reach
        // onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            // Only the model bit is set, but 0x2 alone passes the 0x7 mask, so the image is
            // reloaded along with the other views.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public ConcertNewsItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the photo ObservableField registered in executeBindings and slot 1 is the
        // model registered in setData; true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayPhotoD((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeData((ConcertNewsItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayPhotoD(ObservableField<String> oneWayPhotoD, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; any other property id returns false and
            // triggers no refresh.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(ConcertNewsItemVModel data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change signalled while
            // views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oneWayPhotoDGet = null;
        boolean dataVisibleLock = false;
        android.databinding.ObservableField<java.lang.String> dataPhoto = null;
        android.view.View.OnClickListener dataOnClick = null;
        int bindingAdapterVisibilityIntdataVisibleLockViewVisibleViewGone = 0;
        com.evdatia.android.viewmodel.item.concer.ConcertNewsItemVModel data = mData;
        java.lang.String dataLooksText = null;

        // Example: a photo-only change leaves 0x1, which passes 0x7 but fails 0x6, so only the
        // image is reloaded while the click listener, label and visibility keep their values.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the defaults stay: no click listener, null text, visibility
                // GONE and a null image URL.
                if (data != null) {
                    // read data.visibleLock
                    dataVisibleLock = data.isVisibleLock();
                    // read data.onClick()
                    dataOnClick = data.onClick();
                    // read data.getLooksText()
                    dataLooksText = data.getLooksText();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataVisibleLock) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // VISIBLE when data.visibleLock, otherwise GONE
                bindingAdapterVisibilityIntdataVisibleLockViewVisibleViewGone = dataVisibleLock ? android.view.View.VISIBLE : android.view.View.GONE;
            }


            if (data != null) {
                // read data.photo
                dataPhoto = data.getPhoto();
            }
            // Moves the slot-0 listener to whatever photo field the current model exposes,
            // possibly null, so later photo updates on a newly set model still raise bit 0x1.
            updateRegistration(0, dataPhoto);


            if (dataPhoto != null) {
                // read data.photo.get()
                oneWayPhotoDGet = dataPhoto.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null whenever the model, its photo field or the field's value is null.
            GBindingAdapter.loadImageUrl(this.ivVideoImg, oneWayPhotoDGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setOnClickListener(dataOnClick);
            this.looksText.setText(dataLooksText);
            io.galvafen.library.ui.binding.BaseBindingAdapter.visibility(this.visibilityView, bindingAdapterVisibilityIntdataVisibleLockViewVisibleViewGone);
        }
    }
    public static ItemConcertImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcertImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemConcertImagesBinding)DataBindingUtil.<ItemConcertImagesBinding>inflate(inflater, R.layout.item_concert_images, root, attachToRoot, bindingComponent);
    }
    public static ItemConcertImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcertImagesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_concert_images, null, false), bindingComponent);
    }
    public static ItemConcertImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcertImagesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_concert_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConcertImagesBinding(bindingComponent, view);
    }
}
