/*
 * Binds one tab item row to a BaseTabItemViewModel. setData or setVariable stores the model,
 * watches it and marks it dirty, and the scheduled executeBindings reads the model's click
 * listener and clickable state and applies both to the root row. Every path shares mDirtyFlags and
 * locks on this, so a model change from another thread can mark the binding while a pass runs. The
 * three side containers are found by id in the constructor, and this binding never writes to them.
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
 * Binding for include_tab_item_view_model, driven by a BaseTabItemViewModel: the row's click
 * listener and clickable state on the root, and the left, middle and right containers, looked up
 * by id, that the view model fills.
 */
public class IncludeTabItemViewModelBinding extends ViewDataBinding {

    /**
     * No layouts are included in this one, so the include table stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each container's view id to its slot in the array from mapBindings; slot 0 is kept for
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly_item_container_left, 1);
        sViewsWithIds.put(R.id.lly_item_container_middle, 2);
        sViewsWithIds.put(R.id.lly_item_container_right, 3);
    }
    // views
    public final android.widget.LinearLayout llyItemContainerLeft;
    public final android.widget.LinearLayout llyItemContainerMiddle;
    public final android.widget.LinearLayout llyItemContainerRight;
    /**
     * The root row, which carries the click listener; it has no id of its own here, so it stays
     * private.
     */
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.base.BaseTabItemViewModel mData;

    /**
     * Binds a root inflated from this layout; the static inflate and bind methods are the usual
     * entry points, and bind has already checked the root's tag.
     */
    public IncludeTabItemViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once into four slots, the root plus the three ids from
        // sViewsWithIds, so the casts below follow those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llyItemContainerLeft = (android.widget.LinearLayout) bindings[1];
        this.llyItemContainerMiddle = (android.widget.LinearLayout) bindings[2];
        this.llyItemContainerRight = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain layout tag that bind checks, so calling bind on this root a second time
        // fails that check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is set up even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: only bit 0x2 stays, and executeBindings treats it the
                // same as a data change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setData or whole-model change.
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
                setData((com.evdatia.android.viewmodel.base.BaseTabItemViewModel) variable);
                return true;
        }
        // Any other variable id is not part of this layout; false tells the caller it was ignored.
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.base.BaseTabItemViewModel Data) {
        // Moves the change listener from the old model to the new one; a null model only drops the
        // old listener.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is posted rather than run here, so several setData calls before the next
        // frame give one pass.
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.base.BaseTabItemViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only one registered, by setData.
                return onChangeData((com.evdatia.android.viewmodel.base.BaseTabItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.base.BaseTabItemViewModel Data, int fieldId) {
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
        // A change to a single named property is ignored; only a whole-object notification, field
        // id 0, triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets new flags and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataClick = null;
        boolean dataClickable = false;
        com.evdatia.android.viewmodel.base.BaseTabItemViewModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: no listener and not clickable. For example,
                // setData(null) leads to setOnClick(root, null, false), so the row ignores taps.
                if (data != null) {
                    // read data.click()
                    dataClick = data.click();
                    // read data.isClickable()
                    dataClickable = data.isClickable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the listener first, then the clickable state, which setOnClickListener would
            // otherwise force to true.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, dataClick, dataClickable);
        }
    }

    /**
     * Inflates into the given parent through DataBindingUtil, which also creates this binding;
     * attachToRoot decides whether the row is added to the parent.
     */
    public static IncludeTabItemViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTabItemViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeTabItemViewModelBinding>inflate(inflater, R.layout.include_tab_item_view_model, root, attachToRoot, bindingComponent);
    }
    public static IncludeTabItemViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTabItemViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes give no layout params until it
        // is added somewhere, then binds directly.
        return bind(inflater.inflate(R.layout.include_tab_item_view_model, null, false), bindingComponent);
    }
    public static IncludeTabItemViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTabItemViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this string tag; any other view, or a root
        // already bound, fails here.
        if (!"layout/include_tab_item_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTabItemViewModelBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
