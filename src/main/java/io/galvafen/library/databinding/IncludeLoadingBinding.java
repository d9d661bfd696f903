/*
 * Binds the include_loading layout, a LinearLayout root with nothing to expose or bind, to a
 * ViewDataBinding. Every inflate and bind overload leads to the constructor, directly or through
 * DataBindingUtil, and bind checks the root's layout tag beforehand. mDirtyFlags marks a pending
 * rebind from invalidateAll until executeBindings clears it, and hasPendingBindings reads it.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.galvafen.library.R;

public class IncludeLoadingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    /**
     * -1 before the constructor's invalidateAll sets it to 1; 0 only after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IncludeLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only, since the layout has no includes and no views by id: the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout tag once mapBindings has read it, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Changed only while holding the lock on this, like the read and the reset in the
            // methods below.
            mDirtyFlags = 1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound values to write, so this only marks the binding up to date.
            mDirtyFlags = 0;
        }
    }

    public static IncludeLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeLoadingBinding>inflate(inflater, R.layout.include_loading, root, attachToRoot, bindingComponent);
    }

    public static IncludeLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root has no container layout
        // params.
        return bind(inflater.inflate(R.layout.include_loading, null, false), bindingComponent);
    }

    public static IncludeLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view lacking this layout's tag, including a root bound before, since its
        // tag was cleared; a null tag gives "view tag isn't correct on view:null".
        if (!"layout/include_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeLoadingBinding(bindingComponent, view);
    }
}
