/*
 * Binds a photo album screen made only of three included layouts: a header and a swipe recycler
 * inside the inner LinearLayout, and a photo display inside the root FrameLayout. It has no
 * variables and observes nothing. Its role is to create the child bindings and pass invalidation,
 * pending-binding checks and execution down to each of them.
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

public class ActivityAlbumPhotsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the FrameLayout root, 1 the LinearLayout, and 2 to 4 the
        // included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Registers the includes inside view slot 1, placed at slots 2 and 3. The names, slots and
        // layout ids must stay aligned index by index.
        sIncludes.setIncludes(1, 
            new String[] {"include_header", "include_hf_swipe_recycler"},
            new int[] {2, 3},
            new int[] {com.evdatia.android.R.layout.include_header,
                com.evdatia.android.R.layout.include_hf_swipe_recycler});
        sIncludes.setIncludes(0, 
            new String[] {"include_show_photos"},
            new int[] {4},
            new int[] {com.evdatia.android.R.layout.include_show_photos});
        // No view is looked up by id; every slot is found through binding tags or includes.
        sViewsWithIds = null;
    }
    // views
    public final com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding hfSwipeRecycler;
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    public final com.evdatia.android.databinding.IncludeShowPhotosBinding includePhotos;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1;

    public ActivityAlbumPhotsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // For includes, mapBindings fills the slots with child binding objects rather than plain
        // views, which is why slots 2 to 4 are cast to binding classes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // views
        this.hfSwipeRecycler = (com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding) bindings[3];
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[2];
        this.includePhotos = (com.evdatia.android.databinding.IncludeShowPhotosBinding) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each child binding keeps its own dirty flags, so a full invalidation has to be passed
        // down or the included views would keep old values.
        includeHeader.invalidateAll();
        hfSwipeRecycler.invalidateAll();
        includePhotos.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen report pending, even when this
        // binding's own flags are zero.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (hfSwipeRecycler.hasPendingBindings()) {
            return true;
        }
        if (includePhotos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification returns false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Own flags are cleared even though nothing here reads them, so afterwards
            // hasPendingBindings depends only on the children.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are flushed synchronously in the same order used by invalidateAll, so when this
        // returns the included views are up to date too.
        includeHeader.executePendingBindings();
        hfSwipeRecycler.executePendingBindings();
        includePhotos.executePendingBindings();
    }

    public static ActivityAlbumPhotsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumPhotsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityAlbumPhotsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_album_phots, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAlbumPhotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumPhotsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_album_phots, null, false), bindingComponent);
    }

    public static ActivityAlbumPhotsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlbumPhotsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException instead of being bound.
        if (!"layout/activity_album_phots_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumPhotsBinding(bindingComponent, view);
    }
}
