/*
 * Exposes this layout's image and action text, found once by id in the constructor, so that other
 * code can fill them. Nothing is bound, and executeBindings only clears the dirty flags.
 * setVariable accepts no id and onFieldChange never fires, so the binding holds no state beyond
 * the views and the flag word. Instances come from the static inflate and bind methods.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

/**
 * Binding for item_image_view, one guide page: the image and the action text, looked up by id.
 * No variables.
 */
public class ItemImageViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The image id goes to slot 1 and the action text id to slot 2 of mapBindings; slot 0 is the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_action, 2);
    }
    // views
    public final android.widget.ImageView ivImage;
    /**
     * The root frame; it is private, so it is reached only through the base class.
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvAction;

    public ItemImageViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since there is no model.
        super(bindingComponent, root, 0);
        // Three slots: the root, the image and the action text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's plain tag is cleared; that is the tag bind checks, so binding this root
        // again fails.
        this.mboundView0.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until the first pass.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static ItemImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImageViewBinding>inflate(inflater, R.layout.item_image_view, root, attachToRoot, bindingComponent);
    }
    public static ItemImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent: the root's layout_ attributes give no layout params until it is added.
        return bind(inflater.inflate(R.layout.item_image_view, null, false), bindingComponent);
    }
    public static ItemImageViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; other views throw.
        if (!"layout/item_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
