/*
 * Binds a header view model to a single title TextView, keeping the view in step with eight
 * observable sources: the model itself plus seven observable properties read from it. Each source
 * owns one bit in mDirtyFlags; a change callback routed through onFieldChange sets that bit and
 * the base class schedules executeBindings. executeBindings snapshots and clears the bits under
 * the lock, re-reads only the properties whose bits are set, re-registers listeners on whatever
 * objects it read, and then pushes the values into the TextView. The static inflate and bind
 * methods create instances only for views whose tag matches the item_header layout.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evdatia.android.viewmodel.base.HeaderItemViewModel;

/**
 * Dirty bits used below: 0x1 drawableRes, 0x2 fontSize, 0x4 colorRes, 0x8 text, 0x10 isVisible,
 * 0x20 the model itself, 0x40 singleLine, 0x80 padding, 0x100 full invalidation.
 */
public class ItemHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView titleView;
    // variables
    private HeaderItemViewModel mData;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of local observable slots; it matches the registration ids 0 to 7
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // One view is mapped, so the TextView is the only entry in the returned array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings pass reads every property once the view fields
        // are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidation
                // runs every read and every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending, including bits set while an earlier
            // pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 2 is the only one this binding accepts; any other id returns false so
            // the caller can tell it was not applied.
            case 2 :
                setData((HeaderItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(HeaderItemViewModel data) {
        // Slot 5 is moved to the new model so later change notifications from it arrive at
        // onFieldChange as localFieldId 5.
        updateRegistration(5, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x20 is part of every property mask, so a new model re-reads all properties and
            // re-registers all seven property observables.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public HeaderItemViewModel getData() {
        return mData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number given to updateRegistration, so each case here must
        // stay aligned with those calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawableRes((ObservableInt) object, fieldId);
            case 1 :
                return onChangeFontSize((ObservableInt) object, fieldId);
            case 2 :
                return onChangeColorRes((ObservableInt) object, fieldId);
            case 3 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeData((HeaderItemViewModel) object, fieldId);
            case 6 :
                return onChangeSingleLine((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePadding((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawableRes(ObservableInt drawableRes, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the property dirty; any other id returns false and leaves the
            // flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFontSize(ObservableInt fontSize, int fieldId) {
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
    private boolean onChangeColorRes(ObservableInt colorRes, int fieldId) {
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
    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsVisible(ObservableBoolean isVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A notification from the model sets the same bit as setData, so it also causes a full re-read
     * of every property.
     */
    private boolean onChangeData(HeaderItemViewModel data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSingleLine(ObservableBoolean singleLine, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePadding(ObservableInt padding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsVisible1 = false;
        boolean dataHasAction = false;
        android.databinding.ObservableInt dataDrawableRes = null;
        int dataDrawableRes1 = 0;
        android.databinding.ObservableBoolean dataSingleLine = null;
        int dataFontSize = 0;
        rx.functions.Action1<android.view.View> dataAction = null;
        android.databinding.ObservableInt dataColorRes = null;
        android.databinding.ObservableBoolean dataIsVisible = null;
        int dataColorRes1 = 0;
        // If the model is null, every local keeps its default (0, false or null), and those
        // defaults are what gets written to the view.
        HeaderItemViewModel data = mData;
        int dataPadding = 0;
        android.view.View.OnClickListener dataOnClick = null;
        android.databinding.ObservableField<String> dataText = null;
        android.databinding.ObservableInt dataPadding1 = null;
        boolean dataSingleLine1 = false;
        android.databinding.ObservableInt dataFontSize1 = null;
        java.lang.String dataText1 = null;

        // 0x1ff covers all nine dirty bits; a pass with none of them set reads nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is that property's own bit plus 0x100 and 0x20. For example, after a text
            // change only 0x8 is set: 0x8 & 0x128 is nonzero but 0x8 & 0x121 is zero, so only the
            // text is read and set.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (data != null) {
                        // read data.drawableRes
                        dataDrawableRes = data.getDrawableRes();
                    }
                    // The registration runs even when the value read is null, so a listener on a
                    // property object that is no longer current is dropped from this slot.
                    updateRegistration(0, dataDrawableRes);


                    if (dataDrawableRes != null) {
                        // read data.drawableRes.get()
                        dataDrawableRes1 = dataDrawableRes.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (data != null) {
                        // read data.fontSize
                        dataFontSize1 = data.getFontSize();
                    }
                    updateRegistration(1, dataFontSize1);


                    if (dataFontSize1 != null) {
                        // read data.fontSize.get()
                        dataFontSize = dataFontSize1.get();
                    }
            }
            if ((dirtyFlags & 0x120L) != 0) {

                    if (data != null) {
                        // read data.action
                        dataAction = data.getAction();
                        // read data.onClick()
                        dataOnClick = data.onClick();
                    }


                    // read data.action != null
                    dataHasAction = (dataAction) != (null);
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (data != null) {
                        // read data.colorRes
                        dataColorRes = data.getColorRes();
                    }
                    updateRegistration(2, dataColorRes);


                    if (dataColorRes != null) {
                        // read data.colorRes.get()
                        dataColorRes1 = dataColorRes.get();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (data != null) {
                        // read data.text
                        dataText = data.getText();
                    }
                    updateRegistration(3, dataText);


                    if (dataText != null) {
                        // read data.text.get()
                        dataText1 = dataText.get();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (data != null) {
                        // read data.isVisible
                        dataIsVisible = data.getIsVisible();
                    }
                    updateRegistration(4, dataIsVisible);


                    if (dataIsVisible != null) {
                        // read data.isVisible.get()
                        dataIsVisible1 = dataIsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (data != null) {
                        // read data.singleLine
                        dataSingleLine = data.isSingleLine();
                    }
                    updateRegistration(6, dataSingleLine);


                    if (dataSingleLine != null) {
                        // read data.singleLine.get()
                        dataSingleLine1 = dataSingleLine.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (data != null) {
                        // read data.padding
                        dataPadding1 = data.getPadding();
                    }
                    updateRegistration(7, dataPadding1);


                    if (dataPadding1 != null) {
                        // read data.padding.get()
                        dataPadding = dataPadding1.get();
                    }
            }
        }
        // Each view update reuses its property's mask, so a value is written only in the pass
        // where it was read.
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.titleView, dataPadding);
            // One padding value is applied to both the left and right sides; top and bottom
            // padding are never touched.
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.titleView, dataPadding);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.titleView.setSingleLine(dataSingleLine1);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.titleView.setText(dataText1);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            this.titleView.setTextColor(dataColorRes1);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            io.galvafen.library.ui.binding.BaseBindingAdapter.visible(this.titleView, dataIsVisible1);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            io.galvafen.library.ui.binding.BaseBindingAdapter.drawableLeft(this.titleView, dataDrawableRes1);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The third argument controls clickability, so the title is clickable only while the
            // model has a non-null action.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleView, dataOnClick, dataHasAction);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            io.galvafen.library.ui.binding.BaseBindingAdapter.setTextSize(this.titleView, 0, dataFontSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is inflated into the parent, optionally attached, and the layout's binding
        // instance is returned, cast to this type.
        return (ItemHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.evdatia.android.R.layout.item_header, root, attachToRoot, bindingComponent);
    }
    public static ItemHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so it is neither attached nor given parent
        // layout params, and its root is then passed to bind.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_header, null, false), bindingComponent);
    }
    public static ItemHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_header layout is accepted, and a view inflated from
        // another layout fails right away with a RuntimeException.
        if (!"layout/item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderBinding(bindingComponent, view);
    }
}
