/*
 * Binds the fragment_list layout and exposes its SwipeRefreshLayout root as swipeLayout and the
 * inner RecyclerView as recyclerView. The constructor receives the two views from mapBindings by
 * slot, clears the root's layout tag and marks the binding dirty. No variables exist, so
 * mDirtyFlags only records whether a rebind is pending between invalidateAll and executeBindings.
 * The inflate overloads lead through DataBindingUtil or through bind, which checks the layout tag
 * first.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.R;

public class FragmentListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the RecyclerView found by id, and slot 0 is always the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    public final RecyclerView recyclerView;
    /**
     * The root itself is public here, unlike the root fields in the other layout bindings, so
     * callers can drive the refresh indicator and listener.
     */
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll; nonzero means a rebind
     * is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root SwipeRefreshLayout at index 0 and the RecyclerView found by id at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.swipeLayout = (SwipeRefreshLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so bind refuses this view later;
        // setRootTag then stores the binding on it.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock on this, shared with hasPendingBindings and executeBindings.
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
        // No observables are registered, so this never reports a change that needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Rebinding only clears the flag, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentListBinding>inflate(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the SwipeRefreshLayout has no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.fragment_list, null, false), bindingComponent);
    }

    public static FragmentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes, so a foreign view or one already
        // bound throws; a tag of null gives "view tag isn't correct on view:null".
        if (!"layout/fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListBinding(bindingComponent, view);
    }
}
