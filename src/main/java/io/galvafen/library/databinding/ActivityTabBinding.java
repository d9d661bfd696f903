/*
 * Binds the activity_tab layout and exposes its header FrameLayout, SlidingTabLayout and ViewPager
 * as public fields under a LinearLayout root. sViewsWithIds gives each id the slot in the array
 * that mapBindings fills, and the constructor casts each slot to its field. The layout has no
 * variables, so mDirtyFlags only tracks a pending rebind from invalidateAll until executeBindings
 * clears it. The inflate and bind overloads reach the constructor, and bind first checks the
 * root's layout tag.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvafen.tab.SlidingTabLayout;

import io.galvafen.library.R;

public class ActivityTabBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These indices are the slots mapBindings fills; the constructor casts bindings[1] to [3]
        // to the matching field types, so moving one side without the other gives a
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.pager_tabs, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    /**
     * The header, pagerTabs and vp fields are final and set once in the constructor for callers to
     * use directly.
     */
    public final FrameLayout header;
    private final LinearLayout mboundView0;
    public final SlidingTabLayout pagerTabs;
    public final ViewPager vp;

    /**
     * -1 until the constructor's invalidateAll sets it to 1; nonzero means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root at index 0, then the views found by id in document order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared here, because the views found by id carry no such
        // tag to clear.
        this.mboundView0.setTag(null);
        this.pagerTabs = (SlidingTabLayout) bindings[2];
        this.vp = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the lock on this, which is the same lock executeBindings and
            // hasPendingBindings take.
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
        // Nothing observable is tracked, so field changes never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Binding writes no view, because the tab views are set up by callers through the
            // public fields.
            mDirtyFlags = 0;
        }
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTabBinding>inflate(inflater, R.layout.activity_tab, root, attachToRoot, bindingComponent);
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives the root no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_tab, null, false), bindingComponent);
    }

    public static ActivityTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, or a root already bound, whose tag was
        // cleared; a null tag gives "view tag isn't correct on view:null".
        if (!"layout/activity_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTabBinding(bindingComponent, view);
    }
}
