/*
 * Binds activity_home to an observable HomeCardViewModel, whose only bound value is the page
 * transformer for the card pager. setData registers the model for callbacks and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings, scheduled by either, reads
 * getTransformer(), passes it to the pager and then flushes the included header. The refresh
 * layout and loading indicator are only found by id and exposed for code to drive.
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
 * Binding for activity_home: the header included at the root, the two-sided refresh layout with
 * the card pager inside and the loading indicator. The pager gets data.getTransformer() as its
 * page transformer, which nothing else applies.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: root 0, pager 1 (tag-bound), header 2, refresh layout 3, loading indicator 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header is included at the root (index 0) and stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Found by id because no expression touches them.
        sViewsWithIds.put(R.id.ll_fly, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    public final com.brinerex.lib.FlyRefreshLayout llFly;
    public final android.widget.ProgressBar loading;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager vpHome;
    // variables
    private com.evdatia.android.viewmodel.HomeCardViewModel mData;

    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // The slot numbers above fix which array entry each cast below reads.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[2];
        this.llFly = (com.brinerex.lib.FlyRefreshLayout) bindings[3];
        this.loading = (android.widget.ProgressBar) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpHome = (android.support.v4.view.ViewPager) bindings[1];
        // The pager is mapped by binding tag, so like the root its tag is cleared.
        this.vpHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the 0x3 mask still counts it, so a full invalidate
                // reapplies the transformer.
                mDirtyFlags = 0x2L;
        }
        // The header has separate flags and must be invalidated itself.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header keeps this binding pending too.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 goes to setData; anything else returns false.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.HomeCardViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.HomeCardViewModel Data) {
        // Replaces any earlier registration under local id 0; with null nothing is observed and
        // the next pass hands the pager a null transformer.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules the pass, so repeated calls coalesce.
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.HomeCardViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.HomeCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.HomeCardViewModel Data, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty; a single-property
        // notification returns false.
        switch (fieldId) {
            // all fields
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
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdatia.android.anim.ZoomOutPageTransformer dataTransformer = null;
        com.evdatia.android.viewmodel.HomeCardViewModel data = mData;

        // After setData the flags are 0x1, and 0x1 & 0x3 = 1, so the transformer is read; with a
        // null model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getTransformer()
                    dataTransformer = data.getTransformer();
                }
        }
        // Any flagged pass calls setPageTransformer, even when the model returns the same
        // transformer object.
        if ((dirtyFlags & 0x3L) != 0) {

            // getTransformer() returns one instance per model, so a rebind sets the same one
            // again. Reverse drawing order draws the current card above its neighbours.
            this.vpHome.setPageTransformer(true, dataTransformer);
        }
        // Flushed on every pass, flagged or not.
        includeHeader.executePendingBindings();
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; others raise a
        // RuntimeException.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
