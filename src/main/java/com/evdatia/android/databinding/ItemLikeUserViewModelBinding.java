/*
 * Shows a round image for a LikeUserItemVModel in one ImageView while watching two observed
 * objects. The model sits in slot 1 (dirty bit 0x2), the model's ObservableField of the image URL
 * sits in slot 0 (bit 0x1), and bit 0x4 marks a full invalidation. A change to either object sets
 * its bit and requests a rebind. executeBindings then reads the placeholder, re-registers the
 * current URL field, reads its value and hands both to GBindingAdapter.displayRoundImage. The
 * inflate and bind methods end in the constructor, which maps the view and schedules the first
 * pass.
 */
package com.evdatia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.item.LikeUserItemVModel;

public class ItemLikeUserViewModelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView icPhoto;
    // variables
    private LikeUserItemVModel mData;

    public ItemLikeUserViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the image URL field and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.icPhoto = (android.widget.ImageView) bindings[0];
        this.icPhoto.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, the full-invalidation bit, and schedules
        // the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setData((LikeUserItemVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
        
    public void setData(LikeUserItemVModel Data) {
        // Watches the new model in slot 1, so its change notifications come back through
        // onFieldChange as bit 0x2.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public LikeUserItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever URL field was registered during the last executeBindings.
                return onChangeOneWayImageU((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((LikeUserItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayImageU(android.databinding.ObservableField<java.lang.String> oneWayImageU, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the URL dirty; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(LikeUserItemVModel Data, int fieldId) {
        switch (fieldId) {
            // The same rule applies to the model: only field id 0 sets bit 0x2.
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
        // Snapshots and clears the flags under the lock, so a URL change during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPlaceHolder = 0;
        android.databinding.ObservableField<java.lang.String> oneWayImageU = null;
        java.lang.String oneWayImageUGet = null;
        com.evdatia.android.viewmodel.item.LikeUserItemVModel data = mData;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves placeholder 0 and no URL field.
                if (data != null) {
                    // read data.placeHolder
                    dataPlaceHolder = data.getPlaceHolder();
                    // read data.imageUrl
                    oneWayImageU = data.getImageUrl();
                }
                // Re-registered on every pass, so slot 0 watches the field the model returns now.
                // If the model hands back a new field object, the old one stops triggering
                // rebinds, and a null field ends the watch.
                updateRegistration(0, oneWayImageU);


                // Reading get() here keeps the value fresh. After the field is set to a new URL,
                // bit 0x1 triggers a pass that reads and displays it.
                if (oneWayImageU != null) {
                    // read oneWayImageU.get()
                    oneWayImageUGet = oneWayImageU.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives a null URL when the model or its field is null. Unlike
            // ItemImageViewModelBinding, the placeholder int is passed on unconverted.
            com.evdatia.android.view.binding.GBindingAdapter.displayRoundImage(this.icPhoto, oneWayImageUGet, dataPlaceHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneWayImageU
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    public static ItemLikeUserViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLikeUserViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_like_user_view_model and builds this binding for it.
        return (ItemLikeUserViewModelBinding)android.databinding.DataBindingUtil.<ItemLikeUserViewModelBinding>inflate(inflater, com.evdatia.android.R.layout.item_like_user_view_model, root, attachToRoot, bindingComponent);
    }
    public static ItemLikeUserViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLikeUserViewModelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_like_user_view_model, null, false), bindingComponent);
    }
    public static ItemLikeUserViewModelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLikeUserViewModelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException.
        if (!"layout/item_like_user_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLikeUserViewModelBinding(bindingComponent, view);
    }
}
