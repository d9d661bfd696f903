/*
 * Binds one event item layout to an EventItemVModel. The constructor maps six views, setData
 * stores the model and requests a rebind, and executeBindings pushes the model's name, click
 * listener, image URL, title and out-of-date visibility into those views. Changes are tracked as
 * bits in mDirtyFlags: setData, invalidateAll and the onChange handlers only set bits, and
 * executeBindings later takes and clears them under the same lock and redraws only the views whose
 * bits are set. Each observable the model exposes is registered in a numbered slot, so a change to
 * it marks only its own bit. Instances come from the static inflate or bind methods.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.item.EventItemVModel;

public class ItemEventViewModelBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.makeramen.roundedimageview.RoundedImageView ivMoveImg;
    /**
     * Each mboundViewN holds the view at index N of the mapped bindings array: 1 gets the click
     * listener, 3 the event name, 4 the title and 5 the out-of-date visibility.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.support.v7.widget.CardView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private EventItemVModel mData;

    // ================================
    // Property Setter Method
    // ================================

    public void setData(EventItemVModel Data) {
        // Slot 3 follows the model itself, so when the model notifies with field id 0,
        // onChangeData sets the same 0x8 bit as this setter.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public EventItemVModel getData() {
        return mData;
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * the flags; the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;


    // ================================
    // Life-Cycle Method
    // ================================

    public ItemEventViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, 0 to 3, that onFieldChange switches on.
        super(bindingComponent, root, 4);
        // Collects the root and its five descendants into a six-element array; the indexes used
        // below match the mboundView numbers, and index 2 is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivMoveImg = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls inside every mask executeBindings tests, so
                // the next pass rebinds all views whatever other bits were set.
                mDirtyFlags = 0x10L;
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
        // Only id 2 is taken as the data variable; any other id returns false so the caller knows
        // this layout has no such variable.
        boolean variableSet = true;
            switch (variableId) {
                case 2 :
                    setData((EventItemVModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the image URL, 1 the title, 2
        // the out-of-date flag and 3 the model.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayImageU((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOneWayEventT((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOneWayIsOutD((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeData((EventItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayImageU(android.databinding.ObservableField<java.lang.String> oneWayImageUrlData, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true; any other id changes nothing and
        // returns false, so no rebind follows. The same holds for the three handlers below.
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
    private boolean onChangeOneWayEventT(android.databinding.ObservableField<java.lang.String> oneWayEventTitleData, int fieldId) {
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
    private boolean onChangeOneWayIsOutD(android.databinding.ObservableBoolean oneWayIsOutDateData, int fieldId) {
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
    private boolean onChangeData(EventItemVModel Data, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being set adds its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> oneWayImageUrlData = null;
        android.databinding.ObservableField<java.lang.String> oneWayEventTitleData = null;
        java.lang.String oneWayEventTitleDataGet = null;
        boolean oneWayIsOutDateData0 = false;
        java.lang.String oneWayImageUrlDataGet = null;
        android.databinding.ObservableBoolean oneWayIsOutDateData = null;
        int android0Visibl = 0;
        EventItemVModel Data = mData;
        android.view.View.OnClickListener DataOnClick = null;
        java.lang.String dataEvenName = null;

        // 0x1f is the union of bits 0 to 4, one for each slot plus the invalidate-all bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The name and the click listener depend only on the model reference, so they are read
            // only after setData (0x8) or invalidateAll (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                if (Data != null) {
                    // read Data.eventName
                    dataEvenName = Data.getEventName();
                    // read Data.onClick()
                    DataOnClick = Data.onClick();
                }
            }
            // Example: the image URL field alone changes, so dirtyFlags is 0x1. Because 0x1 & 0x19
            // is nonzero, this block and the image load run, while 0x1 & 0x18 is zero, so the name
            // and the listener keep their old values.
            if ((dirtyFlags & 0x19L) != 0) {

                if (Data != null) {
                    // read data.oneWayImageUrl
                    oneWayImageUrlData = Data.getImageUrl();
                }
                // Registering slot 0 again on every pass keeps the listener on whichever field the
                // current model returns, so swapping the model moves it to the new field.
                updateRegistration(0, oneWayImageUrlData);

                if (oneWayImageUrlData != null) {
                    // read data.oneWayImageUrl.get()
                    oneWayImageUrlDataGet = oneWayImageUrlData.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (Data != null) {
                    // read data.oneWayEventTitle
                    oneWayEventTitleData = Data.getEventTitle();
                }
                updateRegistration(1, oneWayEventTitleData);

                if (oneWayEventTitleData != null) {
                    // read data.oneWayEventTitle.get()
                    oneWayEventTitleDataGet = oneWayEventTitleData.get();
                }
            }
            // With no model or no flag object the boolean stays false, so the view becomes GONE
            // rather than VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (Data != null) {
                    // read data.oneWayIsOutDate
                    oneWayIsOutDateData = Data.getIsOutDate();
                }
                updateRegistration(2, oneWayIsOutDateData);

                if (oneWayIsOutDateData != null) {
                    // read data.oneWayIsOutDate.get()
                    oneWayIsOutDateData0 = oneWayIsOutDateData.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(oneWayIsOutDateData0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.oneWayIsOutDate.get() ? View.VISIBLE : View.GONE
                android0Visibl = oneWayIsOutDateData0 ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or a null URL field passes null to the adapter.
            com.evdatia.android.view.binding.GBindingAdapter.loadImageUrl(this.ivMoveImg, oneWayImageUrlDataGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model both the listener and the name text are set to null.
            this.mboundView1.setOnClickListener(DataOnClick);
            this.mboundView3.setText(dataEvenName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setText(oneWayEventTitleDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            io.galvafen.library.ui.binding.BaseBindingAdapter.visibility(this.mboundView5, android0Visibl);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one.
     */
    public static ItemEventViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding; the parent is
        // attached to only when attachToRoot is true.
        return (ItemEventViewModelBinding) DataBindingUtil.inflate(inflater, R.layout.item_event_view_model, root,
                attachToRoot, bindingComponent);
    }

    public static ItemEventViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventViewModelBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.item_event_view_model, null, false), bindingComponent);
    }

    public static ItemEventViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventViewModelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws a RuntimeException instead of being bound.
        if (!"layout/item_event_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventViewModelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.getImageUrl()
        flag 1 (0x2L): data.getEventTitle()
        flag 2 (0x4L): data.getIsOutDate()
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): data.getIsOutDate().get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.getIsOutDate().get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
