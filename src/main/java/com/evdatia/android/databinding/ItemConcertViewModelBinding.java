/*
 * Keeps the seven views of one concert list item in step with a ConcertItemVModel. The constructor
 * picks the views out of the inflated layout, setData registers the model, and executeBindings
 * copies the model's values into the views. The model and each observable it exposes (year, image
 * URL, out-of-date flag, concert name, month, city) get a listener slot and a dirty bit in
 * mDirtyFlags. A change notification sets that bit and asks for a rebind. executeBindings takes
 * and clears the bits under the lock, then refreshes only the views whose mask overlaps them, and
 * the static inflate and bind methods create instances.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemConcertViewModelBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are passed as null to mapBindings, so the lookup gets no included layouts and no extra
     * id-only views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit flags: 0x1 year, 0x2 image URL, 0x4 out-of-date flag, 0x8 concert name, 0x10 month, 0x20
     * the model itself, 0x40 city, 0x80 full refresh. Starting at -1 sets every bit, so
     * hasPendingBindings is true from the start; the constructor then replaces the value with 0x80
     * through invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Only the image view is public; the card and text views are private and are written only by
     * executeBindings.
     */
    public final com.makeramen.roundedimageview.RoundedImageView ivMoveImg;
    private final android.widget.LinearLayout mboundView0;
    private final android.support.v7.widget.CardView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private com.evdatia.android.viewmodel.item.ConcertItemVModel mData;


    /**
     * The 7 passed to super is the number of listener slots (0 to 6) used by updateRegistration
     * and onFieldChange. The 7 passed to mapBindings is the number of bound views, which come back
     * in bindings by index: 0 is the root layout, 1 the card, 2 the rounded image, and 3 to 6 the
     * four text views.
     */
    public ItemConcertViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivMoveImg = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        // The tag of each bound view is cleared once the view has been found, and setRootTag then
        // marks the root with this binding.
        this.ivMoveImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The constructor ends with a full-refresh request, so the first executeBindings pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        switch (variableId) {
            case 2 :
                setData((com.evdatia.android.viewmodel.item.ConcertItemVModel) variable);
                return true;
        }
        return false;
    }

    /**
     * The model is registered in slot 5 before it is stored, so its own change notifications reach
     * onChangeData. After that the setter sets bit 0x20. A null model unregisters slot 5, and on
     * the next pass every read falls back to null or false.
     */
    public void setData(com.evdatia.android.viewmodel.item.ConcertItemVModel Data) {
        updateRegistration(5, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.item.ConcertItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayYearDa((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOneWayImageU((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOneWayIsOutD((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOneWayConcer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOneWayMonthD((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeData((com.evdatia.android.viewmodel.item.ConcertItemVModel) object, fieldId);
            case 6 :
                return onChangeOneWayCityDa((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the year dirty (bit 0x1) and returns true; any other field id is
     * ignored. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeOneWayYearDa(android.databinding.ObservableField<java.lang.String> OneWayYearData, int fieldId) {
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
    private boolean onChangeOneWayImageU(android.databinding.ObservableField<java.lang.String> OneWayImageUrlData, int fieldId) {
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
    private boolean onChangeOneWayIsOutD(android.databinding.ObservableBoolean OneWayIsOutDateData, int fieldId) {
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
    private boolean onChangeOneWayConcer(android.databinding.ObservableField<java.lang.String> OneWayConcertNameData, int fieldId) {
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
    private boolean onChangeOneWayMonthD(android.databinding.ObservableField<java.lang.String> OneWayMonthData, int fieldId) {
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
     * The model's bit 0x20 appears in every mask of executeBindings, so a whole-model notification
     * refreshes every view.
     */
    private boolean onChangeData(com.evdatia.android.viewmodel.item.ConcertItemVModel Data, int fieldId) {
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
    private boolean onChangeOneWayCityDa(android.databinding.ObservableField<java.lang.String> OneWayCityData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A notification that arrives during this
        // pass then sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String concertItemVModelOneWayCityDaGet = null;
        android.view.View.OnClickListener dataOnClick = null;
        android.databinding.ObservableField<java.lang.String> concertItemVModelOneWayYearDa = null;
        java.lang.String concertItemVModelOneWayYearDaGet = null;
        int dataIsOutDateDataGetMboundView6AndroidVisibilityVisibleViewGONE = 0;
        android.databinding.ObservableBoolean concertItemVModelOneWayIsOutD = null;
        boolean concertItemVModelOneWayIsOutDGet = false;
        java.lang.String StringUtilsSymbolDoubleSpaceConcertItemVModelOneWayConcertNameDaJavaLangStringCityData = null;
        java.lang.String concertItemVModelOneWayMonthDaGet = null;
        java.lang.String concertItemVModelOneWayImageUGet = null;
        android.databinding.ObservableField<java.lang.String> concertItemVModelOneWayImageU = null;
        // The locals default to null, false or 0. Those defaults are what the views receive when
        // the model or one of its observables is missing.
        com.evdatia.android.viewmodel.item.ConcertItemVModel data = mData;
        android.databinding.ObservableField<java.lang.String> concertItemVModelOneWayConcer = null;
        android.databinding.ObservableField<java.lang.String> concertItemVModelOneWayCityDa = null;
        java.lang.String stringUtilsSymbolDoubleSpace = null;
        java.lang.String concertItemVModelOneWayConcertNameDaGet = null;
        android.databinding.ObservableField<java.lang.String> concertItemVModelOneWayMonthDa = null;

        // Mask 0xa0 is the model bit or a full refresh, because the click listener depends only on
        // the model. If data is null, the listener stays null.
        if ((dirtyFlags & 0xa0L) != 0) {


                if (data != null) {
                    // read concertItemVModel.onClick()
                    dataOnClick = data.onClick();
                }
        }
        // Mask 0xa1 adds the year bit. The observable is fetched again and re-registered in slot 0
        // on every pass, so after setData swaps models the listener follows the new model's field;
        // a null field unregisters the slot. Example: if only the year changes, dirtyFlags is 0x1.
        // This block and the mboundView4 write run, while masks 0xa0, 0xa2, 0xa4, 0xe8 and 0xb0
        // AND to 0 and are skipped.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (data != null) {
                    // read concertItemVModel.oneWayYearData
                    concertItemVModelOneWayYearDa = data.getYear();
                }
                updateRegistration(0, concertItemVModelOneWayYearDa);


                if (concertItemVModelOneWayYearDa != null) {
                    // read concertItemVModel.oneWayYearData.get()
                    concertItemVModelOneWayYearDaGet = concertItemVModelOneWayYearDa.get();
                }
        }
        // Mask 0xa2 is the image URL bit plus the model and full-refresh bits. The image
        // observable is re-registered in slot 1.
        if ((dirtyFlags & 0xa2L) != 0) {


                if (data != null) {
                    // read concertItemVModel.oneWayImageUrlData
                    concertItemVModelOneWayImageU = data.getImageUrl();
                }
                updateRegistration(1, concertItemVModelOneWayImageU);


                if (concertItemVModelOneWayImageU != null) {
                    // read concertItemVModel.oneWayImageUrlData.get()
                    concertItemVModelOneWayImageUGet = concertItemVModelOneWayImageU.get();
                }
        }
        // Mask 0xa4 is the out-of-date bit plus the model and full-refresh bits, using slot 2. The
        // flag defaults to false, so a missing model or field hides mboundView6 (GONE), and only
        // true shows it.
        if ((dirtyFlags & 0xa4L) != 0) {


                if (data != null) {
                    // read concertItemVModel.oneWayIsOutDateData
                    concertItemVModelOneWayIsOutD = data.getIsOutDate();
                }
                updateRegistration(2, concertItemVModelOneWayIsOutD);


                if (concertItemVModelOneWayIsOutD != null) {
                    // read concertItemVModel.oneWayIsOutDateData.get()
                    concertItemVModelOneWayIsOutDGet = concertItemVModelOneWayIsOutD.get();
                }
            if((dirtyFlags & 0xa4L) != 0) {
                if(concertItemVModelOneWayIsOutDGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read concertItemVModel.oneWayIsOutDateData.get() ? View.VISIBLE : View.GONE
                dataIsOutDateDataGetMboundView6AndroidVisibilityVisibleViewGONE = ((concertItemVModelOneWayIsOutDGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xe8 covers the name bit (0x8), the city bit (0x40), the model and a full refresh,
        // because both observables feed one text. Both are re-registered, in slots 3 and 6, even
        // when only one changed. The text is the name, then the doubleSpace string resource, then
        // the city: with "Live" and "Rome" the view shows "Live", the resource text, then "Rome".
        // Java string concatenation writes a null name or city as the text "null".
        if ((dirtyFlags & 0xe8L) != 0) {


                if (data != null) {
                    // read concertItemVModel.oneWayConcertNameData
                    concertItemVModelOneWayConcer = data.getConcertName();
                    // read concertItemVModel.oneWayCityData
                    concertItemVModelOneWayCityDa = data.getCity();
                }
                updateRegistration(3, concertItemVModelOneWayConcer);
                updateRegistration(6, concertItemVModelOneWayCityDa);


                if (concertItemVModelOneWayConcer != null) {
                    // read concertItemVModel.oneWayConcertNameData.get()
                    concertItemVModelOneWayConcertNameDaGet = concertItemVModelOneWayConcer.get();
                }
                if (concertItemVModelOneWayCityDa != null) {
                    // read concertItemVModel.oneWayCityData.get()
                    concertItemVModelOneWayCityDaGet = concertItemVModelOneWayCityDa.get();
                }


                // read @string/doubleSpace
                stringUtilsSymbolDoubleSpace = getRoot().getResources().getString(R.string.doubleSpace);


                // read concertItemVModel.oneWayConcertNameData.get() + @string/doubleSpace
                StringUtilsSymbolDoubleSpaceConcertItemVModelOneWayConcertNameDaJavaLangStringCityData = concertItemVModelOneWayConcertNameDaGet + stringUtilsSymbolDoubleSpace;
                // read concertItemVModel.oneWayConcertNameData.get() + @string/doubleSpace + concertItemVModel.oneWayCityData.get()
                StringUtilsSymbolDoubleSpaceConcertItemVModelOneWayConcertNameDaJavaLangStringCityData = StringUtilsSymbolDoubleSpaceConcertItemVModelOneWayConcertNameDaJavaLangStringCityData + concertItemVModelOneWayCityDaGet;
        }
        // Mask 0xb0 is the month bit plus the model and full-refresh bits; the month observable
        // uses slot 4.
        if ((dirtyFlags & 0xb0L) != 0) {


                if (data != null) {
                    // read concertItemVModel.oneWayMonthData
                    concertItemVModelOneWayMonthDa = data.getMonth();
                }
                updateRegistration(4, concertItemVModelOneWayMonthDa);


                if (concertItemVModelOneWayMonthDa != null) {
                    // read concertItemVModel.oneWayMonthData.get()
                    concertItemVModelOneWayMonthDaGet = concertItemVModelOneWayMonthDa.get();
                }
        }
        // All writes come after all reads, and each is guarded by the same mask that computed its
        // value. A view is therefore touched only when its inputs were recomputed in this pass.
        // The URL string, which may be null, goes to GBindingAdapter.loadImageUrl together with
        // ivMoveImg.
        if ((dirtyFlags & 0xa2L) != 0) {

            GBindingAdapter.loadImageUrl(this.ivMoveImg, concertItemVModelOneWayImageUGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // When there is no model, the card gets a null listener.
            this.mboundView1.setOnClickListener(dataOnClick);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.mboundView3.setText(concertItemVModelOneWayMonthDaGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setText(concertItemVModelOneWayYearDaGet);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            this.mboundView5.setText(StringUtilsSymbolDoubleSpaceConcertItemVModelOneWayConcertNameDaJavaLangStringCityData);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The VISIBLE or GONE value worked out above is handed to
            // BaseBindingAdapter.visibility for the out-of-date view.
            BaseBindingAdapter.visibility(this.mboundView6, dataIsOutDateDataGetMboundView6AndroidVisibilityVisibleViewGONE);
        }
    }

    /**
     * Uses the default binding component.
     */
    public static com.evdatia.android.databinding.ItemConcertViewModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_concert_view_model, attaches it to root when attachToRoot is
     * true, and returns this binding.
     */
    public static com.evdatia.android.databinding.ItemConcertViewModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.evdatia.android.databinding.ItemConcertViewModelBinding)android.databinding.DataBindingUtil.<ItemConcertViewModelBinding>inflate(inflater, R.layout.item_concert_view_model, root, attachToRoot, bindingComponent);
    }
    public static com.evdatia.android.databinding.ItemConcertViewModelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemConcertViewModelBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params from a parent are not applied, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_concert_view_model, null, false), bindingComponent);
    }
    public static com.evdatia.android.databinding.ItemConcertViewModelBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemConcertViewModelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_concert_view_model_0". Any other tag, including
        // null, throws a RuntimeException that names the tag found; calling equals on the literal
        // keeps a null tag from causing a NullPointerException.
        if (!"layout/item_concert_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.evdatia.android.databinding.ItemConcertViewModelBinding(bindingComponent, view);
    }
}
