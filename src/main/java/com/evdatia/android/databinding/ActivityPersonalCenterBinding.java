/*
 * Fills the personal center screen from a PersonalCenterViewModel and the User it holds, setting
 * titles, text, images and click listeners. setData stores the model, observes it under local id 1
 * and sets dirty bit 0x2. executeBindings then reads the model's user field and registers that
 * user under local id 0, so a change on either object sets its own bit (0x1 for the user, 0x2 for
 * the model) and requests another pass. invalidateAll sets 0x4 to force everything. Each pass
 * takes and clears the flags under the lock, refreshes model-derived views only when 0x2 or 0x4 is
 * set, and refreshes user-derived views when any of the three bits is set.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.model.User;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.PersonalCenterViewModel;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class ActivityPersonalCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views have ids but no bound values. They take slots 11 to 14, after the bound
        // views in slots 0 to 10, so the array holds 15.
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.rl_content, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.fragment_content, 14);
    }
    /**
     * Every bit is set until the constructor's call to invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final ImageButton ibEdit;
    @NonNull
    public final LinearLayout llActivities;
    @NonNull
    public final LinearLayout llShop;
    @NonNull
    public final CoordinatorLayout llyContent;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView8;
    /**
     * Read by executeBindings. While it is null, every bound value resolves to null.
     */
    @Nullable
    private PersonalCenterViewModel mData;
    @NonNull
    public final ImageView rivHead;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToolbarTitle;

    public ActivityPersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-object slots: local id 0 for the user and 1 for the model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[11];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[1];
        // Views that mapBindings finds by layout tag have the tag cleared once they are captured.
        // Views found only by id, such as appbar, are left as they are.
        this.collapsingToolbarLayout.setTag(null);
        this.fragmentContent = (FrameLayout) bindings[14];
        this.ibEdit = (ImageButton) bindings[4];
        this.ibEdit.setTag(null);
        this.llActivities = (LinearLayout) bindings[7];
        this.llActivities.setTag(null);
        this.llShop = (LinearLayout) bindings[9];
        this.llShop.setTag(null);
        this.llyContent = (CoordinatorLayout) bindings[0];
        this.llyContent.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rivHead = (ImageView) bindings[6];
        this.rivHead.setTag(null);
        this.rlContent = (RelativeLayout) bindings[12];
        this.toolbar = (Toolbar) bindings[13];
        this.tvSign = (TextView) bindings[5];
        this.tvSign.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvToolbarTitle = (TextView) bindings[10];
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x6 and 0x7, so the first
                // pass refreshes every bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // Only id 2 is accepted. A value that is not a PersonalCenterViewModel makes the
                // cast throw ClassCastException.
                setData((PersonalCenterViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable PersonalCenterViewModel Data) {
        // Registering the model under local id 1 makes its change events arrive in onFieldChange
        // and then in onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the model-derived views stale, and requestRebind schedules the pass
            // that refreshes them.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public PersonalCenterViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the user that executeBindings registers from the model's mUser.
                return onChangeOneWayMUserD((User) object, fieldId);
            case 1 :
                return onChangeData((PersonalCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayMUserD(User OneWayMUserData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true. Any other field id is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(PersonalCenterViewModel Data, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so changes reported during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnSingleClickListener dataGetClickListenerData = null;
        String oneWayUserNameData = null;
        User oneWayMUserData = null;
        String userAvatar = null;
        String oneWayPointsOneWayMU = null;
        // The field is read once, so the whole pass works from a single model reference.
        PersonalCenterViewModel data = mData;
        String userSignature = null;
        String dataGetUserNameData = null;
        // For example, after setData alone the flags are 0x2, so both this block and the 0x6 block
        // run. After a user change alone the flags are 0x1, so only the user values are re-read
        // and the names and listener keep their earlier values.
        if ((dirtyFlags & 0x7L) != 0) {
            // The listener and user name are read only when the model bit or the full bit is set.
            // With a null model they stay null, which clears the titles and removes the listeners.
            if ((dirtyFlags & 0x6L) != 0 && data != null) {
                // read data.clickListener
                dataGetClickListenerData = data.clickListener;
                // read data.getUserName()
                oneWayUserNameData = data.getUserName();
                // read data.getUserName()
                dataGetUserNameData = data.getUserName();
            }
            // The user is read whenever any bit is set, so a model that has replaced its mUser is
            // picked up on the next pass.
            if (data != null) {
                // read data.mUser
                oneWayMUserData = data.mUser;
            }
            // Registration moves to whichever user the model holds now, so changes to that user
            // set bit 0x1.
            updateRegistration(0, oneWayMUserData);
            if (oneWayMUserData != null) {
                // read data.mUser.getAvatar()
                userAvatar = oneWayMUserData.getAvatar();
                // read data.mUser.getPoints()
                oneWayPointsOneWayMU = oneWayMUserData.getPoints();
                // read data.mUser.getSignature()
                userSignature = oneWayMUserData.getSignature();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The user name feeds both the collapsing title and the toolbar title, and one
            // listener serves all three clickable views.
            this.collapsingToolbarLayout.setTitle(dataGetUserNameData);
            this.ibEdit.setOnClickListener(dataGetClickListenerData);
            this.llActivities.setOnClickListener(dataGetClickListenerData);
            this.llShop.setOnClickListener(dataGetClickListenerData);
            this.tvTitle.setText(oneWayUserNameData);
            this.tvToolbarTitle.setText(dataGetUserNameData);
        }
        // These views are set even when the user or model is null, in which case they receive
        // nulls. The same avatar URL feeds both the plain image and the round head image.
        if ((dirtyFlags & 0x7L) != 0) {
                GBindingAdapter.loadImageUrl(this.mboundView2, userAvatar);
            this.mboundView8.setText(oneWayPointsOneWayMU);
                GBindingAdapter.displayRoundImage(this.rivHead, userAvatar, 0);
            this.tvSign.setText(userSignature);
        }
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalCenterBinding)DataBindingUtil.<ActivityPersonalCenterBinding>inflate(inflater, R.layout.activity_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then checked by bind like any
        // other view.
        return bind(inflater.inflate(R.layout.activity_personal_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's tag string, including a view with no tag, is
        // refused with a RuntimeException that names the tag it found.
        if (!"layout/activity_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalCenterBinding(bindingComponent, view);
    }
}
