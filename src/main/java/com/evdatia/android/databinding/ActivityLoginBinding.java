/*
 * Binds activity_login to an observable LoginViewModel by attaching three of its click listeners
 * to the login button and the two text links. setData and whole-object model changes set dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings reads all three listeners together and sets
 * them before flushing the included header. The phone and password fields are only located by id;
 * their text is not bound, so code reads them directly. The static inflate and bind methods build
 * the binding from the layout or from an inflated, tagged view.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;

/**
 * Binding for activity_login: the header included at the root, the phone and password fields
 * (looked up by id) and the login button, register link and forgot-password link, which get the
 * view model's click listeners.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: root 0, button 1, links 2 and 3, header 4, phone field 5, password field 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The header is included at the root (index 0) and stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {4},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 5);
        // Both fields are matched by id since no expression reads or writes their text.
        sViewsWithIds.put(R.id.et_pwd, 6);
    }
    // views
    public final android.widget.EditText etPhone;
    public final android.widget.EditText etPwd;
    public final com.evdatia.android.databinding.IncludeHeaderBinding includeHeader;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.evdatia.android.viewmodel.login.LoginViewModel mData;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the data model is watched, under local id 0.
        super(bindingComponent, root, 1);
        // mapBindings fills the seven slots in one walk of the tree; each cast below depends on
        // its slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etPhone = (android.widget.EditText) bindings[5];
        this.etPwd = (android.widget.EditText) bindings[6];
        this.includeHeader = (com.evdatia.android.databinding.IncludeHeaderBinding) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The button and both links are tag-mapped, so each tag is cleared; the id-matched fields
        // keep theirs.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, yet the 0x3 mask still triggers a full
                // rebind of the listeners.
                mDirtyFlags = 0x2L;
        }
        // The header's own flags need their own invalidate.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work still pending counts as pending here.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 is accepted, as the model; others return false.
        switch(variableId) {
            // data
            case 2 :
                setData((com.evdatia.android.viewmodel.login.LoginViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.login.LoginViewModel Data) {
        // Drops the listener on a previous model and observes the new one under local id 0; null
        // just unregisters.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules one pass even if setData is called repeatedly.
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.login.LoginViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.login.LoginViewModel Data, int fieldId) {
        // Only field id 0, the whole-object change, rebinds; notifications for single properties
        // return false and leave the listeners as they are.
        switch (fieldId) {
            // all fields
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
            // Flags are taken and zeroed under the lock, so a change during the pass is kept for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataOnLoginClick = null;
        android.view.View.OnClickListener dataOnRegisterClick = null;
        android.view.View.OnClickListener dataOnPwdForgetClick = null;
        com.evdatia.android.viewmodel.login.LoginViewModel data = mData;

        // All three listeners are read in the same pass; with a null model each stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.onLoginClick()
                    dataOnLoginClick = data.onLoginClick();
                    // read data.onRegisterClick()
                    dataOnRegisterClick = data.onRegisterClick();
                    // read data.onPwdForgetClick()
                    dataOnPwdForgetClick = data.onPwdForgetClick();
                }
        }
        // Every flagged pass sets all three, so a null model removes earlier handlers from the
        // button and both links.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(dataOnLoginClick);
            this.mboundView2.setOnClickListener(dataOnRegisterClick);
            this.mboundView3.setOnClickListener(dataOnPwdForgetClick);
        }
        // The header is flushed on every pass regardless of flags.
        includeHeader.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation followed by the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view without this layout's root tag, naming the tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
