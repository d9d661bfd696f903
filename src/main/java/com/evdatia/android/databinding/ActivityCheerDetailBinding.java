/*
 * Connects the cheer-detail layout to a CheerDetailViewModel. The constructor maps the inflated
 * view tree into fields, and setData or a property-change notice marks the binding dirty.
 * executeBindings then copies the model's title, source, detail type and click listener, plus the
 * nested activity's cover, address, number and detail, into the views. One dirty-flag word, shared
 * by every method and guarded by synchronizing on this, records what must be rebound: bit 0x1
 * means the model changed and bit 0x2 means a full invalidation. A header and two title-bar shadow
 * bindings from included layouts are invalidated, checked and executed alongside the outer views.
 */
package com.evdatia.android.databinding;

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

import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.CheerDetailViewModel;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ActivityCheerDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Nineteen binding slots: 0 to 10 hold tagged views, 11 to 13 the included layouts'
        // bindings, and 14 to 18 views found by id. Each setIncludes call names the parent slot
        // first and the target slot second, so the shadow included under llInfo (slot 4) lands in
        // slot 12, and the one under llFly (slot 1) lands in slot 13.
        includes = new IncludedLayouts(19);
        includes.setIncludes(4, new String[]{"include_titlebar_shadow"}, new int[]{12}, new int[]{com.evdatia.android.R.layout.include_titlebar_shadow});
        includes.setIncludes(1, new String[]{"include_titlebar_shadow"}, new int[]{13}, new int[]{com.evdatia.android.R.layout.include_titlebar_shadow});
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{11}, new int[]{com.evdatia.android.R.layout.include_header});
        // Views listed here are found by resource id rather than by a binding tag, which is why
        // the constructor clears no tag on them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.evdatia.android.R.id.ll_participates, 14);
        viewsWithIds.put(com.evdatia.android.R.id.ll_bottom, 15);
        viewsWithIds.put(com.evdatia.android.R.id.rl_participate, 16);
        viewsWithIds.put(com.evdatia.android.R.id.loading_view, 17);
        viewsWithIds.put(com.evdatia.android.R.id.loading, 18);
    }

    public final IncludeHeaderBinding includeHeader;
    public final LinearLayout llBottom;
    public final FrameLayout llFly;
    public final LinearLayout llParticipates;
    public final CircularProgressBar loading;
    public final RelativeLayout loadingView;
    private CheerDetailViewModel mData;
    /**
     * Starting at -1 sets every bit, though the constructor's call to invalidateAll replaces the
     * value with 0x2 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final IncludeTitlebarShadowBinding titleBarShadowTop;
    private final android.widget.ImageView ivCover;
    private final TextView tvTitle;
    private final android.widget.LinearLayout llInfo;
    private final IncludeTitlebarShadowBinding titleBarShadowInfo;
    private final android.widget.TextView tvFrom;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvNumber;
    private final android.widget.TextView tvDetailType;
    private final android.widget.TextView tvDetail;
    public final RelativeLayout rlParticipate;
    public final android.widget.TextView tvParticipate;

    public ActivityCheerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument declares one observed-object slot; slot 0 is the one setData registers
        // the view model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.includeHeader = (IncludeHeaderBinding) bindings[11];
        this.llBottom = (LinearLayout) bindings[15];
        this.llFly = (FrameLayout) bindings[1];
        // Each tagged view has its binding marker cleared once mapBindings has found it.
        this.llFly.setTag(null);
        this.llParticipates = (LinearLayout) bindings[14];
        this.loading = (CircularProgressBar) bindings[18];
        this.loadingView = (RelativeLayout) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBarShadowTop = (IncludeTitlebarShadowBinding) bindings[13];
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.llInfo = (LinearLayout) bindings[4];
        this.llInfo.setTag(null);
        this.titleBarShadowInfo = (IncludeTitlebarShadowBinding) bindings[12];
        this.tvFrom = (TextView) bindings[5];
        this.tvFrom.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.tvNumber = (TextView) bindings[7];
        this.tvNumber.setTag(null);
        this.tvDetailType = (TextView) bindings[8];
        this.tvDetailType.setTag(null);
        this.tvDetail = (TextView) bindings[9];
        this.tvDetail.setTag(null);
        this.rlParticipate = (RelativeLayout) bindings[16];
        this.tvParticipate = (TextView) bindings[10];
        this.tvParticipate.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first bind, so the views are filled
        // even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 falls inside the 0x3 mask that executeBindings tests,
            // so every model value is reread and a pending 0x1 adds nothing.
            mDirtyFlags = 0x2L;
        }
        // The included bindings keep their own flags, so each must be invalidated separately.
        includeHeader.invalidateAll();
        titleBarShadowInfo.invalidateAll();
        titleBarShadowTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock that writers use; the included bindings are
        // asked afterwards, each about its own state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (titleBarShadowInfo.hasPendingBindings()) {
            return true;
        }
        if (titleBarShadowTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 reaches setData; any other id returns false, telling the caller
            // this layout has no such variable.
            case 2:
                setData((CheerDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(CheerDetailViewModel Data) {
        // Moves the observed object in slot 0 to the new model, so change notices now come from it
        // rather than from a previous one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is scheduled here, not run at once; executeBindings does the work later.
        super.requestRebind();
    }

    public CheerDetailViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeData((CheerDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(CheerDetailViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; a notice with any other field id returns
            // false and triggers no rebind.
            case 0: {
                synchronized (this) {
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
        // Flags are copied and cleared together under the lock, so a change arriving while the
        // views are updated sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDetailtype = null;
        io.galvafen.library.core.event.extend.OnSingleClickListener dataClickListener = null;
        java.lang.String dataTitle = null;
        java.lang.String activityCoverPic = null;
        java.lang.String dataFrom = null;
        java.lang.String activityNumber = null;
        java.lang.String activityDetail = null;
        java.lang.String activityAddress = null;
        CheerDetailViewModel data = mData;
        com.evdatia.android.model.ActivityDetail activity = null;

        // The 0x3 mask covers both bits: after setData the flags hold 0x1, and 0x1 & 0x3 = 1, so
        // values are reread; after invalidateAll, 0x2 & 0x3 = 2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every local stays null, so the views below have their text, image
            // and click listener set to null.
            if (data != null) {
                // read data.detailtype
                dataDetailtype = data.getDetailType();
                // read data.clickListener
                dataClickListener = data.clickListener;
                // read data.title
                dataTitle = data.getTitle();
                // read data.from
                dataFrom = data.getFrom();
                // read data.activity
                activity = data.activity;
            }


            // A null activity leaves the cover, number, detail and address null, while the title,
            // source, detail type and listener still come from the model.
            if (activity != null) {
                // read data.activity.coverPic
                activityCoverPic = activity.getCoverPic();
                // read data.activity.number
                activityNumber = activity.getNumber();
                // read data.activity.detail
                activityDetail = activity.getDetail();
                // read data.activity.address
                activityAddress = activity.getAddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            GBindingAdapter.loadImageUrl(this.ivCover, activityCoverPic);
            this.tvFrom.setText(dataFrom);
            this.tvAddress.setText(activityAddress);
            this.tvNumber.setText(activityNumber);
            this.tvDetailType.setText(dataDetailtype);
            this.tvDetail.setText(activityDetail);
            // The listener is the model's field as read at bind time; replacing it later takes
            // effect only after setData or a field-0 notice.
            this.tvParticipate.setOnClickListener(dataClickListener);
            this.tvTitle.setText(dataTitle);
        }
        // The included bindings run after the outer views on every pass, whether or not this
        // binding's own flags were set.
        includeHeader.executePendingBindings();
        titleBarShadowInfo.executePendingBindings();
        titleBarShadowTop.executePendingBindings();
    }

    public static ActivityCheerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCheerDetailBinding>inflate(inflater, com.evdatia.android.R.layout.activity_cheer_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCheerDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheerDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the tag check below applies.
        return bind(inflater.inflate(com.evdatia.android.R.layout.activity_cheer_detail, null, false), bindingComponent);
    }

    public static ActivityCheerDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheerDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root tag exactly; a null or different tag throws
        // RuntimeException naming the tag found.
        if (!"layout/activity_cheer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheerDetailBinding(bindingComponent, view);
    }
}
