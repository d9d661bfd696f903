/*
 * Ties the activity_about layout to an AboutViewModel, showing the model's version string in a
 * TextView and driving two included layouts, a header and a title-bar shadow. The constructor
 * finds all views in one mapBindings pass, and after that each change is recorded as a bit in
 * mDirtyFlags: 0x1 when the model is replaced or reports a change, 0x2 when everything is
 * invalidated. requestRebind schedules executeBindings, which takes and clears the bits under the
 * object lock, writes the text if either bit is set, then flushes each included binding. bind and
 * the inflate overloads are the entry points and accept only a view tagged for this layout.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

public class ActivityAboutBinding extends ViewDataBinding {

    /**
     * Five slots in all: 0 is the root LinearLayout, 1 the FrameLayout, 2 the version TextView,
     * and 3 and 4 the included header and shadow.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The shadow layout sits inside the FrameLayout at slot 1, and its binding lands at slot
        // 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_titlebar_shadow"},
            new int[] {4},
            new int[] {R.layout.include_titlebar_shadow});
        // The header sits straight under the root at slot 0, and its binding lands at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {R.layout.include_header});
        // No view is reached by id alone; every view is found through its layout tag.
        sViewsWithIds = null;
    }
    // views
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    public final android.widget.FrameLayout llFly;
    private final android.widget.LinearLayout mboundView0;
    private final com.evdatia.android.databinding.IncludeTitlebarShadowBinding mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.evdatia.android.viewmodel.AboutViewModel mData;

    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 gives the base class one observable slot, the one setData registers the model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[3];
        this.llFly = (android.widget.FrameLayout) bindings[1];
        // The tags served only to find views during mapping, so they are cleared afterwards.
        this.llFly.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evdatia.android.databinding.IncludeTitlebarShadowBinding) bindings[4];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which folds any pending 0x1 into the full-refresh bit;
                // the 0x3 mask in executeBindings handles both the same way.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated as well, so a full refresh reaches the header and the
        // shadow.
        includeHeader.invalidateAll();
        mboundView1.invalidateAll();
        // rebind if needed
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include also counts as pending here.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Only id 2, the data variable, is handled; returning false for any other id tells the
            // caller the variable does not belong to this layout.
            switch (variableId) {
        
                // data
                case 2 :
                    setData((com.evdatia.android.viewmodel.AboutViewModel) variable);
                    return true;
            }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.AboutViewModel Data) {
        // Registers the model in observable slot 0, replacing any earlier one, so its change
        // notices reach onFieldChange with local id 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.AboutViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.AboutViewModel Data, int fieldId) {
        // Field id 0 means the whole model changed and sets the data bit; any other field id
        // returns false and schedules no pass.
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
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVersion = null;
        com.evdatia.android.viewmodel.AboutViewModel data = mData;

        // With flags 0x1 after setData alone, 0x1 & 0x3 is non-zero, so the version is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the version stays null, and the TextView shows empty text.
                if (data != null) {
                    // read data.getVersion()
                    dataVersion = data.getVersion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setText(dataVersion);
        }
        includeHeader.executePendingBindings();
        mboundView1.executePendingBindings();
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }
    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here instead of being bound to the
        // wrong views.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
