/*
 * Binds the item_news_one_image_or_video layout, whose content is an included include_recycler
 * layout with its own binding. It keeps no model values of its own. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the included binding, so refreshing this
 * item also refreshes the embedded recycler layout. The static inflate and bind methods create the
 * binding after checking the root's layout tag.
 */
package com.evdatia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.item.NewsItemVModel;

public class ItemNewsOneImageOrVideoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the include sits inside slot 1 (mboundView1), and its binding goes
        // into slot 2 with layout include_recycler.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"include_recycler"},
            new int[] {2},
            new int[] { com.evdatia.android.R.layout.include_recycler});
        sViewsWithIds = null;
    }
    // views
    public final io.galvafen.library.databinding.IncludeRecyclerBinding includeRecycler;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemNewsOneImageOrVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 2 holds the included layout's binding object rather than a view, as declared in
        // sIncludes.
        this.includeRecycler = (io.galvafen.library.databinding.IncludeRecyclerBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views.
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(NewsItemVModel Data) {
    }
    public NewsItemVModel getData() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((NewsItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(NewsItemVModel Data, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // This binding's own flags drive no views; the pass only clears them.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right away, so its views update in the same
        // pass as this item.
        includeRecycler.executePendingBindings();
    }


    public static ItemNewsOneImageOrVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsOneImageOrVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemNewsOneImageOrVideoBinding>inflate(inflater, com.evdatia.android.R.layout.item_news_one_image_or_video, root, attachToRoot, bindingComponent);
    }
    public static ItemNewsOneImageOrVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsOneImageOrVideoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_news_one_image_or_video, null, false), bindingComponent);
    }
    public static ItemNewsOneImageOrVideoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsOneImageOrVideoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws instead of being
        // cast into the wrong slots.
        if (!"layout/item_news_one_image_or_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsOneImageOrVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
