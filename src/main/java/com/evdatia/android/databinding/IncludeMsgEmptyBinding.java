/*
 * Wraps the include_msg_empty layout, whose root RelativeLayout is the only mapped view. A
 * SimpleViewModel can be set, but nothing observes it or reads it. setVariable accepts the data id
 * and stores the model, getData returns it, and executeBindings only clears the dirty flags. The
 * static inflate and bind methods build instances after checking the layout tag.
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
 * Binding for include_msg_empty, the static empty view of MessageViewModel. The
 * SimpleViewModel it is bound with is accepted as data but read by no view.
 */
public class IncludeMsgEmptyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.base.SimpleViewModel mData;

    public IncludeMsgEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observables are registered, since the data variable is not watched.
        super(bindingComponent, root, 0);
        // One slot, for the root view found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, and the following pass clears it without touching any view.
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
        // Id 2 is data and other ids return false. A value that is not a SimpleViewModel makes the
        // cast throw ClassCastException.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.base.SimpleViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets no dirty flag and requests no rebind, so calling it leaves hasPendingBindings
     * unchanged.
     */
    public void setData(com.evdatia.android.viewmodel.base.SimpleViewModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    /**
     * Returns the last model set, or null before any setData.
     */
    public com.evdatia.android.viewmodel.base.SimpleViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is no change to route and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; with no expressions, nothing else
            // follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeMsgEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeMsgEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeMsgEmptyBinding>inflate(inflater, R.layout.include_msg_empty, root, attachToRoot, bindingComponent);
    }
    public static IncludeMsgEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeMsgEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.include_msg_empty, null, false), bindingComponent);
    }
    public static IncludeMsgEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeMsgEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws RuntimeException.
        if (!"layout/include_msg_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeMsgEmptyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
