/*
 * Holds the views of activity_full_screen for a FullScreenViewModel without binding any expression
 * to them. The video view and its controller are located by id and exposed as fields. The model
 * given to setData is stored for getData but never observed or read, so executeBindings has
 * nothing to apply and only clears the dirty flag. The static inflate and bind methods create the
 * binding from the layout or from an already inflated view carrying the root tag.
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
 * Binding for activity_full_screen: the video view and its controller, looked up by id.
 * FullScreenViewModel drives both in code, so data is only kept.
 */
public class ActivityFullScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are matched by id into slots 1 and 2; with the root in slot 0 that makes the
        // 3 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.media_controller, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.universalvideoview.UniversalMediaController mediaController;
    public final com.universalvideoview.UniversalVideoView videoView;
    // variables
    private com.evdatia.android.viewmodel.FullScreenViewModel mData;

    public ActivityFullScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observables: no model is registered for change callbacks here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared after
        // mapping.
        this.mboundView0.setTag(null);
        this.mediaController = (com.universalvideoview.UniversalMediaController) bindings[2];
        this.videoView = (com.universalvideoview.UniversalVideoView) bindings[1];
        // Lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        // Id 2 is stored through setData; any other id returns false.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.FullScreenViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.FullScreenViewModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    public com.evdatia.android.viewmodel.FullScreenViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since nothing is registered with updateRegistration.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does; it turns hasPendingBindings false again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityFullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and can attach to it.
        return DataBindingUtil.<ActivityFullScreenBinding>inflate(inflater, R.layout.activity_full_screen, root, attachToRoot, bindingComponent);
    }
    public static ActivityFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFullScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.activity_full_screen, null, false), bindingComponent);
    }
    public static ActivityFullScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFullScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view lacking this layout's root tag, with a RuntimeException naming the tag
        // found.
        if (!"layout/activity_full_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFullScreenBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
