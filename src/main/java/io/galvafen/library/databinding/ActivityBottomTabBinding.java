/*
 * Binds the activity_bottom_tab layout, whose root is a LinearLayout, to a ViewDataBinding that
 * exposes no views and has nothing to bind. The inflate overloads go either through
 * DataBindingUtil or through a plain inflate followed by bind, and bind checks the root's layout
 * tag before it constructs. mDirtyFlags records a pending rebind: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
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

public class ActivityBottomTabBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityBottomTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is requested, because no includes and no views by id exist; index 0 is the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout tag that bind checked once mapBindings has used it; setRootTag then
        // ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock on this, which is the same lock hasPendingBindings and
            // executeBindings use for the flag.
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
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view has anything to apply, so a rebind only resets the flag, and
            // hasPendingBindings then turns false.
            mDirtyFlags = 0;
        }
    }

    public static ActivityBottomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBottomTabBinding>inflate(inflater, R.layout.activity_bottom_tab, root, attachToRoot, bindingComponent);
    }

    public static ActivityBottomTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from
        // any container.
        return bind(inflater.inflate(R.layout.activity_bottom_tab, null, false), bindingComponent);
    }

    public static ActivityBottomTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a view not inflated from this layout, and also for a root already bound once,
        // since its tag was cleared; a null tag gives "view tag isn't correct on view:null".
        if (!"layout/activity_bottom_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBottomTabBinding(bindingComponent, view);
    }
}
