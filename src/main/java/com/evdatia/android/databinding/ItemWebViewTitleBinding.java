/*
 * Keeps one TextView in step with a HeaderItemViewModel. setData stores the model and listens to
 * it, and each observable it exposes (drawable, font size, colour, text, visibility, padding) gets
 * its own local id when read. A change to any of them reaches onFieldChange, which sets one bit in
 * mDirtyFlags and leads the data-binding runtime to call executeBindings. That method reads and
 * clears the bits and re-applies only the view properties whose masks match. The static inflate
 * and bind factories build an instance from the item_web_view_title layout.
 */
package com.evdatia.android.databinding;

import android.view.View;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 drawableRes, 0x2 fontSize, 0x4 colorRes, 0x8 text, 0x10 isVisible, 0x20
 * the model itself, 0x40 padding, 0x80 full invalidation.
 */
public class ItemWebViewTitleBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings in the constructor has no included layouts and no extra view
     * ids to collect.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView titleView;
    // variables
    private com.evdatia.android.viewmodel.base.HeaderItemViewModel mData;

    // runtime
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default (null, 0 or false), so with no model set the view gets
        // null text, colour 0, resource 0, padding 0 and visible false.
        java.lang.String dataTextGet = null;
        boolean dataIsVisibleIsVisibleGet = false;
        com.evdatia.android.viewmodel.base.HeaderItemViewModel data = mData;
        int dataColorResGet = 0;
        int dataPaddingPaddingGet = 0;
        int dataDrawableResGet = 0;
        java.lang.String dataText = null;
        int dataFontSizeFontSizeGet = 0;
        rx.functions.Action1<android.view.View> dataGetClass = null;
        int dataDrawableRes = 0;
        android.databinding.ObservableInt dataFontSize = null;
        android.databinding.ObservableInt dataPadding_Padding = null;
        boolean dataGetClassGetActionNull = false;
        android.databinding.ObservableInt dataColorRes = null;
        int dataFontSizeFontSizeGet_int_1 = 0;
        int dataColorResGet_int_1 = 0;
        int dataPaddingPaddingGet_int_1 = 0;
        android.databinding.ObservableField<java.lang.String> dataText_Text = null;
        android.databinding.ObservableInt dataDrawableRes_DrawableRes = null;
        android.view.View.OnClickListener dataGetClassOnClick = null;
        boolean data_field_IsVisible = false;
        android.databinding.ObservableBoolean dataIsVisible_IsVisible = null;

        // Each group runs when its own bit, 0x20 (new model) or 0x80 (invalidateAll) is set. For
        // example, a drawableRes change sets 0x1: 0x1 & 0xa1 is non-zero, while 0x1 & 0xa2, 0xa4,
        // 0xa8, 0xb0 and 0xe0 are all zero, so only the drawable is re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (data != null) {
                        // read data.drawableRes
                        dataDrawableRes_DrawableRes = data.getDrawableRes();
                    }
                    // Local id 0 is the one onFieldChange routes to onChangeDrawableRes, so later
                    // changes of this observable set bit 0x1.
                    updateRegistration(0, dataDrawableRes_DrawableRes);


                    if (dataDrawableRes_DrawableRes != null) {
                        // read data.drawableRes.get()
                        dataDrawableRes = dataDrawableRes_DrawableRes.get();
                    }
                    // read BaseBindingAdapter.drawableLeft(titleView,data.drawableRes.get())
                    dataDrawableResGet = dataDrawableRes;
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (data != null) {
                        // read data.fontSize
                        dataFontSize = data.getFontSize();
                    }
                    // Local id 1 pairs with onChangeFontSize and bit 0x2.
                    updateRegistration(1, dataFontSize);


                    if (dataFontSize != null) {
                        // read data.fontSize.get()
                        dataFontSizeFontSizeGet = dataFontSize.get();
                    }
                    // read BaseBindingAdapter.setTextSize(titleView,0,data.fontSize.get())
                    dataFontSizeFontSizeGet_int_1 = dataFontSizeFontSizeGet;
            }
            // Mask 0xa0 has no per-field bit because action and onClick() are plain getters, not
            // observables, so they are re-read only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0xa0L) != 0) {



                    if (data != null) {
                        // read data.action
                        dataGetClass = data.getAction();
                        // read data.onClick()
                        dataGetClassOnClick = data.onClick();
                    }

                    // read ViewBindingAdapter.setOnClick(titleView,data.onClick(),data.action != null)
                    dataGetClassGetActionNull = (dataGetClass) != (null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (data != null) {
                        // read data.colorRes
                        dataColorRes = data.getColorRes();
                    }
                    // Local id 2 pairs with onChangeColorRes and bit 0x4.
                    updateRegistration(2, dataColorRes);


                    if (dataColorRes != null) {
                        // read data.colorRes.get()
                        dataColorResGet = dataColorRes.get();
                    }
                    // read titleView.setTextColor(data.colorRes.get())
                    dataColorResGet_int_1 = dataColorResGet;
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (data != null) {
                        // read data.text
                        dataText_Text = data.getText();
                    }
                    // Local id 3 pairs with onChangeText and bit 0x8.
                    updateRegistration(3, dataText_Text);


                    if (dataText_Text != null) {
                        // read data.text.get()
                        dataText = dataText_Text.get();
                    }
                    // read titleView.setText(data.text.get())
                    dataTextGet = dataText;
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (data != null) {
                        // read data.isVisible
                        dataIsVisible_IsVisible = data.getIsVisible();
                    }
                    // Local id 4 pairs with onChangeIsVisible and bit 0x10.
                    updateRegistration(4, dataIsVisible_IsVisible);


                    if (dataIsVisible_IsVisible != null) {
                        // read data.isVisible.get()
                        data_field_IsVisible = dataIsVisible_IsVisible.get();
                    }


                    // read BaseBindingAdapter.visible(titleView,data.isVisible.get())
                    dataIsVisibleIsVisibleGet = data_field_IsVisible;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.padding
                        dataPadding_Padding = data.getPadding();
                    }
                    // Padding takes local id 6 and bit 0x40, because id 5 and bit 0x20 are held by
                    // the model itself.
                    updateRegistration(6, dataPadding_Padding);


                    if (dataPadding_Padding != null) {
                        // read data.padding.get()
                        dataPaddingPaddingGet = dataPadding_Padding.get();
                    }
                    // read ViewBindingAdapter.setPaddingLeft(titleView,data.padding.get())
                    dataPaddingPaddingGet_int_1 = dataPaddingPaddingGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // One padding value goes to both left and right, and top and bottom are not touched.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.titleView, dataPaddingPaddingGet_int_1);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.titleView, dataPaddingPaddingGet_int_1);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.titleView.setText(dataTextGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The int read from colorRes is passed as-is to setTextColor, which treats it as a
            // colour value.
            this.titleView.setTextColor(dataColorResGet_int_1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            BaseBindingAdapter.visible(this.titleView, dataIsVisibleIsVisibleGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            BaseBindingAdapter.drawableLeft(this.titleView, dataDrawableResGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleView, dataGetClassOnClick, dataGetClassGetActionNull);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            BaseBindingAdapter.setTextSize(this.titleView, 0, dataFontSizeFontSizeGet_int_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * 7 is the number of local field ids, 0 to 6, that onFieldChange handles.
     */
    public ItemWebViewTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        // mapBindings collects a single view, and the root at index 0 is itself the title
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[0];
        // Clearing the tag removes the layout tag that bind checked.
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial value with 0x80
                // alone; every apply mask contains 0x80, so all properties refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit has been set since the last executeBindings cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            
            // 2 is the id this binding accepts for its data variable; any other id returns false,
            // telling the caller the variable does not belong here.
            case 2 :
                setData((com.evdatia.android.viewmodel.base.HeaderItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.base.HeaderItemViewModel data) {
        // Local id 5 listens to the model as a whole, and its fieldId 0 notices reach
        // onChangeData.
        updateRegistration(5, data);
        this.mData = data;
        synchronized(this) {
            // ORing keeps any per-field bits still pending. Because 0x20 is in every mask, the
            // next pass re-reads all observables from the new model.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public com.evdatia.android.viewmodel.base.HeaderItemViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the ids passed to updateRegistration in executeBindings and
        // setData. An unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawableRes((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeFontSize((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeColorRes((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeData((com.evdatia.android.viewmodel.base.HeaderItemViewModel) object, fieldId);
            case 6 :
                return onChangePadding((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawableRes(android.databinding.ObservableInt DrawableRes, int fieldId) {
        // Only fieldId 0, a notice that the whole observable changed, sets the bit and returns
        // true. Any other fieldId returns false and no rebind follows; the same rule holds in each
        // onChange method below.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeFontSize(android.databinding.ObservableInt FontSize, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeColorRes(android.databinding.ObservableInt ColorRes, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeText(android.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(android.databinding.ObservableBoolean IsVisible, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * A whole-model notice sets 0x20, which every mask contains, so all properties, including the
     * click handler, are rebuilt.
     */
    private boolean onChangeData(com.evdatia.android.viewmodel.base.HeaderItemViewModel Data, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePadding(android.databinding.ObservableInt Padding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    public static ItemWebViewTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebViewTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only if attachToRoot is true.
        return (ItemWebViewTitleBinding)android.databinding.DataBindingUtil.<ItemWebViewTitleBinding>inflate(inflater, com.evdatia.android.R.layout.item_web_view_title, root, attachToRoot, bindingComponent);
    }

    public static ItemWebViewTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebViewTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent, then goes through bind, which checks the layout tag.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_web_view_title, null, false), component);
    }

    public static ItemWebViewTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebViewTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the expected tag, so binding it fails with a
        // RuntimeException.
        if (!"layout/item_web_view_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWebViewTitleBinding(bindingComponent, view);
    }
}
