/*
 * Fills one home card from an ActorModel, observing both the model and the ObservableField it
 * returns for the actor name. setData registers the model in slot 1. executeBindings registers
 * whatever name field that model currently returns in slot 0, so a name update rebinds only the
 * name TextView while a model change rebinds everything. Each pass takes and clears the dirty bits
 * under the lock, reads the needed getters once, then pushes the values through the binding
 * adapters and the click listener.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;

/**
 * Binding for include_home_view_card, one home card driven by an ActorModel: the click on the
 * card, the thumbnail with its placeholder, the actor name (observed) and the first concert's
 * title, subtitle, date and state. Dirty bits: 0x1 actorName, 0x2 data, 0x4 full rebind.
 */
public class IncludeHomeViewCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private com.evdatia.android.model.ActorModel mData;

    public IncludeHomeViewCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 is the model's actorName field, 1 is the model itself.
        super(bindingComponent, root, 2);
        // Seven slots are mapped: the root FrameLayout at 0, the ImageView at 1 and the five
        // TextViews at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The first pass runs even with no model, leaving the texts null and passing a null click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x6 and 0x7, so a full rebind runs every read and every
                // view update.
                mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.model.ActorModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.model.ActorModel Data) {
        // Slot 1 holds the model; registering null just drops the previous model's listener.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model also refreshes the name and re-registers
            // its field in slot 0.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.model.ActorModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the String field registered from getActorName in
                // executeBindings.
                return onChangeDataActorName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeData((com.evdatia.android.model.ActorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataActorName(ObservableField<String> DataActorName, int fieldId) {
        switch (fieldId) {
            // all fields
            case 0: {
                synchronized(this) {
                        // Example: a name update alone gives dirtyFlags 0x1. Since 0x1 & 0x7 is
                        // non-zero, the name is read and set. Since 0x1 & 0x6 is zero, the image,
                        // the click listener and the other texts are left alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.model.ActorModel Data, int fieldId) {
        switch (fieldId) {
            // all fields
            case 0: {
                synchronized(this) {
                        // A whole-model notice sets 0x2, which repeats every read, including the
                        // name field.
                        mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener dataOnClick = null;
        java.lang.String dataThumbPhoto = null;
        int dataLoading = 0;
        ObservableField<String> dataActorName = null;
        java.lang.String dataActorNameGet = null;
        java.lang.String dataTitle = null;
        java.lang.String dataSubtitle = null;
        java.lang.String dataDate = null;
        java.lang.String dataState = null;
        // When data is null, every value keeps these defaults: null texts, a null click listener,
        // a null photo and placeholder 0.
        com.evdatia.android.model.ActorModel data = mData;

        if ((dirtyFlags & 0x7L) != 0) {

            // These getters are skipped on a name-only change, since none of them depends on the
            // name field.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (data != null) {
                        // read data.onClick()
                        dataOnClick = data.onClick();
                        // read data.getThumbPhoto()
                        dataThumbPhoto = data.getThumbPhoto();
                        // read data.getLoading()
                        dataLoading = data.getLoading();
                        // read data.getTitle()
                        dataTitle = data.getTitle();
                        // read data.getSubtitle()
                        dataSubtitle = data.getSubtitle();
                        // read data.getDate()
                        dataDate = data.getDate();
                        // read data.getState()
                        dataState = data.getState();
                    }
            }

                // The name field is looked up on every pass, so slot 0 moves to the current
                // model's field even when only 0x1 is set.
                if (data != null) {
                    // read data.getActorName()
                    dataActorName = data.getActorName();
                }
                // Slot 0 follows the field the current model returns.
                updateRegistration(0, dataActorName);


                // A null field, or no model, leaves the name text null.
                if (dataActorName != null) {
                    // read data.getActorName().get()
                    dataActorNameGet = dataActorName.get();
                }
        }
        // Uses the same mask as the reads above, so these views change only when their values were
        // read in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(dataOnClick);
            // The photo string and the placeholder from getLoading go to the adapter together.
            GBindingAdapter.displayImage(this.mboundView1, dataThumbPhoto, dataLoading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataState);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Set on any dirty bit, since the name was read for each of them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataActorNameGet);
        }
    }

    public static IncludeHomeViewCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under the given parent and returns the binding it built
     * for the root.
     */
    public static IncludeHomeViewCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeHomeViewCardBinding>inflate(inflater, R.layout.include_home_view_card, root, attachToRoot, bindingComponent);
    }
    public static IncludeHomeViewCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHomeViewCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a parent before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.include_home_view_card, null, false), bindingComponent);
    }
    public static IncludeHomeViewCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHomeViewCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's binding tag makes bind throw a RuntimeException.
        if (!"layout/include_home_view_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHomeViewCardBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.getActorName()
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
