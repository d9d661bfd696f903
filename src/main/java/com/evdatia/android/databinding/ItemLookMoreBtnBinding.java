/*
 * Puts the click listener of a LookMoreButtonVModel onto the FrameLayout and the TextView of the
 * row; the root LinearLayout gets no binding. The model is observed in slot 0. setData or a change
 * notification sets bit 0x1, invalidateAll sets 0x2, and executeBindings applies the listener from
 * onClick() when either bit is set. The inflate and bind methods lead to the constructor, which
 * maps three views and schedules the first pass.
 */
package com.evdatia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemLookMoreBtnBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.evdatia.android.viewmodel.item.LookMoreButtonVModel mData;

    public ItemLookMoreBtnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot, used by the model.
        super(bindingComponent, root, 1);
        // Three views: 0 is the root layout, 1 the frame and 2 the text; only 1 and 2 receive
        // bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones initial value, and schedules the first
        // pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 2 is accepted; others return false.
            case 2 :
                setData((com.evdatia.android.viewmodel.item.LookMoreButtonVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
        
    public void setData(com.evdatia.android.viewmodel.item.LookMoreButtonVModel Data) {
        // Watching the model lets its change notifications with field id 0 refresh the listener
        // without a new setData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.item.LookMoreButtonVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.item.LookMoreButtonVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.item.LookMoreButtonVModel Data, int fieldId) {
        switch (fieldId) {
            // Any other field id is ignored and returns false.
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
        // Snapshots and clears the flags in one locked step, so a change arriving mid-pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataOnClick = null;
        com.evdatia.android.viewmodel.item.LookMoreButtonVModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // onClick() is called on every pass. With null data the listener stays null, which
                // removes any earlier listener from both views.
                if (data != null) {
                    // read data.onClick()
                    dataOnClick = data.onClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener object, so a tap on either runs the same handler.
            this.mboundView1.setOnClickListener(dataOnClick);
            this.mboundView2.setOnClickListener(dataOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemLookMoreBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLookMoreBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_look_more_btn and builds this binding for it.
        return (ItemLookMoreBtnBinding)android.databinding.DataBindingUtil.<ItemLookMoreBtnBinding>inflate(inflater, com.evdatia.android.R.layout.item_look_more_btn, root, attachToRoot, bindingComponent);
    }
    public static ItemLookMoreBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLookMoreBtnBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_look_more_btn, null, false), bindingComponent);
    }
    public static ItemLookMoreBtnBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLookMoreBtnBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not that of item_look_more_btn, naming the tag it
        // found.
        if (!"layout/item_look_more_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLookMoreBtnBinding(bindingComponent, view);
    }
}
