/*
 * Binds the activity_drawer layout, whose root is a DrawerLayout, to a ViewDataBinding that
 * exposes no views and has no variables. The inflate overloads lead either through DataBindingUtil
 * or through a plain inflate and then bind, and bind checks the layout tag before it builds the
 * binding. mDirtyFlags holds the pending-rebind state that invalidateAll raises,
 * hasPendingBindings reports and executeBindings resets.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.R;

public class ActivityDrawerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final DrawerLayout mboundView0;

    /**
     * -1 before construction finishes and 1 after the constructor's invalidateAll; only 0 means up
     * to date.
     */
    private long mDirtyFlags = -1L;

    public ActivityDrawerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the DrawerLayout root at index 0, with nothing found by id or included.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((DrawerLayout) bindings[0]);
        // Removes the layout tag after mapping, so calling bind again on this root throws;
        // setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock on this, which also guards the reads and the reset in the other
            // two methods.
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
        // Returns false because the binding observes nothing, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind writes no views; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDrawerBinding>inflate(inflater, R.layout.activity_drawer, root, attachToRoot, bindingComponent);
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the DrawerLayout is inflated without layout params from a
        // container.
        return bind(inflater.inflate(R.layout.activity_drawer, null, false), bindingComponent);
    }

    public static ActivityDrawerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a root bound before;
        // for a tag of null the message ends in "view:null".
        if (!"layout/activity_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrawerBinding(bindingComponent, view);
    }
}
