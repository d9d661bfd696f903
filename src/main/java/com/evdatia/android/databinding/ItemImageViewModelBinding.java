/*
 * Connects an ImageViewModel to a single ImageView. Setting the data, or a change notification
 * from it, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies the click
 * handler, padding, scale type, visibility, size, margins and image URL onto the view. Bit 0x1
 * stands for the data object and bit 0x2 for a full invalidation, and each pass clears both under
 * the object lock. The static inflate and bind methods all end in the constructor, which maps the
 * one view and schedules a first full bind.
 */
package com.evdatia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.base.ImageViewModel;

public class ItemImageViewModelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView mboundView0;
    // variables
    private ImageViewModel mData;

    public ItemImageViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed here is the number of observed objects; slot 0 is the data object
        // registered in setData.
        super(bindingComponent, root, 1);
        // mapBindings finds the one tagged view of the layout; with no included layouts and no
        // ID-only views, both static tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clears the binding tag from the image view once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer set every bit, and replaces them with 0x2, so the
        // first pass reads whatever data has been set by then.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 mask in
                // executeBindings, so a pending 0x1 needs no keeping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this object's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        switch(variableId) {
            case 2 :
                setData((ImageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
        
    public void setData(ImageViewModel Data) {
        // Registers the new model as observed in slot 0, replacing any previous one, so its later
        // change notifications reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // ORed in, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public ImageViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0 exists here.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ImageViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the data dirty. A notification for any other field id returns
            // false and triggers no rebind, so that change shows only after the next setData or
            // invalidateAll.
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
        // Copies and clears the flags in one locked step, so a change that arrives while the view
        // is being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataMarginRight = 0;
        int dataMarginBottom = 0;
        android.widget.ImageView.ScaleType dataScaleType = null;
        int dataPaddingTop = 0;
        int dataPlaceHolder = 0;
        boolean dataVisible = false;
        int dataPaddingLeft = 0;
        android.view.View.OnClickListener dataOnClick = null;
        int dataPaddingRight = 0;
        com.evdatia.android.viewmodel.base.ImageViewModel data = mData;
        int dataMarginLeft = 0;
        int dataHeight = 0;
        int dataPaddingBottom = 0;
        int dataWidth = 0;
        int dataMarginTop = 0;
        java.lang.String dataUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every value keeps its default from above: no click listener, zero
                // padding, size and margins, null scale type and URL, false visibility and
                // placeholder 0.
                if (data != null) {
                    // read data.marginRight
                    dataMarginRight = data.getMarginRight();
                    // read data.marginBottom
                    dataMarginBottom = data.getMarginBottom();
                    // read data.scaleType
                    dataScaleType = data.getScaleType();
                    // read data.paddingTop
                    dataPaddingTop = data.getPaddingTop();
                    // read data.placeHolder
                    dataPlaceHolder = data.getPlaceHolder();
                    // read data.visible
                    dataVisible = data.getVisible();
                    // read data.paddingLeft
                    dataPaddingLeft = data.getPaddingLeft();
                    // read data.onClick()
                    dataOnClick = data.onClick();
                    // read data.paddingRight
                    dataPaddingRight = data.getPaddingRight();
                    // read data.marginLeft
                    dataMarginLeft = data.getMarginLeft();
                    // read data.height
                    dataHeight = data.getHeight();
                    // read data.paddingBottom
                    dataPaddingBottom = data.getPaddingBottom();
                    // read data.width
                    dataWidth = data.getWidth();
                    // read data.marginTop
                    dataMarginTop = data.getMarginTop();
                    // read data.url
                    dataUrl = data.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All setters run together whenever either bit is set, so a change notification (0x1)
            // re-applies every value read above, not only the one that changed.
            this.mboundView0.setOnClickListener(dataOnClick);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, dataPaddingBottom);
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, dataPaddingLeft);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, dataPaddingRight);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, dataPaddingTop);
            this.mboundView0.setScaleType(dataScaleType);
            io.galvafen.library.ui.binding.BaseBindingAdapter.visible(this.mboundView0, dataVisible);
            io.galvafen.library.ui.binding.BaseBindingAdapter.setHeight(this.mboundView0, dataHeight);
            io.galvafen.library.ui.binding.BaseBindingAdapter.setWidth(this.mboundView0, dataWidth);
            io.galvafen.library.ui.binding.BaseBindingAdapter.setMargin(this.mboundView0, dataMarginLeft, dataMarginTop, dataMarginRight, dataMarginBottom);
            // The placeholder int is turned into a ColorDrawable of that color; for example, a
            // placeholder of 0 yields a fully transparent drawable.
            com.evdatia.android.view.binding.GBindingAdapter.loadImage(this.mboundView0, dataUrl, android.databinding.adapters.Converters.convertColorToDrawable(dataPlaceHolder));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemImageViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; attachToRoot decides
        // whether the new view is added to root.
        return (ItemImageViewModelBinding)android.databinding.DataBindingUtil.<ItemImageViewModelBinding>inflate(inflater, com.evdatia.android.R.layout.item_image_view_model, root, attachToRoot, bindingComponent);
    }
    public static ItemImageViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageViewModelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied, then runs the
        // tag check in bind.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_image_view_model, null, false), bindingComponent);
    }
    public static ItemImageViewModelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageViewModelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is written on the root while the layout is processed. A view from any other
        // layout fails this check, and the RuntimeException names the tag it found.
        if (!"layout/item_image_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageViewModelBinding(bindingComponent, view);
    }
}
