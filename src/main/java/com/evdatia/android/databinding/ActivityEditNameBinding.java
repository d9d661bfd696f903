/*
 * Data binding that keeps an EditText in step with an EditNameViewModel and drives the header
 * layout it includes. setData registers the model for change callbacks and sets flag 0x1; a
 * notifyChange on the model also sets 0x1, and invalidateAll sets 0x2. Either flag makes the next
 * rebind write the model's name into the field and swap its text watcher, after which the header's
 * bindings run. A null model empties the field and removes the watcher.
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
 * Binding for activity_edit_name: the header included at the root and the name field. The name
 * field shows data.getName() and carries the view model's textwatcher, which nothing else
 * attaches.
 */
public class ActivityEditNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 is the number of binding slots: the root, the name field and the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header is included at the root (index 0) and stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.EditText etName;
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.evdatia.android.viewmodel.EditNameViewModel mData;

    public ActivityEditNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root LinearLayout, 1 the name EditText and 2 the included header's own
        // binding object.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etName = (android.widget.EditText) bindings[1];
        this.etName.setTag(null);
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included header is also invalidated, so a full rebind covers it as well.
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
        // Pending work in the included header counts as pending here too.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 is the data variable; any other id returns false, telling the caller this layout
        // has no such variable.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.EditNameViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.EditNameViewModel Data) {
        // Moves the change listener from the previous model, if any, to this one; passing null
        // just drops it.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks the model as changed; the rebind is scheduled, not run now.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.EditNameViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, the model, is the only observed object; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.EditNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.EditNameViewModel Data, int fieldId) {
        // Any other field id, a change to a single property, returns false and schedules no
        // rebind.
        switch (fieldId) {
            // all fields (setName calls notifyChange)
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when there is no model, so the field is emptied and any earlier watcher
        // removed.
        java.lang.String dataName = null;
        android.text.TextWatcher dataTextwatcher = null;
        com.evdatia.android.viewmodel.EditNameViewModel data = mData;

        // 0x3 covers both flags: a new or changed model (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getName()
                    dataName = data.getName();
                    // read data.textwatcher
                    dataTextwatcher = data.textwatcher;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set before the watcher is attached, so setting it never runs the
            // watcher. setText skips a text equal to the current one, so the cursor stays.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, dataName);
            // The watcher of an earlier model is removed, so a rebind never attaches it twice.
            android.text.TextWatcher oldTextwatcher = android.databinding.adapters.ListenerUtil.trackListener(this.etName, dataTextwatcher, com.android.databinding.library.baseAdapters.R.id.textWatcher);
            if (oldTextwatcher != null) {
                this.etName.removeTextChangedListener(oldTextwatcher);
            }
            if (dataTextwatcher != null) {
                this.etName.addTextChangedListener(dataTextwatcher);
            }
        }
        // The header's pending bindings run after the name field, on every rebind of this binding.
        includeHeader.executePendingBindings();
    }

    public static ActivityEditNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditNameBinding>inflate(inflater, R.layout.activity_edit_name, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_name, null, false), bindingComponent);
    }
    public static ActivityEditNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the inflated layout's root; binding any other view throws here.
        if (!"layout/activity_edit_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditNameBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
