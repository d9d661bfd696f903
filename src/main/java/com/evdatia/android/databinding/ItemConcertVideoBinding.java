/*
 * Binds one ConcertNewsItemVModel to an inflated item_concert_video layout: a click listener on
 * the play button, a text label, a view whose visibility follows the model's lock flag, and a
 * cover image loaded from the model's observable photo URL. Setters and change callbacks record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings then consumes the bits
 * and updates the matching views. Bit 0x1 tracks the photo field, 0x2 the model, and 0x4 a full
 * invalidation. The static inflate and bind methods create instances from the layout resource or
 * from a view that already carries the expected tag.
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

public class ItemConcertVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView looksText;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.TextView visibilityView;
    private final android.widget.ImageButton playButton;
    public final com.makeramen.roundedimageview.RoundedImageView ivVideoImg;
    // variables
    private ConcertNewsItemVModel mData;

    // runtime
    private long mDirtyFlags = -1L;

    public ItemConcertVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // The five views come back in a fixed index order that the casts below rely on: root frame
        // 0, image 1, play button 2, label 3, visibility view 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivVideoImg = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        // Each view's layout tag is cleared after it has been picked up.
        this.ivVideoImg.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.playButton = (android.widget.ImageButton) bindings[2];
        this.playButton.setTag(null);
        this.looksText = (android.widget.TextView) bindings[3];
        this.looksText.setTag(null);
        this.visibilityView = (android.widget.TextView) bindings[4];
        this.visibilityView.setTag(null);
        setRootTag(root);
        // Forces a complete first pass so every view is filled before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks checked in executeBindings, so one full invalidation refreshes
            // the image, the button listener, the label and the visibility.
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
     * Accepts only variable id 2, forwarding it to setData; for any other id nothing is stored and
     * false is returned.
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
        // Watches the new model as slot 1 so its own property notifications reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public ConcertNewsItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the photo field watched from executeBindings and slot 1 is the model;
        // returning true asks the base class for a rebind.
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
            // Only property id 0 counts as a change; other ids return false and leave the flags
            // untouched.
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
            // Taking and zeroing the flags together under the lock means updates that arrive
            // during this pass leave bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oneWayPhotoDGet = null;
        android.databinding.ObservableField<java.lang.String> dataPhoto = null;
        boolean dataVisibleLock = false;
        android.view.View.OnClickListener dataOnClick = null;
        int bindingAdapterVisibilityIntdataVisibleLockViewVisibleViewGone = 0;
        com.evdatia.android.viewmodel.item.concer.ConcertNewsItemVModel data = mData;
        java.lang.String dataLooksText = null;

        // Example: setData gives 0x2, which passes both 0x7 and 0x6, so every view is updated; a
        // photo notification alone gives 0x1 and reaches only the image load.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves the defaults: null listener, null text, GONE visibility and,
                // further down, a null image URL.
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
            // Re-registers slot 0 on each pass, so the listener always follows the photo field of
            // the model currently bound, or is dropped when that field is null.
            updateRegistration(0, dataPhoto);


            if (dataPhoto != null) {
                // read data.photo.get()
                oneWayPhotoDGet = dataPhoto.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            GBindingAdapter.loadImageUrl(this.ivVideoImg, oneWayPhotoDGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener from a null model clears any listener set earlier.
            this.playButton.setOnClickListener(dataOnClick);
            this.looksText.setText(dataLooksText);
            io.galvafen.library.ui.binding.BaseBindingAdapter.visibility(this.visibilityView, bindingAdapterVisibilityIntdataVisibleLockViewVisibleViewGone);
        }
    }
    public static ItemConcertVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcertVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemConcertVideoBinding)DataBindingUtil.<ItemConcertVideoBinding>inflate(inflater, R.layout.item_concert_video, root, attachToRoot, bindingComponent);
    }
    public static ItemConcertVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcertVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_concert_video, null, false), bindingComponent);
    }
    public static ItemConcertVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConcertVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_concert_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConcertVideoBinding(bindingComponent, view);
    }
}
