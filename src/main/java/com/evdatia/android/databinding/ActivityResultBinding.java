/*
 * Shows a result code and object from an ActivityResultVModel as prefixed text in two TextViews,
 * and puts the model's click listener on a button. There are no included layouts and no id-only
 * views, so all four slots from mapBindings are tagged views. setData or a property callback sets
 * a dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock and writes every value in one step.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.ActivityResultVModel;

public class ActivityResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ActivityResultVModel mData;
    /**
     * Bit 1 marks a new or changed model and bit 2 a full invalidation. executeBindings acts on
     * mask 3, that is, on either bit.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final Button mboundView3;
    public final TextView tvMessageObj;
    public final TextView tvMessageWhat;

    public ActivityResultBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the view model, under local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Four slots: 0 is the root, 1 and 2 the two message views, and 3 the button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMessageObj = (TextView) bindings[2];
        this.tvMessageObj.setTag(null);
        this.tvMessageWhat = (TextView) bindings[1];
        this.tvMessageWhat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes mask 3, so the first pass after construction writes every
            // view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * With no includes, only this binding's own bits decide the answer.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 2 is the only one accepted. Other ids return false, telling the caller it was
     * not consumed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setData((ActivityResultVModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setData(ActivityResultVModel Data) {
        // Registering under local id 0 replaces any earlier model's observer, or removes it when
        // Data is null.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public ActivityResultVModel getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((ActivityResultVModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(ActivityResultVModel Data, int fieldId) {
        // Only property id 0 sets bit 1. Other ids return false and schedule nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so changes made during the pass set
        // new bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String oneWayObjData = null;
        View.OnClickListener oneWayOnClickData = null;
        String oneWayStringResultCo = null;
        String oneWayCodeData = null;
        String oneWayStringResultOb = null;
        ActivityResultVModel Data = this.mData;
        if ((3 & dirtyFlags) != 0) {
            if (Data != null) {
                oneWayObjData = Data.getObj();
                oneWayOnClickData = Data.onClick();
                oneWayCodeData = Data.getCode();
            }
            // String concatenation turns a null value into the text "null". With no model, the
            // views read "result obj: null" and "result code: null".
            oneWayStringResultOb = "result obj: " + oneWayObjData;
            oneWayStringResultCo = "result code: " + oneWayCodeData;
        }
        if ((3 & dirtyFlags) != 0) {
            // Reads and writes share the same mask, so a null model also sets the button's
            // listener to null.
            this.mboundView3.setOnClickListener(oneWayOnClickData);
            this.tvMessageObj.setText(oneWayStringResultOb);
            this.tvMessageWhat.setText(oneWayStringResultCo);
        }
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_result, root, attachToRoot, bindingComponent);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_result, null, false), bindingComponent);
    }

    public static ActivityResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout. Otherwise a RuntimeException reports the tag that
        // was found, which may be null.
        if ("layout/activity_result_0".equals(view.getTag())) {
            return new ActivityResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
