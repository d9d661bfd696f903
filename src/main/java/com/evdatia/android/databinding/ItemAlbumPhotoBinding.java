/*
 * Binds a photo grid cell to an AlbumPhotoItemVMdel: an ObservableInt size is applied to the
 * FrameLayout's layout params, an ObservableField<String> URL is loaded into the ImageView, and
 * the model's onClick listener goes on an overlay view. Three observable slots share mDirtyFlags:
 * slot 0 (size) sets bit 1, slot 1 (URL) sets bit 2, slot 2 (the model) sets bit 4, and bit 8 is a
 * full refresh. executeBindings masks each part, so only the parts touched by the changed bits are
 * read and rewritten, while a model change or full refresh touches all three. The static factories
 * inflate or bind item_album_photo after checking the root's layout tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.item.AlbumPhotoItemVMdel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemAlbumPhotoBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.FrameLayout flyImages;
    public final android.widget.ImageView images;
    public final android.view.View viewClick;
    // variables
    private AlbumPhotoItemVMdel mData;

    private long mDirtyFlags = -1L;

    public ItemAlbumPhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the size, 1 for the URL and 2 for the model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Three view slots with no id map: the root FrameLayout at 0, the ImageView at 1 and the
        // click overlay at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flyImages = (android.widget.FrameLayout) bindings[0];
        this.flyImages.setTag(null);
        this.images = (android.widget.ImageView) bindings[1];
        this.images.setTag(null);
        this.viewClick = (android.view.View) bindings[2];
        this.viewClick.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask below (0xd, 0xe and 0xc), so a full refresh rewrites size,
            // image and listener.
            mDirtyFlags = 8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        case 2:
            setData((AlbumPhotoItemVMdel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setData(AlbumPhotoItemVMdel data) {
        // The model goes in slot 2 and sets bit 4, which the size, URL and listener masks all
        // include.
        updateRegistration(2, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    public AlbumPhotoItemVMdel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler so that a size or URL change only sets its own bit;
        // returning true asks for a rebind.
        switch (localFieldId) {
        case 0:
            return onChangeOneWayItemPh((android.databinding.ObservableInt) object, fieldId);
        case 1:
            return onChangeOneWayPhotoU((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2:
            return onChangeData((AlbumPhotoItemVMdel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 covers any change to the ObservableInt and sets bit 1, which only the size mask
     * 0xd contains.
     */
    private boolean onChangeOneWayItemPh(android.databinding.ObservableInt oneWayItemPhotoSizeData, int fieldId) {
        switch (fieldId) {
        case 0:
        {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Field id 0 covers any change to the URL field and sets bit 2, which only the URL mask 0xe
     * contains.
     */
    private boolean onChangeOneWayPhotoU(android.databinding.ObservableField<java.lang.String> oneWayPhotoUrlData, int fieldId) {
        switch (fieldId) {
        case 0:
        {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * A change to the model itself sets bit 4, so all three parts are read again because their
     * sources hang off the model.
     */
    private boolean onChangeData(AlbumPhotoItemVMdel data, int fieldId) {
        switch (fieldId) {
        case 0:
        {
            synchronized (this) {
                mDirtyFlags |= 4L;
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt oneWayItemPhotoSizeData = null;
        int oneWayItemPhotoSizeDataGet = 0;
        android.databinding.ObservableField<java.lang.String> oneWayPhotoUrlData = null;
        android.view.View.OnClickListener dataOnClick = null;
        java.lang.String oneWayPhotoUrlDataGet = null;
        AlbumPhotoItemVMdel data = mData;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 8|4|1: size is read on refresh, model change or size change; for example a
            // URL-only change sets 2, and 2 & 0xd = 0, so the layout params are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.itemPhotoSize
                        oneWayItemPhotoSizeData = data.getItemPhotoSize();
                    }
                    // Registering on each pass moves the listener to whichever ObservableInt the
                    // current model returns.
                    updateRegistration(0, oneWayItemPhotoSizeData);

                    // Without a model or size field the size stays 0 and that 0 is passed to
                    // setViewLayoutParams.
                    if (oneWayItemPhotoSizeData != null) {
                        // read data.itemPhotoSize.get()
                        oneWayItemPhotoSizeDataGet = oneWayItemPhotoSizeData.get();
                    }
            }
            // 0xe is 8|4|2: the URL is read on refresh, model change or URL change, and a missing
            // field leaves it null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.photoUrl
                        oneWayPhotoUrlData = data.getPhotoUrl();
                    }
                    // As with the size, this follows whichever URL field the current model
                    // returns, so its changes set bit 2.
                    updateRegistration(1, oneWayPhotoUrlData);

                    if (oneWayPhotoUrlData != null) {
                        // read data.photoUrl.get()
                        oneWayPhotoUrlDataGet = oneWayPhotoUrlData.get();
                    }
            }
            // 0xc is 8|4: the listener comes from the model, not from an observable field, so only
            // a model change or full refresh fetches it again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (data != null) {
                        // read data.onClick()
                        dataOnClick = data.onClick();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is only rewritten when its value was
        // just read.
        if ((dirtyFlags & 0xdL) != 0) {

            BaseBindingAdapter.setViewLayoutParams(this.flyImages, oneWayItemPhotoSizeDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evdatia.android.view.binding.GBindingAdapter.loadImageLoading(this.images, oneWayPhotoUrlDataGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.viewClick.setOnClickListener(dataOnClick);
        }
    }

    public static ItemAlbumPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAlbumPhotoBinding)DataBindingUtil.<ItemAlbumPhotoBinding>inflate(inflater, R.layout.item_album_photo, root, attachToRoot, bindingComponent);
    }
    public static ItemAlbumPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_album_photo, null, false), bindingComponent);
    }
    public static ItemAlbumPhotoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumPhotoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout throws a RuntimeException before any view is
        // cast into the fields.
        if (!"layout/item_album_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlbumPhotoBinding(bindingComponent, view);
    }
}
