/*
 * Binds a filter item layout to a FilterData object and shows its title in the single text view.
 * setData registers the object in slot 0, and executeBindings registers the title field in slot 1.
 * A change to either of them, or a call to invalidateAll, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under a lock, and because its one mask 0x7
 * covers all three bits, any pending change rereads the title and resets the text.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.model.FilterData;

public class ItemFilterDataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private FilterData mData;

    // ================================
    // Property Setter Method
    // ================================

    public void setData(FilterData Data) {
        // Slot 0 follows the object itself; when it notifies with field id 0, onChangeData sets
        // the same 0x1 bit as this setter.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public FilterData getData() {
        return mData;
    }
    /**
     * All bits are set at first, so hasPendingBindings reports true until a pass runs.
     */
    private long mDirtyFlags = -1L;


    // ================================
    // Life-Cycle Method
    // ================================

    public ItemFilterDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are used: 0 for the FilterData and 1 for its title field.
        super(bindingComponent, root, 2);
        // Two views are mapped: index 0 is the root layout and index 1 is the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it lies inside the 0x7 mask, so the next pass
                // rebinds the text.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Id 2 names the data variable; other ids return false.
                case 2 :
                    setData((FilterData) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((FilterData) object, fieldId);
            case 1 :
                return onChangeOneWayTitleD((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(FilterData Data, int fieldId) {
        // Field id 0 alone marks the slot dirty; other ids return false and request no rebind. The
        // same holds for the title handler below.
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
    private boolean onChangeOneWayTitleD(android.databinding.ObservableField<java.lang.String> oneWayTitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> oneWayTitleData = null;
        java.lang.String oneWayTitleDataGet = null;
        FilterData Data = mData;
    
        // Example: the title field is set, onChangeOneWayTitleD marks 0x2, and 0x2 & 0x7 is
        // nonzero, so the title is read again from the current object and shown.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Data != null) {
                    // read Data.oneWayTitle
                    oneWayTitleData = Data.getTitle();
                }
                // Registration is redone on every pass, so slot 1 watches the title field of
                // whichever object is current.
                updateRegistration(1, oneWayTitleData);

                if (oneWayTitleData != null) {
                    // read data.oneWayTitle.get()
                    oneWayTitleDataGet = oneWayTitleData.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null object or a null title field sets the text to null.
            this.mboundView1.setText(oneWayTitleDataGet);
        }
    }

    public static ItemFilterDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFilterDataBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter_data, root, attachToRoot,
                bindingComponent);
    }

    public static ItemFilterDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterDataBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_filter_data, null, false), bindingComponent);
    }

    public static ItemFilterDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view makes this throw a
        // RuntimeException.
        if (!"layout/item_filter_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFilterDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.getTitle()
        flag 2 (0x4L): null
    flag mapping end*/
}
