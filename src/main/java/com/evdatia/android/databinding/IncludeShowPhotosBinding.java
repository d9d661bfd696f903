/*
 * Wraps the include_show_photos layout and exposes its FrameLayout root and four child views as
 * public fields, so calling code can drive the pager and indicators directly. The four children
 * are found by view id through the static map, and the root is found by its binding tag. A
 * ShowPhotoVModel can be set and read back, but nothing observes it and executeBindings never uses
 * it, so each pass only clears the dirty flags. The static inflate and bind methods build
 * instances after checking the layout tag.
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
 * Binding for include_show_photos, the full-screen photo viewer: the container (root, id
 * photo_container), the black background, the pager and the two page indicators.
 * ShowPhotoVModel drives them all in code, so data is only kept.
 */
public class IncludeShowPhotosBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's view id to its slot in the bindings array, slots 1 through 4; slot 0
        // is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.photo_pager, 2);
        sViewsWithIds.put(R.id.vp_indicator, 3);
        sViewsWithIds.put(R.id.tv_indicator, 4);
    }
    // views
    public final android.widget.FrameLayout photoContainer;
    public final com.evdatia.android.widget.LockableViewPager photoPager;
    public final android.widget.TextView tvIndicator;
    public final android.view.View viewBg;
    public final com.evdatia.android.widget.PagerDotIndicator vpIndicator;
    // variables
    private com.evdatia.android.viewmodel.activity.ShowPhotoVModel mData;

    public IncludeShowPhotosBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observables are registered, because the model is only stored.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.photoContainer = (android.widget.FrameLayout) bindings[0];
        // Only the root had a binding tag to clear; the children were found by id, so their tags
        // are left as they are.
        this.photoContainer.setTag(null);
        this.photoPager = (com.evdatia.android.widget.LockableViewPager) bindings[2];
        this.tvIndicator = (android.widget.TextView) bindings[4];
        this.viewBg = (android.view.View) bindings[1];
        this.vpIndicator = (com.evdatia.android.widget.PagerDotIndicator) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag; the next pass clears it and writes to no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 is data and other ids return false. A value of another type fails the cast with
        // ClassCastException.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.activity.ShowPhotoVModel) variable);
                return true;
        }
        return false;
    }

    /**
     * No flag is set and no rebind is requested, so this call leaves the views and pending state
     * unchanged.
     */
    public void setData(com.evdatia.android.viewmodel.activity.ShowPhotoVModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    /**
     * Returns the last model set, or null until setData is called.
     */
    public com.evdatia.android.viewmodel.activity.ShowPhotoVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can arrive and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, with no expression to evaluate
            // afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeShowPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeShowPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeShowPhotosBinding>inflate(inflater, R.layout.include_show_photos, root, attachToRoot, bindingComponent);
    }
    public static IncludeShowPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeShowPhotosBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind's tag check.
        return bind(inflater.inflate(R.layout.include_show_photos, null, false), bindingComponent);
    }
    public static IncludeShowPhotosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeShowPhotosBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root lacking this layout's tag, including one with no tag, throws RuntimeException.
        if (!"layout/include_show_photos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeShowPhotosBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
