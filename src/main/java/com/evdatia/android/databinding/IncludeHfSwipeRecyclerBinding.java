/*
 * Binds the include_hf_swipe_recycler layout, in which a SwipeRefreshLayout wraps a nested
 * IncludeRecyclerBinding, to an HFSRecyclerViewModel. The only bound values are the loading
 * spinner's centring and top margin. Setting the model or a change to its loadingMarginTop only
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and applies the spinner layout. Slot 1 watches the model and slot 0 its
 * loadingMarginTop ObservableInt, the reverse of the slot order in the sibling recycler binding.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.zhy.android.percent.support.PercentRelativeLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class IncludeHfSwipeRecyclerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout flLayout;
    public final IncludeRecyclerBinding includeRecycler;
    public final LinearLayout llyEmpty;
    public final LinearLayout llyFooter;
    public final LinearLayout llyHeader;
    public final LinearLayout llyHttpError;
    public final CircularProgressBar loading;
    public final RelativeLayout loadingView;
    public final PercentRelativeLayout rlyRoot;
    public final SwipeRefreshLayout swipeLayout;
    private HFSRecyclerViewModel mData;
    /**
     * Bit 0x1 marks a loadingMarginTop change, 0x2 a new or changed model, and 0x4 a full rebind.
     * The -1 start value is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside array index 1, the swipe layout, and its binding is placed at
        // index 3 of the 10 slots.
        sIncludes.setIncludes(1, new String[] { "include_recycler" },
            new int[] { 3 }, new int[] { R.layout.include_recycler });
        // Slots 4 to 9 hold views found by id, including fl_layout at 8 and loading_view at 9;
        // slots 0 to 2 are the tagged root, swipe layout and spinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_header, 4);
        sViewsWithIds.put(R.id.lly_footer, 5);
        sViewsWithIds.put(R.id.lly_empty, 6);
        sViewsWithIds.put(R.id.lly_http_error, 7);
        sViewsWithIds.put(R.id.fl_layout, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }

    public IncludeHfSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots are reserved, matching the ids 0 and 1 used with updateRegistration
        // below.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flLayout = (FrameLayout) bindings[8];
        this.includeRecycler = (IncludeRecyclerBinding) bindings[3];
        this.llyEmpty = (LinearLayout) bindings[6];
        this.llyFooter = (LinearLayout) bindings[5];
        this.llyHeader = (LinearLayout) bindings[4];
        this.llyHttpError = (LinearLayout) bindings[7];
        this.loading = (CircularProgressBar) bindings[2];
        this.loading.setTag(null);
        this.loadingView = (RelativeLayout) bindings[9];
        this.rlyRoot = (PercentRelativeLayout) bindings[0];
        this.rlyRoot.setTag(null);
        this.swipeLayout = (SwipeRefreshLayout) bindings[1];
        // Root, swipe layout and spinner carried binding tags for mapBindings; clearing them gives
        // the tags back to the views.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // The first pass then runs with every bit set, so even with no model the spinner starts
        // centred with margin 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone already covers the 0x7 mask in executeBindings, so the flags are replaced
            // rather than ORed. The nested binding is also invalidated.
            mDirtyFlags = 0x4L;
        }
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set or the nested binding still has unbound changes.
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
            // Only variable id 2 is handled; other ids return false and leave the binding as it
            // was.
            case 2 :
                setData((HFSRecyclerViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(HFSRecyclerViewModel Data) {
        // The model goes in slot 1 here, so its notifications come back to onFieldChange with
        // localFieldId 1.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public HFSRecyclerViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The order is reversed from setData's slot: 0 is the ObservableInt and 1 is the model,
        // and each case sets a different dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayLoadin((ObservableInt) object, fieldId);
            case 1 :
                return onChangeData((HFSRecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOneWayLoadin(ObservableInt oneWayLoadingMarginTopData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; other ids return false.
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeData(HFSRecyclerViewModel Data, int fieldId) {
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
        int loadingMarginTop = 0;
        boolean loadingCenterInParent = false;
        ObservableInt loadingMarginTopData = null;
        boolean loadingMarginTopDataIsZero = false;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a change that lands during this
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HFSRecyclerViewModel Data = mData;
        if ((dirtyFlags & 0x7L) != 0) {

            if (Data != null) {
                // read Data.loadingMarginTop
                loadingMarginTopData = Data.getLoadingMarginTop();
            }

            // Slot 0 follows whatever ObservableInt the current model returns, so a new model's
            // loadingMarginTop is observed from now on.
            updateRegistration(0, loadingMarginTopData);
            if (loadingMarginTopData != null) {
                // read Data.loadingMarginTop.get()
                loadingMarginTop = loadingMarginTopData.get();
            }

            // read Data.loadingMarginTop.get() == 0
            loadingMarginTopDataIsZero = (loadingMarginTop) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingMarginTopDataIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read Data.loadingMarginTop.get() == 0 ? true : false
            loadingCenterInParent = loadingMarginTopDataIsZero;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value 0 centres the spinner; any other value disables centring and becomes the
            // top margin. A loadingMarginTop of 0 gives true and 0, while 32 gives false and 32.
            BaseBindingAdapter.setLayoutCenterInParent(this.loading, loadingCenterInParent);
            BaseBindingAdapter.setLayoutMarginTop(this.loading,
                loadingMarginTop);
        }
        // Runs the nested binding's pending work in the same pass.
        includeRecycler.executePendingBindings();
    }

    public static IncludeHfSwipeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHfSwipeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding itself during inflation, hence the cast.
        return (IncludeHfSwipeRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.include_hf_swipe_recycler,
                root, attachToRoot, bindingComponent);
    }

    public static IncludeHfSwipeRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHfSwipeRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached, then passed through bind for the tag check.
        return bind(inflater.inflate(R.layout.include_hf_swipe_recycler, null, false), bindingComponent);
    }

    public static IncludeHfSwipeRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHfSwipeRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's binding tag is rejected with RuntimeException
        // before a binding is built.
        if (!"layout/include_hf_swipe_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHfSwipeRecyclerBinding(bindingComponent, view);
    }

}
