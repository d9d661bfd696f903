/*
 * Binds an ItemIcon to a tab made of an ImageButton and a TextView, and observes the model, its
 * ObservableInt icon and its ObservableField title. Each observable has its own slot and dirty
 * bit, and executeBindings uses two masks so that an icon change refreshes only the icon and a
 * title change refreshes only the text. A model change or invalidateAll falls inside both masks
 * and refreshes both views. The icon value goes to BaseBindingAdapter.background, and the title
 * goes to setText.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.model.ItemIcon;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemTabIconBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageButton icon;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView title;
    // variables
    private ItemIcon mData;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemTabIconBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the icon, 1 for the model and 2 for the title. The order
        // differs from the flag bits' order only in naming, because slot n and bit 1<<n still
        // match.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageButton) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit belongs to both 0xb and 0xe, so an invalidate refreshes both the
                // icon and the title.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setData((ItemIcon) variable);
                return true;
        }
        return false;
    }

    public void setData(ItemIcon Data) {
        // The model uses slot 1 and bit 0x2 here, not slot 0 as the other item bindings do,
        // because slot 0 is taken by the icon field.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public ItemIcon getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableInt icon that executeBindings registered, so a set() on
                // it sets bit 0x1.
                return onChangeOneWayIconDa((ObservableInt) object, fieldId);
            case 1 :
                return onChangeData((ItemIcon) object, fieldId);
            case 2 :
                // Slot 2 is the title ObservableField, and its changes set bit 0x4.
                return onChangeOneWayTitleD((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayIconDa(ObservableInt OneWayIconData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(ItemIcon Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayTitleD(ObservableField<String> OneWayTitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        int oneWayIconDataGet = 0;
        java.lang.String oneWayTitleDataGet = null;
        ObservableInt oneWayIconData = null;
        ObservableField<String> oneWayTitleData = null;
        com.evdatia.android.model.ItemIcon Data = mData;

        // 0xf is the union of all four bits, and it only guards the two narrower checks below.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is icon, model and invalidate. For example, a title-only change sets 0x4, and
            // 0x4 & 0xb is 0, so the icon is neither read nor re-registered.
            if ((dirtyFlags & 0xbL) != 0) {
                if (Data != null) {
                    // read data.icon
                    oneWayIconData = Data.getIcon();
                }
                // Re-registering on every icon pass follows a model whose icon field object was
                // replaced; a null field drops the old listener.
                updateRegistration(0, oneWayIconData);
                if (oneWayIconData != null) {
                    // read ItemIcon.icon.get()
                    oneWayIconDataGet = oneWayIconData.get();
                }
            }

            // 0xe is model, title and invalidate, which leaves out the icon bit 0x1.
            if ((dirtyFlags & 0xeL) != 0) {
                if (Data != null) {
                    // read data.title
                    oneWayTitleData = Data.getTitle();
                }
                updateRegistration(2, oneWayTitleData);
                if (oneWayTitleData != null) {
                    // read ItemIcon.title.get()
                    oneWayTitleDataGet = oneWayTitleData.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model or null icon field, the value passed stays at its default of 0.
            BaseBindingAdapter.background(this.icon, oneWayIconDataGet);
        }
        // This uses the same mask as the read above, so setText only runs when oneWayTitleDataGet
        // was actually computed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.title.setText(oneWayTitleDataGet);
        }
    }
    public static ItemTabIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTabIconBinding>inflate(inflater, com.evdatia.android.R.layout.item_tab_icon, root, attachToRoot, bindingComponent);
    }
    public static ItemTabIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabIconBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_tab_icon, null, false), bindingComponent);
    }
    public static ItemTabIconBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabIconBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check also guards the fixed indices in the constructor, which assume this
        // layout's three bound views.
        if (!"layout/item_tab_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTabIconBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.icon
        flag 1 (0x2L): data
        flag 2 (0x4L): data.title
        flag 3 (0x8L): null
    flag mapping end*/
}
