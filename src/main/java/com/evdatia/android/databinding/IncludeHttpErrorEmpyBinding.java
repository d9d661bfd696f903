/*
 * Binds the include_http_error_empy layout to one observable model and copies the model's hint and
 * top margin onto the single TextView. setData registers the model under local id 0 and raises
 * flag 0x1. onFieldChange raises the same flag when the model reports that all its fields changed,
 * and invalidateAll raises 0x2. After a rebind is requested, executeBindings takes and clears the
 * flags under the lock; if either flag was set, it applies the text, the centering and the margin
 * in one step. The static inflate and bind methods build instances after checking the root's
 * layout tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

/**
 * Binding for include_http_error_empy, driven by a HttpNetWorkErrorVModel: the hint text (a string
 * resource) and its top margin (a dimen resource). With no margin set (-1) the hint is centered.
 */
public class IncludeHttpErrorEmpyBinding extends ViewDataBinding {

    /**
     * Both lookups are null because the layout has no included layouts and no views found by id,
     * so the two bound views are located by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The hint TextView sits in slot 1 of the mapped bindings and receives all three adapter
     * calls.
     */
    private final android.widget.TextView mboundView1;
    // variables
    private com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel mData;

    public IncludeHttpErrorEmpyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // Walks the root into a two-slot array: slot 0 holds the root RelativeLayout and slot 1
        // the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Forces a first pass, so the views get the default values even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and executeBindings tests the mask 0x3, so this
                // flag alone makes the next pass rewrite the views.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2, the data variable, is taken and any other id returns false. A value of
        // another type makes the cast throw ClassCastException.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel Data) {
        // Moves the change listener for local id 0 to the new model, so onFieldChange hears from
        // that model rather than the previous one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Flags are set under the same lock that executeBindings uses to read and clear them.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel Data, int fieldId) {
        // Field id 0 stands for every field. Any other field id returns false and leaves the flags
        // untouched, so only whole-model notifications cause a rebind.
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
        // Takes and clears the flags in one locked step, so a change arriving during the pass sets
        // fresh flags for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when data is null: hint 0, margin 0, and centering false because 0
        // is not -1.
        int dataHint = 0;
        int dataMarginTop = 0;
        boolean dataMarginTopInt1 = false;
        com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel data = mData;

        // Example: a margin of -1 makes dataMarginTopInt1 true, so the text is centered and -1 is
        // still passed as the margin. Any other margin value gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getHint()
                    dataHint = data.getHint();
                    // read data.getMarginTop()
                    dataMarginTop = data.getMarginTop();
                }


                // read data.getMarginTop() == -1
                dataMarginTopInt1 = (dataMarginTop) == (-1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            GBindingAdapter.setText(this.mboundView1, dataHint);
            // Centering is applied before the margin, and both come from the same single read of
            // getMarginTop.
            BaseBindingAdapter.setLayoutCenterInParent(this.mboundView1, dataMarginTopInt1);
            BaseBindingAdapter.setLayoutMarginTop(this.mboundView1, dataMarginTop);
        }
    }

    public static IncludeHttpErrorEmpyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHttpErrorEmpyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeHttpErrorEmpyBinding>inflate(inflater, R.layout.include_http_error_empy, root, attachToRoot, bindingComponent);
    }
    public static IncludeHttpErrorEmpyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHttpErrorEmpyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_http_error_empy, null, false), bindingComponent);
    }
    public static IncludeHttpErrorEmpyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHttpErrorEmpyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws RuntimeException.
        if (!"layout/include_http_error_empy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHttpErrorEmpyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
