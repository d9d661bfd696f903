/*
 * Binds the settings screen layout to a SettingViewModel. It shows the cache size text and the
 * isPush state on a switch, and gives one listener to five setting rows and the exit text. The
 * layout embeds five included bindings: one header and four titlebar shadows. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty bits and then fan
 * out to all five. setData and property callbacks only set bits and request a rebind.
 * executeBindings snapshots and clears the bits before writing to the widgets.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.SettingViewModel;
import com.kyleduo.switchbutton.SwitchButton;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ActivitySettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new or changed model and bit 2 a full invalidation. executeBindings acts on
     * mask 3, that is, on either bit.
     */
    private long mDirtyFlags;
    private SettingViewModel mData;
    public final IncludeHeaderBinding includeHeader;
    public final FrameLayout llFly;
    private final LinearLayout mboundView0;
    /**
     * The four IncludeTitlebarShadowBinding fields sit in slots 17, 15, 16 and 14, nested under
     * the views in slots 1, 11, 2 and 6 respectively.
     */
    private final IncludeTitlebarShadowBinding mboundView1;
    private final FrameLayout mboundView11;
    private final IncludeTitlebarShadowBinding mboundView111;
    private final LinearLayout mboundView2;
    private final IncludeTitlebarShadowBinding mboundView21;
    private final TextView mboundView5;
    private final FrameLayout mboundView6;
    private final IncludeTitlebarShadowBinding mboundView61;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlClearCache;
    public final RelativeLayout rlCopyrights;
    public final RelativeLayout rlSuggestion;
    public final RelativeLayout rlValidApp;
    public final SwitchButton sbMessage;
    public final TextView tvAbout;
    public final TextView tvExit;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the view model, under local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Nineteen slots. Slots 0 to 12 are tagged views, 13 to 17 the included bindings, and 18
        // the id-only tvAbout, which is why tvAbout gets no setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.includeHeader = (IncludeHeaderBinding) bindings[13];
        this.llFly = (FrameLayout) bindings[1];
        this.llFly.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (IncludeTitlebarShadowBinding) bindings[17];
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (IncludeTitlebarShadowBinding) bindings[15];
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (IncludeTitlebarShadowBinding) bindings[16];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (IncludeTitlebarShadowBinding) bindings[14];
        this.rlAbout = (RelativeLayout) bindings[10];
        this.rlAbout.setTag(null);
        this.rlClearCache = (RelativeLayout) bindings[4];
        this.rlClearCache.setTag(null);
        this.rlCopyrights = (RelativeLayout) bindings[8];
        this.rlCopyrights.setTag(null);
        this.rlSuggestion = (RelativeLayout) bindings[7];
        this.rlSuggestion.setTag(null);
        this.rlValidApp = (RelativeLayout) bindings[9];
        this.rlValidApp.setTag(null);
        this.sbMessage = (SwitchButton) bindings[3];
        this.sbMessage.setTag(null);
        this.tvAbout = (TextView) bindings[18];
        this.tvExit = (TextView) bindings[12];
        this.tvExit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Full invalidation cascades into all five includes, so the whole tree is refreshed on the
     * next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeHeader.invalidateAll();
        this.mboundView61.invalidateAll();
        this.mboundView111.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own bits are checked under the lock first, then each include in the same
     * order as invalidateAll. The first one with pending work ends the check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        } else if (this.mboundView61.hasPendingBindings()) {
            return true;
        } else if (this.mboundView111.hasPendingBindings()) {
            return true;
        } else if (this.mboundView21.hasPendingBindings()) {
            return true;
        } else if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Variable id 2 is the only one accepted. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setData((SettingViewModel) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setData(SettingViewModel Data) {
        // Registering under local id 0 swaps observation to the new model, or drops it when Data
        // is null.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public SettingViewModel getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((SettingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(SettingViewModel Data, int fieldId) {
        // Property id 0 sets bit 1. Any other id returns false, so no rebind is scheduled.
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

    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so changes made during this pass set
        // new bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean oneWayPushData = false;
        OnSingleClickListener oneWaySingleClickLis = null;
        SettingViewModel Data = this.mData;
        String oneWayCacheSizeData = null;
        // With no model the defaults stay: null cache text, an unchecked switch, and a null
        // listener passed to all six clickable views.
        if ((3 & dirtyFlags) != 0 && Data != null) {
            oneWayPushData = Data.isPush();
            // singleClickListener is read as a field, so the same listener object goes to every
            // row and to tvExit.
            oneWaySingleClickLis = Data.singleClickListener;
            oneWayCacheSizeData = Data.getCacheSize();
        }
        if ((3 & dirtyFlags) != 0) {
            this.mboundView5.setText(oneWayCacheSizeData);
            // The five rows go through BaseBindingAdapter.onClick, while tvExit takes the listener
            // directly through setOnClickListener.
            BaseBindingAdapter.onClick(this.rlAbout, oneWaySingleClickLis);
            BaseBindingAdapter.onClick(this.rlClearCache, oneWaySingleClickLis);
            BaseBindingAdapter.onClick(this.rlCopyrights, oneWaySingleClickLis);
            BaseBindingAdapter.onClick(this.rlSuggestion, oneWaySingleClickLis);
            BaseBindingAdapter.onClick(this.rlValidApp, oneWaySingleClickLis);
            this.sbMessage.setChecked(oneWayPushData);
            this.tvExit.setOnClickListener(oneWaySingleClickLis);
        }
        // Every include runs its own pending work on each pass, whatever this binding's bits are.
        this.includeHeader.executePendingBindings();
        this.mboundView61.executePendingBindings();
        this.mboundView111.executePendingBindings();
        this.mboundView21.executePendingBindings();
        this.mboundView1.executePendingBindings();
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout. Any other view raises a RuntimeException naming the
        // tag found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each setIncludes call gives the parent slot, the include's layout name, its slot and its
        // resource. The header sits at 13 under the root, and titlebar shadows at 15, 17, 16 and
        // 14 under slots 11, 1, 2 and 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(11, new String[]{"include_titlebar_shadow"}, new int[]{15}, new int[]{R.layout.include_titlebar_shadow});
        sIncludes.setIncludes(1, new String[]{"include_titlebar_shadow"}, new int[]{17}, new int[]{R.layout.include_titlebar_shadow});
        sIncludes.setIncludes(2, new String[]{"include_titlebar_shadow"}, new int[]{16}, new int[]{R.layout.include_titlebar_shadow});
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{13}, new int[]{R.layout.include_header});
        sIncludes.setIncludes(6, new String[]{"include_titlebar_shadow"}, new int[]{14}, new int[]{R.layout.include_titlebar_shadow});
        sViewsWithIds = new SparseIntArray();
        // tvAbout is reached by id at slot 18 rather than by a binding tag.
        sViewsWithIds.put(R.id.tv_about, 18);
    }
}
