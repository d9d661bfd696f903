/*
 * Binds activity_edit_signature to an observable EditSignatureViewModel whose signature text is
 * written into the signature field. setData registers the model for change callbacks and sets
 * dirty bit 0x1, a whole-object change from the model sets the same bit, and invalidateAll sets
 * bit 0x2. executeBindings is scheduled by any of these. It writes the text when either bit is
 * set, then flushes the included header. The dirty word is guarded by the binding's own lock, and
 * the static inflate and bind methods build the binding from the layout or from an already tagged
 * view.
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
 * Binding for activity_edit_signature: the header included at the root, the signature field
 * showing data.getSignature() and the character counter, looked up by id. The view model
 * attaches its own watcher to the field and writes the counter.
 */
public class ActivityEditSignatureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the size of the slot array mapBindings fills: 0 root, 1 signature field, 2 header,
        // 3 counter.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header is included at the root (index 0) and stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The counter carries no expression, so it is matched by its id rather than by a binding
        // tag.
        sViewsWithIds.put(R.id.tv_count, 3);
    }
    // views
    public final android.widget.EditText etSignature;
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCount;
    // variables
    private com.evdatia.android.viewmodel.EditSignatureViewModel mData;

    public ActivityEditSignatureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills each slot from the binding tags, the
        // include table and the id table; the casts below rely on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSignature = (android.widget.EditText) bindings[1];
        // Views found by binding tag have that tag cleared once mapped; tvCount, matched by id,
        // keeps its tag.
        this.etSignature.setTag(null);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first pass; until setData is called the field is bound with a null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings and the text is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it has to be invalidated on its own.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, because executeBindings flushes it too.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 is accepted; any other id returns false, telling the caller this layout has no
        // such variable.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.EditSignatureViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.EditSignatureViewModel Data) {
        // Removes the listener from any previous model and listens to the new one under local id
        // 0; passing null only unregisters.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass rather than running one, so several calls in a row cost one
        // executeBindings.
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.EditSignatureViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.EditSignatureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.EditSignatureViewModel Data, int fieldId) {
        // Field id 0 is the whole-object change signal, so only it marks the binding dirty; a
        // change reported for one property returns false and triggers no rebind, even for the
        // signature.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSignature = null;
        com.evdatia.android.viewmodel.EditSignatureViewModel data = mData;

        // The 0x3 mask covers both bits: after setData the flags are 0x1, after invalidateAll 0x2,
        // and either gives a nonzero result. A null model leaves dataSignature null, and that null
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getSignature()
                    dataSignature = data.getSignature();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips a text equal to the current one, so the cursor the view model placed
            // stays.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSignature, dataSignature);
        }
        // Runs on every pass whatever the flags, so header changes are flushed together with this
        // binding.
        includeHeader.executePendingBindings();
    }

    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditSignatureBinding>inflate(inflater, R.layout.activity_edit_signature, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditSignatureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, then binds through the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_edit_signature, null, false), bindingComponent);
    }
    public static ActivityEditSignatureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditSignatureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one whose
        // tag was cleared, is rejected with the tag it had.
        if (!"layout/activity_edit_signature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditSignatureBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
