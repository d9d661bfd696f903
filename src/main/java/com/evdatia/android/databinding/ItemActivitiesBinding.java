/*
 * Fills one list row from an ActivityItemVModel: a cover image loaded by URL through
 * GBindingAdapter.loadImageUrl, a title, number and start time as text, and a click listener on
 * the row's RelativeLayout. setData registers the model, sets bit 1 and asks for a rebind, while
 * invalidateAll sets bit 2. Either bit, under the mask 0x3, makes executeBindings read every value
 * again and rewrite all five views together. Values come from the model's getters and from the
 * ActivityDetail it returns, and a missing model or detail leaves the matching values null. The
 * static factories inflate or bind item_activities after checking the root's layout tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.ActivityItemVModel;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class ItemActivitiesBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView ivCover;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvNumber;
    private final android.widget.TextView tvStartAt;
    public final android.widget.RelativeLayout rlContent;
    // variables
    private ActivityItemVModel mData;

    private long mDirtyFlags = -1L;

    public ItemActivitiesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observable slot, slot 0, which setData fills with the model.
        super(bindingComponent, root, 1);
        // Five slots with no id map: index 0 holds the root RelativeLayout and indexes 1 to 4 the
        // image and three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvNumber = (android.widget.TextView) bindings[3];
        this.tvNumber.setTag(null);
        this.tvStartAt = (android.widget.TextView) bindings[4];
        this.tvStartAt.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[0];
        this.rlContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the 0x3 mask, so a full refresh redraws the row even before a
            // model is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // Id 2 is routed to setData; other ids return false so the caller can try elsewhere.
        case 2:
            setData((ActivityItemVModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setData(ActivityItemVModel data) {
        // Registering the model in slot 0 routes its later property changes to onChangeData.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    public ActivityItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeData((ActivityItemVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ActivityItemVModel data, int fieldId) {
        switch (fieldId) {
        // Field id 0 covers any change to the model and sets bit 1, the same bit setData uses, so
        // every change rewrites all views.
        case 0:
        {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts null so that a null model or detail writes null into the views;
        // dataData holds the start time.
        java.lang.String dataData = null;
        java.lang.String dataDetailCoverPic = null;
        java.lang.String dataDetailNumber = null;
        com.evdatia.android.model.ActivityDetail dataDetail = null;
        OnSingleClickListener dataOnClick = null;
        java.lang.String dataDetailTitle = null;
        ActivityItemVModel data = mData;

        // For example setData sets bit 1, and 1 & 0x3 = 1, so the values are read again; an empty
        // flag set skips all reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.startAt
                    dataData = data.getStartAt();
                    // read data.detail
                    dataDetail = data.getDetail();
                    // read data.onClick()
                    dataOnClick = data.onClick();
                }

                // The three detail strings are read only when the model returned a detail;
                // otherwise they stay null.
                if (dataDetail != null) {
                    // read data.detail.coverPic
                    dataDetailCoverPic = dataDetail.getCoverPic();
                    // read data.detail.number
                    dataDetailNumber = dataDetail.getNumber();
                    // read data.detail.title
                    dataDetailTitle = dataDetail.getTitle();
                }
        }
        // There is only one data bit, so no per-view masks exist: the image, three texts and click
        // listener are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdatia.android.view.binding.GBindingAdapter.loadImageUrl(this.ivCover, dataDetailCoverPic);
            this.tvNumber.setText(dataDetailNumber);
            this.tvStartAt.setText(dataData);
            this.tvTitle.setText(dataDetailTitle);
            this.rlContent.setOnClickListener(dataOnClick);
        }
    }

    public static ItemActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemActivitiesBinding)DataBindingUtil.<ItemActivitiesBinding>inflate(inflater, R.layout.item_activities, root, attachToRoot, bindingComponent);
    }
    public static ItemActivitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivitiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_activities, null, false), bindingComponent);
    }
    public static ItemActivitiesBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivitiesBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout is accepted; any other view throws a
        // RuntimeException before the fields are cast.
        if (!"layout/item_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivitiesBinding(bindingComponent, view);
    }
}
