/*
 * Binds the login screen layout to typed view references and has no data variables. The static
 * factories either inflate the layout or check the tag on an existing view. The constructor then
 * has mapBindings fill an array of views, copies each slot into a field and schedules a first
 * pass. Since nothing is bound, setVariable refuses every id and executeBindings only clears the
 * dirty flag, so the single flag bit exists just to let the base class run and finish one pass.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;

public class ActivityMainLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is mapped to a slot in the array that mapBindings returns. Slot 0 holds the
        // root, so these six views use slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds.put(R.id.btn_register, 1);
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.fly_look, 3);
        sViewsWithIds.put(R.id.iv_third_wx, 4);
        sViewsWithIds.put(R.id.iv_third_wb, 5);
        sViewsWithIds.put(R.id.iv_third_qq, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor calls
     * invalidateAll, which narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout btnLogin;
    @NonNull
    public final RelativeLayout btnRegister;
    @NonNull
    public final TextView flyLook;
    @NonNull
    public final ImageView ivThirdQq;
    @NonNull
    public final ImageView ivThirdWb;
    @NonNull
    public final ImageView ivThirdWx;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable objects this binding can register, and this layout
        // observes none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each index must match the put calls above: btn_login was given slot 2, so it is read
        // from bindings[2].
        this.btnLogin = (RelativeLayout) bindings[2];
        this.btnRegister = (RelativeLayout) bindings[1];
        this.flyLook = (TextView) bindings[3];
        this.ivThirdQq = (ImageView) bindings[6];
        this.ivThirdWb = (ImageView) bindings[5];
        this.ivThirdWx = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag that bind checked is removed from the root, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and resets mDirtyFlags under the same lock, so a flag set here is
        // never lost between its read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused and the caller gets
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, which marks the binding clean. No
            // view is touched because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainLoginBinding)DataBindingUtil.<ActivityMainLoginBinding>inflate(inflater, R.layout.activity_main_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through the same tag
        // check as a view inflated elsewhere.
        return bind(inflater.inflate(R.layout.activity_main_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string. A view from any other layout, or
        // one with no tag, raises a RuntimeException that names the tag it found.
        if (!"layout/activity_main_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainLoginBinding(bindingComponent, view);
    }
}
