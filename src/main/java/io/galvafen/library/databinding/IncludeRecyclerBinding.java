/*
 * Binds a RecyclerViewModel to the RecyclerView at the root of the include_recycler layout.
 * setData registers the model for change notifications and sets a dirty bit; when the model
 * reports a change to all its properties, onChangeData sets the same bit. executeBindings then
 * reads padding, item decoration, over-scroll, adapter and layout manager from the model and
 * applies them to the RecyclerView through ViewBindingAdapter and BaseBindingAdapter. With a null
 * model, defaults of 0, false and null are applied instead.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

import io.galvafen.library.BR;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.ui.binding.BaseBindingAdapter;
import io.galvafen.library.viewmodel.RecyclerViewModel;

public class IncludeRecyclerBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    /**
     * May be null, in which case executeBindings pushes default values to the view.
     */
    private RecyclerViewModel mData;

    /**
     * Bit 0x1 marks the model changed and bit 0x2 marks a full invalidation; executeBindings acts
     * when either is set.
     */
    private long mDirtyFlags = -1L;

    public IncludeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, index 0, is reserved for observing the model.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = ((RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the invalidation bit, which the 0x3 mask in executeBindings still
            // catches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.data; any other id reaches default and returns false without
        // changing state.
        boolean variableSet = true;
        switch (variableId) {

            case BR.data:
                setData((RecyclerViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(RecyclerViewModel Data) {
        // Registers the new model in slot 0 for property callbacks, replacing the model registered
        // before.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several changes can be applied
        // in one pass.
        super.requestRebind();
    }

    public RecyclerViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the model registered in setData.
            case 0 :
                return onChangeData((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(RecyclerViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only a change reported with BR._all marks the model dirty; a change reported for any
            // single property id returns false and triggers no rebind.
            case BR._all: {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager dataGetLayoutManager = null;
        boolean dataIsOverScroll = false;
        int dataGetPadding = 0;
        RecyclerViewModel data = mData;
        ViewModelAdapter dataGetAdapter = null;
        RecyclerView.ItemDecoration dataGetItemDecoration = null;

        // Either bit triggers the same reads, for example flags 0x2 after invalidateAll or 0x1
        // after setData.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.getLayoutManager()
                    dataGetLayoutManager = data.getLayoutManager();
                    // read data.isOverScroll()
                    dataIsOverScroll = data.isOverScroll();
                    // read data.getPadding()
                    dataGetPadding = data.getPadding();
                    // read data.getAdapter()
                    dataGetAdapter = data.getAdapter();
                    // read data.getItemDecoration()
                    dataGetItemDecoration = data.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when data is null, then applying padding 0.
            ViewBindingAdapter.setPadding(this.recyclerView, dataGetPadding);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied in the order decoration, over-scroll, then adapter with layout manager; with
            // no model each receives null or false.
            BaseBindingAdapter.itemDecoration(this.recyclerView, dataGetItemDecoration);
            BaseBindingAdapter.overScroll(this.recyclerView, dataIsOverScroll);
            BaseBindingAdapter.initRecyclerView(this.recyclerView, dataGetAdapter, dataGetLayoutManager);
        }
    }

    public static IncludeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeRecyclerBinding>inflate(inflater, R.layout.include_recycler, root, attachToRoot, bindingComponent);
    }

    public static IncludeRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_recycler, null, false), bindingComponent);
    }

    public static IncludeRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; any other tag throws before a
        // binding is created.
        if (!"layout/include_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeRecyclerBinding(bindingComponent, view);
    }
}
