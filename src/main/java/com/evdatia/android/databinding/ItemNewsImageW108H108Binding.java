/*
 * Binds a NewsItemImageW108H108 to a layout holding one image view and passes the model's image
 * URL string to GBindingAdapter.loadImageUrl. setData and the two change callbacks set bits in
 * mDirtyFlags: 0x1 for the URL field, 0x2 for the model and 0x4 for a full refresh from
 * invalidateAll. executeBindings takes those bits under the lock and re-reads the URL whenever any
 * bit is set. Listening works on two levels: slot 1 follows the model, and slot 0 follows
 * whichever URL field the model currently returns.
 */
package com.evdatia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.item.NewsItemImageW108H108;

public class ItemNewsImageW108H108Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the two slots hold only the bound root and the image view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    // variables
    private NewsItemImageW108H108 mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemNewsImageW108H108Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two listener slots: 0 for the image URL field and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so a full refresh reloads the image.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2, the model, is accepted; other ids return false.
            case 2 :
                setData((NewsItemImageW108H108) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(NewsItemImageW108H108 Data) {
        // Slot 1 follows the model; replacing it drops notifications from the old one.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public NewsItemImageW108H108 getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayImageU((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeData((NewsItemImageW108H108) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayImageU(android.databinding.ObservableField<String> OneWayImageUrlData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A new URL value sets 0x1, which the 0x7 mask accepts, so the image is
                    // reloaded from the current string.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(NewsItemImageW108H108 Data, int fieldId) {
        switch (fieldId) {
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
        // Snapshot and reset happen together under the lock, so a change arriving during the pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdatia.android.viewmodel.item.NewsItemImageW108H108 Data = mData;
        android.databinding.ObservableField<String> dataImageUrl = null;
        java.lang.String dataImageUrlGet = null;

        // 0x7 covers every bit, so any pending change re-reads the URL field; with a null model,
        // both the field and its string stay null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Data != null) {
                    // read Data.imageUrl
                    dataImageUrl = Data.getImageUrl();
                }
            // Moves slot 0 to the field the model returns now, so a model that hands out a
            // different ObservableField is followed as well.
            updateRegistration(0, dataImageUrl);


                if (dataImageUrl != null) {
                    // read Data.imageUrl.get()
                    dataImageUrlGet = dataImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs in every pass that has any flag set and passes null when no URL is available.
            com.evdatia.android.view.binding.GBindingAdapter.loadImageUrl(this.mboundView1, dataImageUrlGet);
        }
    }


    public static ItemNewsImageW108H108Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsImageW108H108Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemNewsImageW108H108Binding>inflate(inflater, com.evdatia.android.R.layout.item_news_image_w108_h108, root, attachToRoot, bindingComponent);
    }
    public static ItemNewsImageW108H108Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsImageW108H108Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_news_image_w108_h108, null, false), bindingComponent);
    }
    public static ItemNewsImageW108H108Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsImageW108H108Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_news_image_w108_h108_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsImageW108H108Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.imageUrl
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
