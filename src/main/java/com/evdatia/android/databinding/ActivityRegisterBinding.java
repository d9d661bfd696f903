/*
 * Binds the register screen layout to a RegisterViewModel. The constructor pulls eleven slots out
 * of the inflated tree. setData, property callbacks and invalidateAll only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock and reads the model. It then writes enabled state, texts, listeners and visibility into
 * the widgets and runs the two included bindings. The view model and its tvAccord ObservableField
 * are observed under separate local ids, so a change to either marks only the bits it affects.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.login.RegisterViewModel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSend;
    public final TextView btnSure;
    public final EditText etCode;
    public final EditText etPhone;
    public final EditText etPwd;
    /**
     * Dirty bits: 1 means the tvAccord field changed, 2 means the model was replaced or reported a
     * change, and 4 means everything. executeBindings tests mask 7 (any bit) and mask 6 (model or
     * everything).
     */
    private long mDirtyFlags;
    private RegisterViewModel mData;
    public final IncludeHeaderBinding includeHeader;
    private final RelativeLayout mboundView0;
    private final IncludeTitlebarShadowBinding mboundView01;
    private final FrameLayout mboundView1;
    public final RelativeLayout rlPwdLayout;
    public final TextView tvAccord;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of local observed fields: id 0 for the tvAccord ObservableField and
        // id 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Starting at -1 sets every bit. invalidateAll below then narrows it to 4, which still
        // selects every branch in executeBindings.
        this.mDirtyFlags = -1;
        // Slots 0 to 4 are tagged bound views, 5 and 6 the included bindings, and 7 to 10 views
        // found only by id through sViewsWithIds. Only the tagged views get setTag(null) below.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[2];
        this.btnSend.setTag(null);
        this.btnSure = (TextView) bindings[3];
        this.btnSure.setTag(null);
        this.etCode = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[7];
        this.etPwd = (EditText) bindings[10];
        this.includeHeader = (IncludeHeaderBinding) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeTitlebarShadowBinding) bindings[6];
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlPwdLayout = (RelativeLayout) bindings[8];
        this.tvAccord = (TextView) bindings[4];
        this.tvAccord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Full invalidation sets bit 4 and also invalidates both included bindings, so the next pass
     * refreshes the whole tree.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includeHeader.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own bits are checked under the lock, and then each include is checked in
     * turn; the first one with pending work ends the check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        } else if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Variable id 2 is the only one accepted and is routed to setData. Any other id returns false,
     * telling the caller it was not consumed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setData((RegisterViewModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setData(RegisterViewModel Data) {
        // Registering under local id 1 moves observation from any earlier model to this one, or
        // drops it when Data is null.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public RegisterViewModel getData() {
        return this.mData;
    }

    /**
     * Property callbacks are routed by the local id used at registration: 0 is the tvAccord field
     * and 1 is the view model. Returning true tells the base class to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOneWayTvAcco((ObservableField) object, fieldId);
            case 1:
                return onChangeData((RegisterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOneWayTvAcco(ObservableField<SpannableString> tvAccordField, int fieldId) {
        // Only property id 0 sets bit 1. Any other id returns false, so no rebind follows.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeData(RegisterViewModel Data, int fieldId) {
        // Property id 0 on the model sets bit 2, which makes the next pass reread every model
        // value.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean oneWaySendCodeData;
        int oneWayVisibilityData;
        View.OnClickListener dataOnSendClickData;
        View.OnClickListener dataOnRegisterClickD;
        boolean oneWayLogicalNotOneW;
        String oneWayCountdownStrDa;
        View.OnClickListener dataOnAccordClickDat;
        ObservableField<SpannableString> tvAccordField;
        SpannableString tvAccordText;
        // Bits are copied and zeroed inside the lock. A change that arrives while the widgets are
        // being written then sets fresh bits and earns another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterViewModel Data = this.mData;
        // These defaults are what the widgets get when Data is null: null listeners, null
        // countdown text, visibility 0, and a send button left enabled.
        oneWaySendCodeData = false;
        oneWayVisibilityData = 0;
        dataOnSendClickData = null;
        dataOnRegisterClickD = null;
        oneWayLogicalNotOneW = false;
        oneWayCountdownStrDa = null;
        dataOnAccordClickDat = null;
        tvAccordField = null;
        tvAccordText = null;
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0) {
                if (Data != null) {
                    oneWaySendCodeData = Data.isSendCode();
                    oneWayVisibilityData = Data.getVisibility();
                    dataOnSendClickData = Data.onSendClick();
                    dataOnRegisterClickD = Data.onRegisterClick();
                    oneWayCountdownStrDa = Data.getCountdownStr();
                    dataOnAccordClickDat = Data.onAccordClick();
                }
                // btnSend and mboundView1 are enabled only while isSendCode is false. For example,
                // isSendCode true yields false here, which disables both views.
                if (oneWaySendCodeData) {
                    oneWayLogicalNotOneW = false;
                } else {
                    oneWayLogicalNotOneW = true;
                }
            }
            // The tvAccord field is read on any dirty bit, because bit 1 alone means its content
            // changed while the model stayed the same.
            if (Data != null) {
                tvAccordField = Data.tvAccord;
            }
            // Re-registering under local id 0 follows whatever field the model holds now; a null
            // field removes the earlier observer.
            updateRegistration(0, tvAccordField);
            if (tvAccordField != null) {
                tvAccordText = tvAccordField.get();
            } else {
                tvAccordText = null;
            }
        }
        // Listeners, countdown text, enabled state and visibility are written only for bits 2 or
        // 4. A bare tvAccord change (bit 1) leaves them untouched.
        if ((6 & dirtyFlags) != 0) {
            this.btnSend.setEnabled(oneWayLogicalNotOneW);
            this.btnSend.setOnClickListener(dataOnSendClickData);
            this.btnSend.setText(oneWayCountdownStrDa);
            this.btnSure.setOnClickListener(dataOnRegisterClickD);
            this.mboundView1.setEnabled(oneWayLogicalNotOneW);
            this.tvAccord.setOnClickListener(dataOnAccordClickDat);
            BaseBindingAdapter.visibility(this.tvAccord, oneWayVisibilityData);
        }
        if ((7 & dirtyFlags) != 0) {
            this.tvAccord.setText(tvAccordText);
        }
        // Included bindings run their own pending work on every pass, whatever this binding's bits
        // are.
        this.includeHeader.executePendingBindings();
        this.mboundView01.executePendingBindings();
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the layout is inflated detached and handed to bind, which checks the root
     * tag.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout. Any other view, including one with no tag, raises a
        // RuntimeException that names the tag found.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Eleven slots. The root slot 0 holds the header and titlebar shadow includes at slots 5
        // and 6, each paired with its layout resource.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_header", "include_titlebar_shadow"}, new int[]{5, 6}, new int[]{R.layout.include_header, R.layout.include_titlebar_shadow});
        // Views referenced only by id get slots 7 to 10, so the constructor can reach them without
        // a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.rl_pwd_layout, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.et_pwd, 10);
    }
}
