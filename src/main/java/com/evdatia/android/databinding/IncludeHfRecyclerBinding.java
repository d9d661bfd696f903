/*
 * Binds the include_hf_recycler layout to an HFRecyclerViewModel. It finds the layout's views and
 * a nested IncludeRecyclerBinding, then keeps the frame's click listener and the loading spinner's
 * position in step with the model. setData and the model's change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * object's lock and pushes only the affected values to the views. The model is watched in observer
 * slot 0 and its marginTop ObservableInt in slot 1, and every pass ends by flushing the nested
 * binding.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.base.HFRecyclerViewModel;
import com.zhy.android.percent.support.PercentRelativeLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class IncludeHfRecyclerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout flyRecycler;
    public final IncludeRecyclerBinding includeRecycler;
    public final LinearLayout llyEmpty;
    public final LinearLayout llyFooter;
    public final LinearLayout llyHeader;
    public final LinearLayout llyHttpError;
    public final CircularProgressBar loading;
    public final RelativeLayout loadingView;
    public final PercentRelativeLayout rlyRoot;
    private HFRecyclerViewModel mData;
    /**
     * Bit 0x1 means the model was set or changed, 0x2 means its marginTop value changed, and 0x4
     * asks for a full rebind. The starting -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at array index 1 (the frame) holds one included include_recycler layout, whose
        // binding is stored at index 3 of the 9-slot array.
        sIncludes.setIncludes(1, new String[] { "include_recycler" },
            new int[] { 3 }, new int[] { R.layout.include_recycler });
        // Views found by resource id rather than by tag get slots 4 to 8; slots 0 to 2 are the
        // tagged root, frame and spinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_header, 4);
        sViewsWithIds.put(R.id.lly_footer, 5);
        sViewsWithIds.put(R.id.lly_empty, 6);
        sViewsWithIds.put(R.id.lly_http_error, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public IncludeHfRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching the ids 0 and 1 passed to
        // updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flyRecycler = (FrameLayout) bindings[1];
        // This clears the binding tag that mapBindings used to find the view, which leaves the tag
        // free for other use.
        this.flyRecycler.setTag(null);
        this.includeRecycler = (IncludeRecyclerBinding) bindings[3];
        this.llyEmpty = (LinearLayout) bindings[6];
        this.llyFooter = (LinearLayout) bindings[5];
        this.llyHeader = (LinearLayout) bindings[4];
        this.llyHttpError = (LinearLayout) bindings[7];
        this.loading = (CircularProgressBar) bindings[2];
        this.loading.setTag(null);
        this.loadingView = (RelativeLayout) bindings[8];
        this.rlyRoot = (PercentRelativeLayout) bindings[0];
        this.rlyRoot.setTag(null);
        setRootTag(root);
        // This marks everything dirty, so the first pass sets every bound value even before
        // setData. With no model, the spinner is centred with a zero margin and the frame gets a
        // null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here, not ORed, because 0x4 alone already selects every
            // binding in executeBindings. The nested binding is invalidated too, so it redraws in
            // the same pass.
            mDirtyFlags = 0x4L;
        }
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit still waits for executeBindings, or while the nested
            // binding has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the only one this layout accepts; any other id changes nothing and
            // returns false.
            case 2 :
                setData((HFRecyclerViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(HFRecyclerViewModel Data) {
        // Moves the slot-0 listener onto the new model, so later notifications from it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HFRecyclerViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model and slot 1 its marginTop ObservableInt. Returning true tells
        // ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((HFRecyclerViewModel) object, fieldId);
            case 1 :
                return onChangeOneWayMargin((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(HFRecyclerViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the model dirty; any other field id
            // returns false and changes nothing.
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeOneWayMargin(ObservableInt oneWayMarginTopData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int marginTop = 0;
        boolean centerInParent = false;
        android.view.View.OnClickListener DataLayoutOnClick = null;
        ObservableInt marginTopData = null;
        boolean marginTopDataIsZero = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives mid-pass then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HFRecyclerViewModel Data = mData;
        if ((dirtyFlags & 0x7L) != 0) {

            // The click listener depends only on the model itself, so it is refreshed for bits 0x1
            // and 0x4 but not for a change to marginTop alone.
            if (((dirtyFlags & 0x5L) != 0) && (Data != null)) {
                // read Data.onLayoutOnClick()
                DataLayoutOnClick = Data.onLayoutOnClick();
            }
            if (Data != null) {
                // read Data.marginTop
                marginTopData = Data.getMarginTop();
            }

            // Re-registers slot 1 against whatever ObservableInt the current model returns, so
            // replacing the model moves the listener with it.
            updateRegistration(1, marginTopData);
            if (marginTopData != null) {
                // read Data.marginTop.get()
                marginTop = marginTopData.get();
            }

            // read Data.marginTop.get() == 0
            marginTopDataIsZero = (marginTop) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (marginTopDataIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read Data.marginTop.get() == 0 ? true : false
            centerInParent = marginTopDataIsZero;
        }
        // With no model, DataLayoutOnClick stays null and that null is what gets set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.flyRecycler.setOnClickListener(DataLayoutOnClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A margin of 0 centres the spinner in its parent; any other value turns centring off
            // and is used as the top margin. For example, marginTop 0 gives centerInParent true
            // and margin 0, while 24 gives false and 24.
            BaseBindingAdapter.setLayoutCenterInParent(this.loading, centerInParent);
            BaseBindingAdapter.setLayoutMarginTop(this.loading,
                marginTop);
        }
        // The nested binding is flushed here, so it updates in the same pass as this one.
        includeRecycler.executePendingBindings();
    }

    public static IncludeHfRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHfRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates the layout and builds the binding, so its result is cast
        // here instead of going through bind.
        return (IncludeHfRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.include_hf_recycler, root,
            attachToRoot, bindingComponent);
    }

    public static IncludeHfRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHfRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root through bind.
        return bind(inflater.inflate(R.layout.include_hf_recycler, null, false), bindingComponent);
    }

    public static IncludeHfRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHfRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's binding tag. A view from another layout, or one
        // whose tag was changed, makes this throw RuntimeException.
        if (!"layout/include_hf_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHfRecyclerBinding(bindingComponent, view);
    }

}
