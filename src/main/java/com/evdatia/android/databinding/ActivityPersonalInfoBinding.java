/*
 * Binds the personal-info screen layout to a PersonalInfoViewModel and keeps its views current
 * through the Android data binding library. Setting the view model, or a change notice from it or
 * its User, sets bits in mDirtyFlags and asks for a rebind. executeBindings then clears the flags
 * and reads only the values the set bits call for. It writes user text, the avatar, gender and one
 * shared click listener into the views, then flushes the three included bindings. Instances come
 * from the static inflate/bind factories, which check the layout tag before calling the
 * constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.model.User;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.PersonalInfoViewModel;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class ActivityPersonalInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen binding slots. Root view 0 includes the header at slot 15, view 2 includes a
        // title-bar shadow at slot 16, and view 1 includes another at slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]
                {"include_header"}, new int[]
                {15}, new int[]
                {R.layout.include_header});
        sIncludes.setIncludes(2, new String[]
                {"include_titlebar_shadow"}, new int[]
                {16}, new int[]
                {R.layout.include_titlebar_shadow});
        sIncludes.setIncludes(1, new String[]
                {"include_titlebar_shadow"}, new int[]
                {17}, new int[]
                {R.layout.include_titlebar_shadow});
        sViewsWithIds = new SparseIntArray();
        // tv_sign_title is found by its view id rather than a binding tag and gets slot 18, which
        // is why its tag is never cleared in the constructor.
        sViewsWithIds.put(R.id.tv_sign_title, 18);
    }

    public final FrameLayout llFly;
    public final IncludeHeaderBinding includeHeader;
    public final ImageView rivHead;
    public final RelativeLayout rlBirth;
    public final RelativeLayout rlGender;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlName;
    public final RelativeLayout rlPhone;
    public final RelativeLayout rlSignature;
    public final TextView tvSignTitle;
    public final TextView tvSignature;
    /**
     * Current view model. It may be null, in which case executeBindings writes null text and a
     * null listener into the views.
     */
    private PersonalInfoViewModel mData;
    // bit 0x1: data, bit 0x2: data.user, bit 0x4: invalidate all
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final IncludeTitlebarShadowBinding titlebarShadow;
    private final TextView tvBirthday;
    private final TextView tvPhone;
    private final LinearLayout contentLayout;
    private final IncludeTitlebarShadowBinding titlebarShadowInner;
    private final TextView tvNickname;
    private final TextView tvGender;

    public ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: local field id 0 watches the view model and 1
        // watches its User.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.includeHeader = (IncludeHeaderBinding) bindings[15];
        this.llFly = (FrameLayout) bindings[1];
        // Views found through binding tags have those tags cleared once mapped; the included
        // bindings and tvSignTitle are left alone.
        this.llFly.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarShadow = (IncludeTitlebarShadowBinding) bindings[17];
        this.tvBirthday = (TextView) bindings[10];
        this.tvBirthday.setTag(null);
        this.tvPhone = (TextView) bindings[14];
        this.tvPhone.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titlebarShadowInner = (IncludeTitlebarShadowBinding) bindings[16];
        this.tvNickname = (TextView) bindings[6];
        this.tvNickname.setTag(null);
        this.tvGender = (TextView) bindings[8];
        this.tvGender.setTag(null);
        this.rivHead = (ImageView) bindings[4];
        this.rivHead.setTag(null);
        this.rlBirth = (RelativeLayout) bindings[9];
        this.rlBirth.setTag(null);
        this.rlGender = (RelativeLayout) bindings[7];
        this.rlGender.setTag(null);
        this.rlHeader = (RelativeLayout) bindings[3];
        this.rlHeader.setTag(null);
        this.rlName = (RelativeLayout) bindings[5];
        this.rlName.setTag(null);
        this.rlPhone = (RelativeLayout) bindings[13];
        this.rlPhone.setTag(null);
        this.rlSignature = (RelativeLayout) bindings[11];
        this.rlSignature.setTag(null);
        this.tvSignTitle = (TextView) bindings[18];
        this.tvSignature = (TextView) bindings[12];
        this.tvSignature.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 but is replaced with the invalidate-all bit here, so the first
        // rebind applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x7 and 0x5 masks, so the next executeBindings re-reads
            // and re-applies every value, not just the user fields.
            mDirtyFlags = 0x4L;
        }
        includeHeader.invalidateAll();
        titlebarShadowInner.invalidateAll();
        titlebarShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; otherwise any included binding with work pending still
            // makes this binding report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (titlebarShadowInner.hasPendingBindings()) {
            return true;
        }
        if (titlebarShadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 2 maps to the view model; any other id returns false to report that
            // this layout has no such variable.
            case 2:
                setData((PersonalInfoViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(PersonalInfoViewModel Data) {
        // Moves the slot-0 observer from the old view model to the new one before storing it, so
        // notices from a replaced model no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public PersonalInfoViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change notices by observable slot: slot 0 is the view model and slot 1 is
        // whichever User was last registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeData((PersonalInfoViewModel) object, fieldId);
            case 1:
                return onChangeOneWayUserDa((User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(PersonalInfoViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the data bit; any other field id returns false and leaves the
            // flags unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOneWayUserDa(User userData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The user bit 0x2 lies inside the 0x7 mask but not 0x5, so a User change
                    // refreshes the user text and avatar but not gender or listeners.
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
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oneWayUserDaAvatar = null;
        java.lang.String oneWayUserDaSignature = null;
        com.evdatia.android.viewmodel.PersonalInfoViewModel data = mData;
        OnSingleClickListener dataSingleClickListener = null;
        java.lang.String oneWayUserDaNickname = null;
        com.evdatia.android.model.User oneWayUserData = null;
        java.lang.String oneWayUserDaPhone = null;
        java.lang.String oneWayUserDaBirthday = null;
        java.lang.String dataGender = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: if only 0x2 is set, 0x2 & 0x5 is 0, so gender and the listener stay null
            // here, but the matching block further down is also skipped and the views keep their
            // old values.
            if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.gender
                    dataGender = data.getGender();
                    // read data.singleClickListener
                    dataSingleClickListener = data.singleClickListener;
                }
            }
            if (data != null) {
                // read data.user
                oneWayUserData = data.getUser();
            }
            // The User is re-registered on every pass. If the view model returns a different User,
            // the observer moves to it; a null User leaves slot 1 watching nothing.
            updateRegistration(1, oneWayUserData);


            if ((dirtyFlags & 0x7L) != 0) {

                if (oneWayUserData != null) {
                    // read data.user.avatar
                    oneWayUserDaAvatar = oneWayUserData.getAvatar();
                    // read data.user.signature
                    oneWayUserDaSignature = oneWayUserData.getSignature();
                    // read data.user.nickname
                    oneWayUserDaNickname = oneWayUserData.getNickname();
                    // read data.user.phone
                    oneWayUserDaPhone = oneWayUserData.getPhone();
                    // read data.user.birthday
                    oneWayUserDaBirthday = oneWayUserData.getBirthday();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvBirthday.setText(oneWayUserDaBirthday);
            this.tvPhone.setText(oneWayUserDaPhone);
            this.tvNickname.setText(oneWayUserDaNickname);
            // The avatar string goes to GBindingAdapter.displayRoundImage together with 0; a null
            // User passes a null avatar.
            GBindingAdapter.displayRoundImage(this.rivHead, oneWayUserDaAvatar, 0);
            this.tvSignature.setText(oneWayUserDaSignature);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvGender.setText(dataGender);
            // One listener from the view model serves all six rows, so it must tell clicks apart
            // by the view it receives.
            this.rlBirth.setOnClickListener(dataSingleClickListener);
            this.rlGender.setOnClickListener(dataSingleClickListener);
            this.rlHeader.setOnClickListener(dataSingleClickListener);
            this.rlName.setOnClickListener(dataSingleClickListener);
            this.rlPhone.setOnClickListener(dataSingleClickListener);
            this.rlSignature.setOnClickListener(dataSingleClickListener);
        }
        // The included bindings are flushed after this layout's own views, every pass, even when
        // no local bit was set.
        includeHeader.executePendingBindings();
        titlebarShadowInner.executePendingBindings();
        titlebarShadow.executePendingBindings();
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is used when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPersonalInfoBinding) DataBindingUtil.<ActivityPersonalInfoBinding>inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated unattached, and bind validates its root tag.
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }

    public static ActivityPersonalInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this exact layout key. A view from another layout, or one with a
        // null tag, throws instead of building a binding with wrong casts.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInfoBinding(bindingComponent, view);
    }
}
