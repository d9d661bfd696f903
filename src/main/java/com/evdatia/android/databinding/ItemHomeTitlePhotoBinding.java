/*
 * Binds a photo view model to a layout with a root LinearLayout and an ImageView, loading a
 * rounded image from the model's URL and placeholder and routing clicks from the root. Only the
 * model itself is observed: any change to it, a new model, or a full invalidation sets a dirty bit
 * and makes executeBindings re-read all three values together. The static inflate and bind methods
 * create instances only for views tagged with the item_home_title_photo layout.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evdatia.android.viewmodel.item.PhotoViewModel;

public class ItemHomeTitlePhotoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView icPhoto;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private PhotoViewModel mData;

    public ItemHomeTitlePhotoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observable slot, the model, which is registered as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the ImageView.
        this.icPhoto = (android.widget.ImageView) bindings[1];
        this.icPhoto.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 marks a model change; executeBindings
                // tests both with the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setData((PhotoViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(PhotoViewModel data) {
        // Slot 0 moves its listener to the new model, so the model's own notifications come back
        // through onFieldChange.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public PhotoViewModel getData() {
        return mData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((PhotoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the dirty bit, and that bit re-reads the URL, the placeholder and the
     * click listener together.
     */
    private boolean onChangeData(PhotoViewModel data, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPlaceHolder = 0;
        android.view.View.OnClickListener dataOnClick = null;
        java.lang.String dataImageUrl = null;
        PhotoViewModel data = mData;

        // A single mask covers both bits, so any rebind reads all three values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the image gets a null URL and placeholder 0, and the root's
                // click listener is set to null.
                if (data != null) {
                    // read data.placeHolder
                    dataPlaceHolder = data.getPlaceHolder();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.onClick()
                    dataOnClick = data.onClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdatia.android.view.binding.GBindingAdapter.displayRoundImage(this.icPhoto, dataImageUrl, dataPlaceHolder);
            // Clicks are handled by the whole root layout rather than by the ImageView.
            this.rootLayout.setOnClickListener(dataOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemHomeTitlePhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeTitlePhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeTitlePhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.evdatia.android.R.layout.item_home_title_photo, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeTitlePhotoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeTitlePhotoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_home_title_photo, null, false), bindingComponent);
    }
    public static ItemHomeTitlePhotoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeTitlePhotoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_home_title_photo layout is accepted; any other tag,
        // including null, throws a RuntimeException.
        if (!"layout/item_home_title_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeTitlePhotoBinding(bindingComponent, view);
    }
}
