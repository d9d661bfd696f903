/*
 * Ties the activity_actor_about layout, a coordinator screen with an app bar, a view pager and an
 * add button, to an ActorAboutViewModel. The model supplies one value, the click listener from
 * onFollowListener, which goes onto the add button, and the pager gets a fixed offscreen page
 * limit. Changes are recorded as bits in mDirtyFlags: 0x1 for a new or changed model, 0x2 for a
 * full refresh. executeBindings consumes these bits under the object lock, then flushes the three
 * included bindings: header, tab layout and title-bar shadow. bind and the inflate overloads are
 * the entry points and accept only a view tagged for this layout.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

public class ActivityActorAboutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 coordinator, 1 app bar, 2 frame, 3 pager, 4 add button, and 5 to 7 the
        // included header, tab layout and shadow.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The app bar holds two includes, header then tab layout, whose bindings land at slots 5
        // and 6.
        sIncludes.setIncludes(1, 
            new String[] {"include_header", "include_tablayout_view_model"},
            new int[] {5, 6},
            new int[] {R.layout.include_header, R.layout.include_tablayout_view_model});
        // The frame at slot 2 holds the shadow, whose binding lands at slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"include_titlebar_shadow"},
            new int[] {7},
            new int[] {R.layout.include_titlebar_shadow});
        // No view is reached by id alone; every view is found through its layout tag.
        sViewsWithIds = null;
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.support.design.widget.CoordinatorLayout cdLayout;
    public final android.widget.ImageButton fabAdd;
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    public final com.evdatia.android.databinding.IncludeTablayoutViewModelBinding includeTablayout;
    private final android.widget.FrameLayout mboundView2;
    private final com.evdatia.android.databinding.IncludeTitlebarShadowBinding mboundView21;
    public final android.support.v4.view.ViewPager vpActor;
    // variables
    private com.evdatia.android.viewmodel.ActorAboutViewModel mData;

    public ActivityActorAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setData with the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        // Tags are cleared after mapping because they served only to find the views.
        this.appbar.setTag(null);
        this.cdLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.cdLayout.setTag(null);
        this.fabAdd = (android.widget.ImageButton) bindings[4];
        this.fabAdd.setTag(null);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[5];
        this.includeTablayout = (com.evdatia.android.databinding.IncludeTablayoutViewModelBinding) bindings[6];
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.evdatia.android.databinding.IncludeTitlebarShadowBinding) bindings[7];
        this.vpActor = (android.support.v4.view.ViewPager) bindings[3];
        this.vpActor.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass also sets the pager's page limit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright folds any pending data bit into a full refresh, which
                // covers both the listener and the page limit.
                mDirtyFlags = 0x2L;
        }
        // All three includes are invalidated too, so a full refresh reaches every one of them.
        includeHeader.invalidateAll();
        includeTablayout.invalidateAll();
        mboundView21.invalidateAll();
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
        // The result is true if this level or any of the three includes still has unapplied
        // changes.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeTablayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Only id 2, the data variable, is handled; false for any other id tells the caller it
            // does not belong here.
            switch (variableId) {
        
                // data
                case 2 :
                    setData((com.evdatia.android.viewmodel.ActorAboutViewModel) variable);
                    return true;
            }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.ActorAboutViewModel Data) {
        // Registers the model in observable slot 0, replacing any earlier one, so its change
        // notices reach onFieldChange with local id 0.
        updateRegistration(0, Data);
        this.mData = Data;
        // Only the data bit is set, so the next pass replaces the button listener but leaves the
        // page limit alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.ActorAboutViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.ActorAboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.ActorAboutViewModel Data, int fieldId) {
        // Field id 0 means the whole model changed; any other field id returns false and schedules
        // no pass.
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
        // Taking and clearing the bits under the lock lets a change made during the pass set fresh
        // bits for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataOnFollowListener = null;
        com.evdatia.android.viewmodel.ActorAboutViewModel data = mData;

        // Either bit re-reads the listener: after setData the flags are 0x1, 0x1 & 0x3 is
        // non-zero, and the button's listener is replaced.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the listener null, and the button's click handler is
                // cleared.
                if (data != null) {
                    // read data.onFollowListener()
                    dataOnFollowListener = data.onFollowListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.fabAdd.setOnClickListener(dataOnFollowListener);
        }
        // Only the full-refresh bit reaches this branch. With flags 0x1 from setData, 0x1 & 0x2 is
        // zero and the limit is skipped, while the first pass after construction has 0x2 and sets
        // it.
        if ((dirtyFlags & 0x2L) != 0) {

            // Keeps up to four pages on each side of the current one, so those pages are retained
            // rather than destroyed while swiping.
            this.vpActor.setOffscreenPageLimit(4);
        }
        // The includes are flushed after this level's own views, in the order header, tab layout,
        // shadow.
        includeHeader.executePendingBindings();
        includeTablayout.executePendingBindings();
        mboundView21.executePendingBindings();
    }

    public static ActivityActorAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityActorAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityActorAboutBinding>inflate(inflater, R.layout.activity_actor_about, root, attachToRoot, bindingComponent);
    }
    public static ActivityActorAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container.
     */
    public static ActivityActorAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_actor_about, null, false), bindingComponent);
    }
    public static ActivityActorAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityActorAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here instead of being bound to the
        // wrong views.
        if (!"layout/activity_actor_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActorAboutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
