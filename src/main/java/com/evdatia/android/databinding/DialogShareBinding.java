/*
 * Binds dialog_share, a LinearLayout root with four share ImageViews and a cancel TextView, all
 * picked out by view id and exposed as public fields. A ShareItemVModel can be stored as data
 * through setData or setVariable, but no expression reads it and setting it schedules nothing. The
 * constructor maps six slots, clears the root tag and sets the single dirty bit that
 * executeBindings later clears. bind enforces the root tag before any of this runs.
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
 * Binding for dialog_share: the four share targets and the cancel text, looked up by id.
 * ShareItemVModel sets their listeners in code, so data is only kept.
 */
public class DialogShareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the order listed here: wx, friend, wb, qq, then the cancel text.
        // Index 0 stays the root.
        sViewsWithIds.put(R.id.iv_share_wx, 1);
        sViewsWithIds.put(R.id.iv_share_friend, 2);
        sViewsWithIds.put(R.id.iv_share_wb, 3);
        sViewsWithIds.put(R.id.iv_share_qq, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    public final android.widget.ImageView ivShareFriend;
    public final android.widget.ImageView ivShareQq;
    public final android.widget.ImageView ivShareWb;
    public final android.widget.ImageView ivShareWx;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCancel;
    // variables
    private com.evdatia.android.viewmodel.ShareItemVModel mData;

    public DialogShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and the five id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast reads the slot given to its id above, so friend is 2, qq is 4, wb is 3, wx is
        // 1 and cancel is 5.
        this.ivShareFriend = (android.widget.ImageView) bindings[2];
        this.ivShareQq = (android.widget.ImageView) bindings[4];
        this.ivShareWb = (android.widget.ImageView) bindings[3];
        this.ivShareWx = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means a second bind on this root throws instead of creating a second
        // binding.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, so hasPendingBindings stays true until the next
                // executeBindings resets the flags to 0.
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
        // Id 2 is the only one accepted. The cast throws ClassCastException for any other type,
        // and any other id returns false.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.ShareItemVModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.ShareItemVModel Data) {
        // No expression of this layout reads data, so it is only kept.
        this.mData = Data;
    }
    /**
     * Returns the last value stored, or null if none was set.
     */
    public com.evdatia.android.viewmodel.ShareItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogShareBinding>inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }
    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved before bind
        // checks the tag.
        return bind(inflater.inflate(R.layout.dialog_share, null, false), bindingComponent);
    }
    public static DialogShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
