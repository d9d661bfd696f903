package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

import io.galvafen.library.ui.binding.BaseBindingAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding for include_header, driven by a HeaderViewModel: the bar's background, visibility and
 * scroll flags on the root, the left, center and right item view models bound into their
 * containers, and the title (item_header, included as includeTitleCenter) shown only while
 * isCenterItemVisible() is true. isCenterItemVisible() also hides the title item, so it is read
 * once per pass, with the other getters.
 */
public class IncludeHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title is included inside the view at index 2 and stored in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"item_header"},
            new int[] {5},
            new int[] {R.layout.item_header});
        sViewsWithIds = null;
    }
    // views
    public final com.evdatia.android.databinding.ItemHeaderBinding includeTitleCenter;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    // variables
    private com.evdatia.android.viewmodel.base.HeaderViewModel mData;

    public IncludeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeTitleCenter = (com.evdatia.android.databinding.ItemHeaderBinding) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeTitleCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.base.HeaderViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Null is accepted: the containers are emptied and the title is hidden until a new model is
     * set.
     */
    public void setData(com.evdatia.android.viewmodel.base.HeaderViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.base.HeaderViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.base.HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.base.HeaderViewModel Data, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBackground = 0;
        boolean dataHeaderVisible = false;
        List<BaseViewModel> dataLeftItems = null;
        List<BaseViewModel> dataCenterItems = null;
        List<BaseViewModel> dataRightItems = null;
        boolean dataCenterItemVisible = false;
        int dataScrollFlags = 0;
        com.evdatia.android.viewmodel.base.HeaderViewModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getBackground()
                    dataBackground = data.getBackground();
                    // read data.getHeaderVisible()
                    dataHeaderVisible = data.getHeaderVisible();
                    // read data.getLeftItems()
                    dataLeftItems = data.getLeftItems();
                    // read data.getCenterItems()
                    dataCenterItems = data.getCenterItems();
                    // read data.getRightItems()
                    dataRightItems = data.getRightItems();
                    // read data.isCenterItemVisible(), once: it hides the title item when
                    // center items exist
                    dataCenterItemVisible = data.isCenterItemVisible();
                    // read data.getScrollFlags()
                    dataScrollFlags = data.getScrollFlags();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BaseBindingAdapter.background(this.mboundView0, dataBackground);
            BaseBindingAdapter.visible(this.mboundView0, dataHeaderVisible);
            setScrollFlags(this.mboundView0, dataScrollFlags);
            setItems(this.mboundView1, dataLeftItems);
            BaseBindingAdapter.visible(this.mboundView2, dataCenterItemVisible);
            setItems(this.mboundView3, dataCenterItems);
            setItems(this.mboundView4, dataRightItems);
        }
        includeTitleCenter.executePendingBindings();
    }

    /**
     * Replaces the container's children with one view per item, each inflated from the item's own
     * layout and bound to it, in list order. The models of the removed children are detached.
     * Items already shown there stay as they are: attaching a model again would redo its
     * onViewAttached (HeaderItemViewModel converts its resource ids to values only once).
     */
    private static void setItems(ViewGroup container, List<BaseViewModel> items) {
        List<BaseViewModel> shown = items == null ? null : new ArrayList<>(items);
        if (shown != null && shown.equals(container.getTag())) {
            return;
        }
        container.setTag(shown);
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewDataBinding child = DataBindingUtil.getBinding(container.getChildAt(i));
            if (child != null) {
                ViewModelHelper.unbind(child);
            }
        }
        container.removeAllViews();
        if (items != null) {
            for (BaseViewModel item : items) {
                ViewModelHelper.bind(container, item);
            }
        }
    }

    /**
     * Scroll flags only mean something when the header sits in an AppBarLayout; -1 means none
     * were set.
     */
    private static void setScrollFlags(View view, int scrollFlags) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (scrollFlags != -1 && params instanceof android.support.design.widget.AppBarLayout.LayoutParams) {
            ((android.support.design.widget.AppBarLayout.LayoutParams) params).setScrollFlags(scrollFlags);
        }
    }

    public static IncludeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeHeaderBinding>inflate(inflater, R.layout.include_header, root, attachToRoot, bindingComponent);
    }
    public static IncludeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_header, null, false), bindingComponent);
    }
    public static IncludeHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
