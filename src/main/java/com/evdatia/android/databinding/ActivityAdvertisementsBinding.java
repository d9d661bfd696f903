/*
 * Binds an advertisement screen to an AdsViewModel. It puts the model's countdown text into a
 * TextView and one click listener from the model onto both the shop and skip containers. The
 * constructor finds the views once. After that, each model change or full invalidation sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes fresh values to the views in one batch.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.AdsViewModel;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class ActivityAdvertisementsBinding extends ViewDataBinding {
    /**
     * No layouts are included. Only ivCover is found by its id, at binding slot 4, instead of by a
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 4);
    }
    // views
    public final ImageView ivCover;
    public final LinearLayout llShop;
    public final LinearLayout llSkip;
    public final RelativeLayout rlBody;
    public final TextView tvCount;
    // variables
    private AdsViewModel mData;

    /**
     * Bit 0x1 marks the model as changed and 0x2 asks for a full rebind. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityAdvertisementsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, slot 0, which setData registers the model under.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // views
        this.ivCover = (ImageView) bindings[4];
        this.llShop = (LinearLayout) bindings[3];
        // Clears the tag that was used to locate this view. ivCover skips this step because it was
        // found by id.
        this.llShop.setTag(null);
        this.llSkip = (LinearLayout) bindings[1];
        this.llSkip.setTag(null);
        this.rlBody = (RelativeLayout) bindings[0];
        this.rlBody.setTag(null);
        this.tvCount = (TextView) bindings[2];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because a full rebind already covers the model bit.
            mDirtyFlags = 0x2L;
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
        switch(variableId) {
            // Id 2 is the only variable this layout accepts. Any other id returns false, so the
            // caller can tell it was ignored.
            case 2 :
                setData((AdsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(AdsViewModel data) {
        // Moves the change listener from any previous model to this one, so later notifications
        // reach onFieldChange through slot 0.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public AdsViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((AdsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AdsViewModel data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty. Notifications with other ids return false
            // and trigger no rebind.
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
            // Reading and zeroing the flags in one locked step means a change made while views are
            // being updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnSingleClickListener dataOnClick = null;
        AdsViewModel data = mData;
        String dataCountdownStr = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit, so either one refreshes
        // every view. For example, after setData alone the flags are 0x1, and 0x1 & 0x3 is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the listener and text stay null, so both containers lose their click
            // handler and the countdown text is cleared.
            if(data != null) {
                // read data.onClick()
                dataOnClick = data.onClick();
                // read data.countdownStr
                dataCountdownStr = data.getCountdownStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener object goes to both containers, so a tap on shop or skip reaches
            // one handler.
            this.llShop.setOnClickListener(dataOnClick);
            this.llSkip.setOnClickListener(dataOnClick);
            this.tvCount.setText(dataCountdownStr);
        }
    }

    public static ActivityAdvertisementsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertisementsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityAdvertisementsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_advertisements, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAdvertisementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertisementsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_advertisements, null, false), bindingComponent);
    }

    public static ActivityAdvertisementsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertisementsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view fails here with a
        // RuntimeException.
        if (!"layout/activity_advertisements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvertisementsBinding(bindingComponent, view);
    }
}
