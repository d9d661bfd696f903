/*
 * Shows or hides one view according to an ObservableBoolean held by a TitlebarShadowVModel: the
 * view is visible while that flag is false and gone while it is true. setData or setVariable
 * stores the model, sets a dirty bit and asks for a rebind, and executeBindings then reads the
 * flag, listens to it and pushes the visibility through BaseBindingAdapter.visibility. Bit 1 marks
 * a change of the boolean, bit 2 a change of the model and bit 4 a full refresh, all kept in
 * mDirtyFlags under the object lock. The static inflate and bind methods build an instance only
 * after checking the root's layout tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.include.TitlebarShadowVModel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class IncludeTitlebarShadowBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.view.View titlebarView;
    // variables
    private TitlebarShadowVModel mData;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public IncludeTitlebarShadowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the isGone boolean and slot 1 for the model, the same
        // ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // One slot is enough because no view has an id entry, so index 0 holds the root view
        // itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titlebarView = (android.view.View) bindings[0];
        this.titlebarView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 0x7 mask of executeBindings, so a full refresh recomputes
            // visibility even with no model set.
            mDirtyFlags = 4L;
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
        // Id 2 goes to setData; any other id returns false so the caller knows this binding did
        // not take the variable.
        case 2:
            setData((TitlebarShadowVModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setData(TitlebarShadowVModel data) {
        // Registering the model in slot 1 makes its later property changes arrive in onFieldChange
        // as localFieldId 1.
        updateRegistration(1, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    public TitlebarShadowVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeOneWayIsGone((ObservableBoolean) object, fieldId);
        case 1:
            return onChangeData((TitlebarShadowVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOneWayIsGone(ObservableBoolean oneWayIsGoneData, int fieldId) {
        switch (fieldId) {
        // Field id 0 covers any change to the observable, so it sets bit 1; other field ids are
        // ignored.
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

    private boolean onChangeData(TitlebarShadowVModel data, int fieldId) {
        switch (fieldId) {
        case 0:
        {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes that arrive while the view is updated
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean oneWayIsGoneData = null;
        boolean oneWayIsGoneDataGet = false;
        boolean dataOneWayIsGone = false;
        TitlebarShadowVModel data = mData;
        int titlebarViewVisibility = 0;

        // Any of the three bits forces a re-read; for example a model change sets 2, and 2 & 0x7 =
        // 2, so the flag is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.isGone
                oneWayIsGoneData = data.getIsGone();
            }
            // Registering on each pass moves the listener to whichever ObservableBoolean the
            // current model returns, so a replaced boolean is still followed.
            updateRegistration(0, oneWayIsGoneData);

            // With no model or no boolean the flag stays false, which later yields a visible view.
            if (oneWayIsGoneData != null) {
                // read data.isGone.get()
                oneWayIsGoneDataGet = oneWayIsGoneData.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (oneWayIsGoneDataGet) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // visible unless the view model marks it as gone
                dataOneWayIsGone = !oneWayIsGoneDataGet;
            // 0 is View.VISIBLE and 8 is View.GONE; for example isGone true gives !true = false,
            // so visibility becomes 8.
            if(dataOneWayIsGone) {
                titlebarViewVisibility = 0;
            } else {
                titlebarViewVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BaseBindingAdapter.visibility(this.titlebarView, titlebarViewVisibility);
        }
    }

    public static IncludeTitlebarShadowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTitlebarShadowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeTitlebarShadowBinding)DataBindingUtil.<IncludeTitlebarShadowBinding>inflate(inflater, R.layout.include_titlebar_shadow, root, attachToRoot, bindingComponent);
    }
    public static IncludeTitlebarShadowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTitlebarShadowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_titlebar_shadow, null, false), bindingComponent);
    }
    public static IncludeTitlebarShadowBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTitlebarShadowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root from any other layout throws a RuntimeException here instead of having wrong
        // views cast in the constructor.
        if (!"layout/include_titlebar_shadow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTitlebarShadowBinding(bindingComponent, view);
    }
}
