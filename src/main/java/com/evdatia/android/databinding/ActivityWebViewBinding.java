/*
 * Binds activity_web_view, a LinearLayout root whose two included layouts become child bindings
 * exposed as includeHeader and includeWebView. The parent drives the children: invalidateAll,
 * hasPendingBindings and executeBindings each pass on to both includes after handling the parent's
 * own single dirty bit. A MainWebViewModel can be set as data, but nothing in this layout reads
 * it. Instances come from the inflate overloads or from bind, which checks the root tag before
 * constructing.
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
 * Binding for activity_web_view: the header and the web view layout, both included at the
 * root. MainWebViewModel binds the web view model in code, so data is only kept.
 */
public class ActivityWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the three bound slots. setIncludes under index 0 says both includes sit
        // directly in the root, are tagged by layout name and are stored at indexes 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header", "include_web_view_model"},
            new int[] {1, 2},
            new int[] {R.layout.include_header, R.layout.include_web_view_model});
        sViewsWithIds = null;
    }
    // views
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    public final com.evdatia.android.databinding.IncludeWebViewModelBinding includeWebView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.MainWebViewModel mData;

    public ActivityWebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and slots 1 and 2 with the bindings for the two includes
        // described in sIncludes, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[1];
        this.includeWebView = (com.evdatia.android.databinding.IncludeWebViewModelBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The children are invalidated after the own bit is set and before requestRebind,
                // so the scheduled pass refreshes all three.
                mDirtyFlags = 0x1L;
        }
        includeHeader.invalidateAll();
        includeWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own bit alone is not enough, because an include can have work pending after the
        // parent has cleared its bit, so each child is asked in turn.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.MainWebViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.MainWebViewModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    public com.evdatia.android.viewmodel.MainWebViewModel getData() {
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
        // Pushes the same pass down into both includes, header first.
        includeHeader.executePendingBindings();
        includeWebView.executePendingBindings();
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout parameters are not applied against a container.
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_web_view, null, false), bindingComponent);
    }
    public static ActivityWebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
