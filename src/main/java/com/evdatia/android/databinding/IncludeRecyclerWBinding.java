/*
 * Wraps the include_recycler_w layout, whose only mapped view is a RecyclerView root. No variable
 * or observable is bound, so setVariable refuses every id and executeBindings only clears the
 * dirty flags. Nothing here sets an adapter or layout manager on the list. The static inflate and
 * bind methods build instances after checking the root's layout tag.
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
 * Binding for include_recycler_w: a bare RecyclerView root, no variables.
 */
public class IncludeRecyclerWBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.v7.widget.RecyclerView mboundView0;

    public IncludeRecyclerWBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nothing is observed, so the observer count is zero.
        super(bindingComponent, root, 0);
        // One slot, holding the RecyclerView root found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it keeps hasPendingBindings true until the next pass clears it.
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
        // All ids are refused with false, so no value can be set through this binding.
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
            // Clearing the flags is the entire pass, since no expression reads anything.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeRecyclerWBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecyclerWBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeRecyclerWBinding>inflate(inflater, R.layout.include_recycler_w, root, attachToRoot, bindingComponent);
    }
    public static IncludeRecyclerWBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecyclerWBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.include_recycler_w, null, false), bindingComponent);
    }
    public static IncludeRecyclerWBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeRecyclerWBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws RuntimeException.
        if (!"layout/include_recycler_w_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRecyclerWBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
