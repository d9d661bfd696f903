/*
 * Gives typed access to this layout's search field and root, and holds a SearchEditViewModel for
 * callers. setData neither registers for changes nor schedules a pass, and executeBindings only
 * clears the dirty flags. The field is found by its id in the constructor, and whatever it shows
 * is set by other code through etSeach.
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
 * Binding for item_edit_view_model: the search box, looked up by id. SearchEditViewModel
 * sets its listeners in code, so data is only kept.
 */
public class ItemEditViewModelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the search field's id into slot 1 of mapBindings; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_seach, 1);
    }
    // views
    public final android.widget.EditText etSeach;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.item.SearchEditViewModel mData;

    public ItemEditViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why setData has nothing to register.
        super(bindingComponent, root, 0);
        // Two slots: the root and the search field.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.etSeach = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain layout tag that bind checks, so binding this root a second time fails
        // that check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit, which keeps hasPendingBindings true until the first pass clears
                // it.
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
        switch(variableId) {
            // data
            case 2 :
                // setData still runs for this id, so callers that set variables generically can
                // pass the model here.
                setData((com.evdatia.android.viewmodel.item.SearchEditViewModel) variable);
                return true;
        }
        // Other ids are reported as not part of this layout.
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.item.SearchEditViewModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    public com.evdatia.android.viewmodel.item.SearchEditViewModel getData() {
        // Returns the last model set, or null; no view depends on it.
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with a registered field, since setData registers nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; there is no view state to push.
            mDirtyFlags = 0;
        }
    }

    public static ItemEditViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEditViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent through DataBindingUtil, which creates this binding;
        // attachToRoot decides whether the view is added.
        return DataBindingUtil.<ItemEditViewModelBinding>inflate(inflater, R.layout.item_edit_view_model, root, attachToRoot, bindingComponent);
    }
    public static ItemEditViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEditViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent: the root's layout_ attributes give no layout params until it is added.
        return bind(inflater.inflate(R.layout.item_edit_view_model, null, false), bindingComponent);
    }
    public static ItemEditViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEditViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; other views throw.
        if (!"layout/item_edit_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditViewModelBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
