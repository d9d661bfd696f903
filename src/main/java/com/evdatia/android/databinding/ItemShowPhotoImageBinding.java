/*
 * Binds a PhotoViewModel to a layout holding a FrameLayout and a PhotoView, and passes the model's
 * tap listener to the PhotoView. setData, invalidateAll and change notifications from the
 * registered model each set a bit in mDirtyFlags and lead to a rebind. executeBindings later reads
 * and clears those bits under the object's lock, then pushes the listener if either bit was set.
 * The static inflate and bind methods build instances from the item_show_photo_image layout, and
 * bind first checks the root view's tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.item.PhotoViewModel;

public class ItemShowPhotoImageBinding extends android.databinding.ViewDataBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings locates views only through their
     * binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    public final uk.co.senab.photoview.PhotoView showPhoto;
    // variables
    private PhotoViewModel mData;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemShowPhotoImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots; slot 0, holding the model, is the
        // only one used.
        super(bindingComponent, root, 1);
        // Two bound views are expected: index 0 is the root FrameLayout and index 1 is the
        // PhotoView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showPhoto = (uk.co.senab.photoview.PhotoView) bindings[1];
        this.showPhoto.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs even if setData is never
        // called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, which loses nothing because 0x2
                // alone matches the 0x3 mask and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings to run later rather than running it here.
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
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        switch(variableId) {
            case 2 :
                setData((PhotoViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(PhotoViewModel Data) {
        // Moves observable slot 0 to the new model, which drops the listener on any previous
        // model; a null model leaves the slot empty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // OR rather than assignment, so a pending invalidate bit is kept.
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
    private boolean onChangeData(PhotoViewModel Data, int fieldId) {
        // Field id 0 is the library's "all properties changed" id; other ids return false, and no
        // rebind follows.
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
            // Taking and clearing the flags inside the lock means a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent setData cannot swap the model halfway through the pass.
        com.evdatia.android.viewmodel.item.PhotoViewModel Data = mData;
        // dataOnViewTapListener
        uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener dataOnViewTapListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null, and the PhotoView is given a null tap
                // listener.
                if (Data != null) {
                    // read dataOnViewTapListener
                    dataOnViewTapListener = Data.onViewTapListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.showPhoto.setOnViewTapListener(dataOnViewTapListener);
        }
    }
    public static ItemShowPhotoImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowPhotoImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; when attachToRoot is false,
        // root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<ItemShowPhotoImageBinding>inflate(inflater, com.evdatia.android.R.layout.item_show_photo_image, root, attachToRoot, bindingComponent);
    }
    public static ItemShowPhotoImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowPhotoImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the view, so the tag check in bind applies here
        // as well.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_show_photo_image, null, false), bindingComponent);
    }
    public static ItemShowPhotoImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShowPhotoImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, for example a root from another layout
        // or a root whose tag was changed after inflation.
        if (!"layout/item_show_photo_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowPhotoImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
