/*
 * Binds dialog_photo_picker, a LinearLayout root holding take, pick and cancel buttons that are
 * found by view id and exposed for callers to wire up. The layout has no variables or expressions,
 * so the binding's own cycle is only a single dirty bit set on construction and cleared by
 * executeBindings. Every inflate overload ends in the constructor, either through DataBindingUtil
 * or through bind's root tag check.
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
 * Binding for dialog_photo_picker: the take, pick and cancel buttons, looked up by id. No
 * variables.
 */
public class DialogPhotoPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1, 2 and 3 in that order. The constructor's casts read the same
        // indexes, so changing a number here must change the matching cast.
        sViewsWithIds.put(R.id.btn_take, 1);
        sViewsWithIds.put(R.id.btn_pick, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnPick;
    public final android.widget.Button btnTake;
    private final android.widget.LinearLayout mboundView0;

    public DialogPhotoPickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are assigned by slot, not in declaration order: cancel is 3, pick is 2 and take
        // is 1.
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnPick = (android.widget.Button) bindings[2];
        this.btnTake = (android.widget.Button) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root tag cleared, a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Construction and invalidateAll both leave exactly bit 0x1 set, so
                // hasPendingBindings reports true until the next executeBindings.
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
        // No variable is declared, so every id returns false.
        return false;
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

    public static DialogPhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogPhotoPickerBinding>inflate(inflater, R.layout.dialog_photo_picker, root, attachToRoot, bindingComponent);
    }
    public static DialogPhotoPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPhotoPickerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not applied against a
        // container.
        return bind(inflater.inflate(R.layout.dialog_photo_picker, null, false), bindingComponent);
    }
    public static DialogPhotoPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPhotoPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_photo_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPhotoPickerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
