/*
 * Binds this layout's tab strip to a TabLayoutViewModel. setData registers on the model and marks
 * it dirty, and the next executeBindings reads every setting from the model and pushes them all to
 * the strip at once. All model reads and view writes share one 0x3 mask, so any change reapplies
 * the whole set, including the custom views and the view pager. mDirtyFlags is shared by every
 * method and guarded by locking on this. Until a model is set, a pass changes nothing on the
 * strip.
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
 * Binding for include_tablayout_view_model, driven by a TabLayoutViewModel. The tab strip (root,
 * id tab) gets the background colour, the indicator settings and the custom tab views, and is
 * then attached to the view pager, which builds the tabs.
 */
public class IncludeTablayoutViewModelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because the strip is the root and is reached as slot 0 without an id lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.galvafen.tab.SlidingTabLayout tab;
    // variables
    private com.evdatia.android.viewmodel.base.TabLayoutViewModel mData;

    public IncludeTablayoutViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // One slot is enough because the root is the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tab = (com.galvafen.tab.SlidingTabLayout) bindings[0];
        // Clears the plain layout tag that bind checks, so binding this root a second time fails
        // that check.
        this.tab.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with no model yet, that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 masks in executeBindings treat like a data
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setData or
            // whole-model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.base.TabLayoutViewModel) variable);
                return true;
        }
        // Any variable id other than the data one is not part of this layout and is reported as
        // ignored.
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.base.TabLayoutViewModel Data) {
        // Moves the change listener from the old model to the new one; null only drops the old
        // listener.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Posted, not run here, so several calls before the next frame give a single pass.
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.base.TabLayoutViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 is registered, by setData.
                return onChangeData((com.evdatia.android.viewmodel.base.TabLayoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.base.TabLayoutViewModel Data, int fieldId) {
        switch (fieldId) {
            // all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // True asks the base class to schedule a rebind.
                return true;
            }
        }
        // A change of one named property is ignored; only a whole-object notification, field id 0,
        // reapplies the settings.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBackgroundColor = 0;
        boolean dataDistributeEvenly = false;
        boolean dataIndicatorVisible = false;
        int dataIndicatorWidth = 0;
        int dataIndicatorHeight = 0;
        int dataIndicatorColor = 0;
        java.util.List<android.view.View> dataTabCustomView = null;
        android.support.v4.view.ViewPager dataViewPager = null;
        com.evdatia.android.viewmodel.base.TabLayoutViewModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is called once per pass, and the values are used only when the model
                // is non-null.
                if (data != null) {
                    // read data.getBackgroundColor()
                    dataBackgroundColor = data.getBackgroundColor();
                    // read data.distributeEvenly()
                    dataDistributeEvenly = data.distributeEvenly();
                    // read data.indicatorVisible()
                    dataIndicatorVisible = data.indicatorVisible();
                    // read data.indicatorWidth()
                    dataIndicatorWidth = data.indicatorWidth();
                    // read data.indicatorHeight()
                    dataIndicatorHeight = data.indicatorHeight();
                    // read data.indicatorColor()
                    dataIndicatorColor = data.indicatorColor();
                    // read data.bindTabCustomView()
                    dataTabCustomView = data.bindTabCustomView();
                    // read data.bindViewPager()
                    dataViewPager = data.bindViewPager();
                }
        }
        // The sizes and colours are resource ids, which only a model provides.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {

            // setBackgroundResource takes a resource id, so the model's background value is a
            // colour or drawable resource, not a packed colour value.
            this.tab.setBackgroundResource(dataBackgroundColor);
            this.tab.setDistributeEvenly(dataDistributeEvenly);
            this.tab.setIndicatorVisible(dataIndicatorVisible);
            // getDimensionPixelSize turns the dimension resource into whole pixels; for example,
            // 2dp on a screen of density 3 gives 6.
            this.tab.setIndicatorWidth(this.tab.getResources().getDimensionPixelSize(dataIndicatorWidth));
            this.tab.setIndicatorHeight(this.tab.getResources().getDimensionPixelSize(dataIndicatorHeight));
            // getColorFromResource resolves the colour id to a colour value against the strip's
            // context.
            this.tab.setSelectedIndicatorColors(getColorFromResource(this.tab, dataIndicatorColor));
            // The custom views must be in place before the pager is set, which builds the tabs.
            this.tab.setCustomTabViews(dataTabCustomView);
            // The pager is set last on every pass, so setViewPager runs again after each model
            // change.
            this.tab.setViewPager(dataViewPager);
        }
    }

    /**
     * Inflates into the given parent through DataBindingUtil, which creates this binding;
     * attachToRoot decides whether the strip is added.
     */
    public static IncludeTablayoutViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTablayoutViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeTablayoutViewModelBinding>inflate(inflater, R.layout.include_tablayout_view_model, root, attachToRoot, bindingComponent);
    }
    public static IncludeTablayoutViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTablayoutViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes give no layout params until it is added;
        // the view is then bound directly.
        return bind(inflater.inflate(R.layout.include_tablayout_view_model, null, false), bindingComponent);
    }
    public static IncludeTablayoutViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTablayoutViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this string tag; other views, or a root
        // already bound, fail here.
        if (!"layout/include_tablayout_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTablayoutViewModelBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
