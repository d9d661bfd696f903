/*
 * Binds activity_youzan_web, a LinearLayout root holding one included header and a YouzanBrowser
 * found by its view id rather than by a binding tag. Only the header is a child binding, so
 * invalidateAll, hasPendingBindings and executeBindings forward to includeHeader alone, after
 * handling the parent's single dirty bit. The browser is just exposed as a field for callers to
 * drive. A YouzanWebViewModel may be set as data but is read by no view.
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
 * Binding for activity_youzan_web: the header included at the root and the shop browser,
 * looked up by id. YouzanWebViewModel drives the browser in code, so data is only kept.
 */
public class ActivityYouzanWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the header binding at 1 and the browser at 2. The include is
        // declared as a direct child of index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the browser's id to slot 2, so mapBindings places it there even though it carries
        // no binding tag.
        sViewsWithIds.put(R.id.browser, 2);
    }
    // views
    public final com.youzan.sdk.web.plugin.YouzanBrowser browser;
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.YouzanWebViewModel mData;

    public ActivityYouzanWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Each index matches the tables above. A layout whose views do not match those types shows
        // up here as a ClassCastException.
        this.browser = (com.youzan.sdk.web.plugin.YouzanBrowser) bindings[2];
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The browser is not invalidated because it is a plain view, not a binding.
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
        // Besides the own bit, only the header can have pending work.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.YouzanWebViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.YouzanWebViewModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    public com.evdatia.android.viewmodel.YouzanWebViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in this pass. The browser needs none.
        includeHeader.executePendingBindings();
    }

    public static ActivityYouzanWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityYouzanWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityYouzanWebBinding>inflate(inflater, R.layout.activity_youzan_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityYouzanWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityYouzanWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied to a container
        // before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_youzan_web, null, false), bindingComponent);
    }
    public static ActivityYouzanWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a view whose tag is not this layout's root tag, including one already bound, whose
     * tag the constructor cleared.
     */
    public static ActivityYouzanWebBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_youzan_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityYouzanWebBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
