/*
 * Binds the auto-complete text layout to an AutoCompleteTvViewModel, whose only bound value is a
 * FilterDataAdapter handed to the AutoCompleteTextView through
 * BaseBindingAdapter.setFilterAdapter. setData and field-change notices set bit 0x1 of a shared
 * dirty-flag word, and invalidateAll sets bit 0x2. executeBindings clears that word under a lock
 * and rebinds when either bit was set. The included header binding is invalidated, checked and
 * executed together with the outer view, and bind rejects a view without this layout's root tag.
 */
package com.evdatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.AutoCompleteTvViewModel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

/**
 * 补全文本的Binding
 */

public class ActivityCompleteTextviewBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the text view, and 2 is the header included under the
        // root.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        // No view is found by id alone, so mapBindings receives null here.
        viewsWithIds = null;
    }

    public final AutoCompleteTextView acTv;
    public final IncludeHeaderBinding includeHeader;
    private AutoCompleteTvViewModel mData;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public ActivityCompleteTextviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot; setData registers the model in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.acTv = (AutoCompleteTextView) bindings[1];
        this.acTv.setTag(null);
        this.includeHeader = (IncludeHeaderBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, so the adapter is applied even before a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it, because a full rebind already covers a pending
            // model change.
            mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 maps to setData; any other id returns false.
            case 2:
                setData((AutoCompleteTvViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(AutoCompleteTvViewModel Data) {
        // The observed object in slot 0 becomes the new model before the dirty bit is set and a
        // rebind is requested.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public AutoCompleteTvViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((AutoCompleteTvViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(AutoCompleteTvViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; other field ids return false and leave the
            // adapter as it is.
            case 0: {
                synchronized (this) {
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
        // Snapshots and clears the flags in one locked step, so a change during binding sets a new
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdatia.android.view.adapter.FilterDataAdapter dataAdapter = null;
        AutoCompleteTvViewModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, dataAdapter stays null and null is passed to setFilterAdapter.
            if (data != null) {
                // read data.adapter
                dataAdapter = data.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on a model change or a full invalidation; after setData the flags hold 0x1, and
            // 0x1 & 0x3 is nonzero.
            BaseBindingAdapter.setFilterAdapter(this.acTv, dataAdapter);
        }
        // The header binding executes on every pass, independent of this binding's flags.
        includeHeader.executePendingBindings();
    }

    public static ActivityCompleteTextviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteTextviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCompleteTextviewBinding>inflate(inflater, R.layout.activity_complete_textview, root, attachToRoot, bindingComponent);
    }

    public static ActivityCompleteTextviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteTextviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_complete_textview, null, false), bindingComponent);
    }

    public static ActivityCompleteTextviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteTextviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted; anything else throws
        // RuntimeException with the tag found.
        if (!"layout/activity_complete_textview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompleteTextviewBinding(bindingComponent, view);
    }
}
