/*
 * Binds a bottom sheet demo screen to a BottomSheetDemoVModel, taking two click listeners from the
 * model for the collapse and full-expand buttons, and also hosts an included header binding.
 * Setting the model, or a notification from it, sets bit 0x1 in mDirtyFlags and schedules a
 * rebind. executeBindings then copies and clears the flags, attaches the listeners when either bit
 * is set, and finally flushes the header binding. Invalidation and pending checks cover this
 * binding and the header together.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

public class ActivityBottomSheetDemoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root LinearLayout, 1 the full-expand button, 2 the collapse button and
        // 3 the included header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {com.evdatia.android.R.layout.include_header});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.Button btnCollapsed;
    public final android.widget.Button btnFullExpanded;
    /**
     * The header's views are driven by its own binding, not by this screen's model.
     */
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.BottomSheetDemoVModel mData;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, the
     * full-rebind bit, while 0x1 means the model changed, as the flag mapping at the end records.
     */
    private long mDirtyFlags = -1;

    public ActivityBottomSheetDemoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, slot 0, holds the model registered in setData.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // views
        this.btnCollapsed = (android.widget.Button) bindings[2];
        // Clears the tag that was used to locate the button during mapBindings.
        this.btnCollapsed.setTag(null);
        this.btnFullExpanded = (android.widget.Button) bindings[1];
        this.btnFullExpanded.setTag(null);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it has to be invalidated separately or it would not
        // rebind.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 2 is the only accepted variable. Other ids return false so the caller knows
            // nothing was set.
            case 2 :
                setData((com.evdatia.android.viewmodel.BottomSheetDemoVModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.evdatia.android.viewmodel.BottomSheetDemoVModel data) {
        // Moves observation from any previous model to this one, so its later notifications arrive
        // in onFieldChange as slot 0.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.BottomSheetDemoVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((com.evdatia.android.viewmodel.BottomSheetDemoVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.BottomSheetDemoVModel data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the model bit. Any other field id returns false and no rebind
            // is scheduled.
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
            // Swapping the flags to zero under the lock lets a change that arrives mid-update set
            // a new bit and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataOnShowCollapsed = null;
        com.evdatia.android.viewmodel.BottomSheetDemoVModel data = mData;
        android.view.View.OnClickListener dataOnFullExpanded = null;

        // Either bit triggers the listener refresh. For example, right after construction the
        // flags are 0x2, and 0x2 & 0x3 is non-zero, so the listeners are bound on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model both listeners stay null, so both buttons end up with no click
            // handler.
            if(data != null) {
                // read data.onShowCollapsed()
                dataOnShowCollapsed = data.onShowCollapsed();
                // read data.onFullExpanded()
                dataOnFullExpanded = data.onFullExpanded();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two buttons get separate listeners: collapse uses onShowCollapsed and
            // full-expand uses onFullExpanded.
            this.btnCollapsed.setOnClickListener(dataOnShowCollapsed);
            this.btnFullExpanded.setOnClickListener(dataOnFullExpanded);
        }
        // The header is flushed on every pass, even when this binding had no dirty bits, so its
        // pending changes are applied together with the screen's.
        includeHeader.executePendingBindings();
    }

    public static ActivityBottomSheetDemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomSheetDemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityBottomSheetDemoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bottom_sheet_demo,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityBottomSheetDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomSheetDemoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bottom_sheet_demo, null, false), bindingComponent);
    }

    public static ActivityBottomSheetDemoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomSheetDemoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException instead of being bound.
        if (!"layout/activity_bottom_sheet_demo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBottomSheetDemoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
