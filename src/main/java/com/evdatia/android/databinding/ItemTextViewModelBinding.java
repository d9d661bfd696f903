/*
 * Copies fifteen presentation properties from a TextViewModel onto a single TextView that is the
 * layout's root, namely text, hint, colour, size, lines, length limit, click listener, padding and
 * margins. Only the model object is observed, so its plain getters are re-read only when the model
 * notifies, setData is called or invalidateAll runs. Each pass reads every property and applies
 * all of them together; there is no per-property mask. Padding goes through the library's
 * ViewBindingAdapter, while margins, max length and text size go through BaseBindingAdapter.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.viewmodel.base.TextViewModel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemTextViewModelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;
    // variables
    private TextViewModel mData;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemTextViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, holding the TextViewModel itself.
        super(bindingComponent, root, 1);
        // Only one bound view is expected: the root TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass applies every property.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setData((TextViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(TextViewModel Data) {
        // Because the properties are plain values, this registration is the only route by which
        // later model changes reach the view.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public TextViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((TextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(TextViewModel Data, int fieldId) {
        // Any whole-object notification from the model marks all fifteen properties for
        // re-reading, since they share bit 0x1.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHintData = null;
        int dataMaxLineData = 0;
        android.view.View.OnClickListener dataOnClickData = null;
        int dataPaddingRightData = 0;
        int dataPaddingBottomData = 0;
        int dataPaddingLeftData = 0;
        int dataPaddingTopData = 0;
        int dataMarginRightData = 0;
        int dataMarginLeftData = 0;
        java.lang.String dataContentData = null;
        int dataTextSizeData = 0;
        int dataTextColorData = 0;
        int dataMarginTopData = 0;
        int dataMaxLengthData = 0;
        int dataMarginBottomData = 0;
        com.evdatia.android.viewmodel.base.TextViewModel Data = mData;

        // 0x3 is the model bit or the invalidate bit; both lead to the same full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every int stays 0 and every reference stays null, and these
                // defaults are still applied below.
                if (Data != null) {
                    // read data.textColor
                    dataTextColorData = Data.getTextColor();
                    // read data.hint
                    dataHintData = Data.getHint();
                    // read data.paddingLeft
                    dataPaddingLeftData = Data.getPaddingLeft();
                    // read data.marginBottom
                    dataMarginBottomData = Data.getMarginBottom();
                    // read data.marginTop
                    dataMarginTopData = Data.getMarginTop();
                    // read data.onClick
                    dataOnClickData = Data.onClick();
                    // read data.paddingTop
                    dataPaddingTopData = Data.getPaddingTop();
                    // read data.paddingRight
                    dataPaddingRightData = Data.getPaddingRight();
                    // read data.content
                    dataContentData = Data.getContent();
                    // read data.maxLine
                    dataMaxLineData = Data.getMaxLine();
                    // read data.paddingBottom
                    dataPaddingBottomData = Data.getPaddingBottom();
                    // read data.textSize
                    dataTextSizeData = Data.getTextSize();
                    // read data.maxLength
                    dataMaxLengthData = Data.getMaxLength();
                    // read data.marginRight
                    dataMarginRightData = Data.getMarginRight();
                    // read data.marginLeft
                    dataMarginLeftData = Data.getMarginLeft();
                }
        }
        // All setters run together under one mask, so one changed property re-applies all fifteen.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setHint(dataHintData);
            // The model's maxLine value goes to setLines, which fixes the line count instead of
            // only capping it.
            this.mboundView0.setLines(dataMaxLineData);
            // A null listener is passed through as well, which replaces any click listener set
            // earlier on this view.
            this.mboundView0.setOnClickListener(dataOnClickData);
            // Each side of the padding is set through its own ViewBindingAdapter call.
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, dataPaddingBottomData);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, dataPaddingLeftData);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, dataPaddingRightData);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, dataPaddingTopData);
            this.mboundView0.setText(dataContentData);
            // A colour of 0, from a null model, is the fully transparent colour int.
            this.mboundView0.setTextColor(dataTextColorData);
            // The max-length value goes to the helper unchanged, including 0 from a null model.
            BaseBindingAdapter.setMaxLength(this.mboundView0, dataMaxLengthData);
            // All four margins go in one call, in left, top, right, bottom order.
            BaseBindingAdapter.setMargin(this.mboundView0, dataMarginLeftData, dataMarginTopData, dataMarginRightData, dataMarginBottomData);
            // The second argument is fixed at 0, and only the size comes from the model.
            BaseBindingAdapter.setTextSize(this.mboundView0, 0, dataTextSizeData);
        }
    }
    public static ItemTextViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTextViewModelBinding>inflate(inflater, com.evdatia.android.R.layout.item_text_view_model, root, attachToRoot, bindingComponent);
    }
    public static ItemTextViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextViewModelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_text_view_model, null, false), bindingComponent);
    }
    public static ItemTextViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextViewModelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The same kind of tag check as the other bindings, keyed to this layout's marker.
        if (!"layout/item_text_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextViewModelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
