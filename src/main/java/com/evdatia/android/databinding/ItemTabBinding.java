/*
 * Shows a TabText's title in a TextView and follows both the TabText object and the
 * ObservableField that holds its title. The two observable slots map to separate dirty bits: 0x1
 * for the model, 0x2 for the title field and 0x4 for invalidateAll. Any of these bits makes
 * executeBindings fetch the current title field again, re-register slot 1 on it and copy its value
 * into text1. This means that replacing the field inside the model, as well as setting a new
 * string in it, shows up after the next rebind.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.model.TabText;

public class ItemTabBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The public TextView that receives the title string.
     */
    public final android.widget.TextView text1;
    // variables
    private TabText mData;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the TabText and slot 1 for its title field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1 = (android.widget.TextView) bindings[1];
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone matches the 0x7 mask, so a full invalidate rebinds the title.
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
        switch(variableId) {
            case 2 :
                setData((TabText) variable);
                return true;
        }
        return false;
    }

    public void setData(TabText Data) {
        // Only slot 0 changes here; slot 1 is moved to the new model's title field during the next
        // executeBindings pass.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public TabText getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((TabText) object, fieldId);
            case 1 :
                // Slot 1 holds the title ObservableField that executeBindings registered; a set()
                // on that field arrives here.
                return onChangeOneWayTitleD((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(TabText Data, int fieldId) {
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
    private boolean onChangeOneWayTitleD(ObservableField<String> OneWayTitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A title change has its own bit, though the one mask in executeBindings
                        // treats it the same as a model change.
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
            // Snapshot and reset under the lock, so any notification that arrives mid-pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oneWayTitleDataGet = null;
        com.evdatia.android.model.TabText Data = mData;
        ObservableField<String> oneWayTitleData = null;

        // 0x7 covers the model, title and invalidate bits, so any pending change re-reads the
        // title. For example, title.set("A") sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves the title field null.
                if (Data != null) {
                    // read Data.title
                    oneWayTitleData = Data.getTitle();
                }
                // Registration runs even with a null field, which drops the listener on the
                // previous title field; this keeps it from updating a tab that no longer shows it.
                updateRegistration(1, oneWayTitleData);
                if (oneWayTitleData != null) {
                    // read TabText.title.get()
                    oneWayTitleDataGet = oneWayTitleData.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null title passes null to setText, and the TextView then shows no
            // text.
            this.text1.setText(oneWayTitleDataGet);
        }
    }
    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTabBinding>inflate(inflater, com.evdatia.android.R.layout.item_tab, root, attachToRoot, bindingComponent);
    }
    public static ItemTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_tab, null, false), bindingComponent);
    }
    public static ItemTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout from being cast into this binding's
        // fields.
        if (!"layout/item_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title
        flag 2 (0x4L): null
    flag mapping end*/
}
