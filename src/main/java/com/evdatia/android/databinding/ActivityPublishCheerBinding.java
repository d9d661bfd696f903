/*
 * Binds the publish-cheer screen layout to a PublishCheerViewModel using the Android data binding
 * library. The view model's one click listener is attached to the title field, the add and delete
 * buttons and the start text, and is refreshed whenever the model is set, notifies field id 0 or
 * everything is invalidated. mDirtyFlags records that need, and executeBindings consumes it before
 * flushing the header and title-bar shadow includes. The static inflate and bind factories build
 * the binding, and bind rejects views whose root tag is not this layout's.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.PublishCheerViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class ActivityPublishCheerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen binding slots. View 2 includes the title-bar shadow at slot 8, and view 1
        // includes the header at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[]
                {"include_titlebar_shadow"}, new int[]
                {8}, new int[]
                {R.layout.include_titlebar_shadow});
        sIncludes.setIncludes(1, new String[]
                {"include_header"}, new int[]
                {7}, new int[]
                {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 16 are found by view id; those views carry no binding tag, so the constructor
        // does not clear their tags.
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.fl_cover, 10);
        sViewsWithIds.put(R.id.riv_cover, 11);
        sViewsWithIds.put(R.id.tv_title_hint, 12);
        sViewsWithIds.put(R.id.et_address, 13);
        sViewsWithIds.put(R.id.tv_address_hint, 14);
        sViewsWithIds.put(R.id.et_detail, 15);
        sViewsWithIds.put(R.id.ll_success, 16);
    }

    public final EditText etAddress;
    public final EditText etDetail;
    public final EditText etTitle;
    public final FrameLayout flCover;
    public final ImageButton ibAdd;
    public final ImageButton ibDelete;
    public final IncludeHeaderBinding includeHeader;
    public final LinearLayout llContent;
    public final FrameLayout llFly;
    public final LinearLayout llSuccess;
    public final LinearLayout llyHeader;
    public final RoundedImageView rivCover;
    public final TextView tvAddressHint;
    public final TextView tvStart;
    public final TextView tvTitleHint;
    /**
     * Held view model; null yields a null listener on all four views.
     */
    private PublishCheerViewModel mData;
    // bit 0x1: data, bit 0x2: invalidate all
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final IncludeTitlebarShadowBinding titlebarShadow;

    public ActivityPublishCheerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field id 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.etAddress = (EditText) bindings[13];
        this.etDetail = (EditText) bindings[15];
        this.etTitle = (EditText) bindings[5];
        // Tag-located views have their binding tags cleared once mapped.
        this.etTitle.setTag(null);
        this.flCover = (FrameLayout) bindings[10];
        this.ibAdd = (ImageButton) bindings[3];
        this.ibAdd.setTag(null);
        this.ibDelete = (ImageButton) bindings[4];
        this.ibDelete.setTag(null);
        this.includeHeader = (IncludeHeaderBinding) bindings[7];
        this.llContent = (LinearLayout) bindings[9];
        this.llFly = (FrameLayout) bindings[2];
        this.llFly.setTag(null);
        this.llSuccess = (LinearLayout) bindings[16];
        this.llyHeader = (LinearLayout) bindings[1];
        this.llyHeader.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarShadow = (IncludeTitlebarShadowBinding) bindings[8];
        this.rivCover = (RoundedImageView) bindings[11];
        this.tvAddressHint = (TextView) bindings[14];
        this.tvStart = (TextView) bindings[6];
        this.tvStart.setTag(null);
        this.tvTitleHint = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 satisfies the 0x3 mask, so the next pass re-reads and re-attaches the listener.
            mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        titlebarShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding as well.
        if (includeHeader.hasPendingBindings()) {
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
            // Variable id 2 is the only one accepted; other ids return false.
            case 2:
                setData((PublishCheerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(PublishCheerViewModel Data) {
        // Moves observation from the previous model to this one before storing it, so only the
        // current model's notices mark the binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public PublishCheerViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((PublishCheerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(PublishCheerViewModel Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the data bit and returns true; other field ids are ignored and
            // return false.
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
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes during the view writes
            // schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnSingleClickListener dataClickListener = null;
        com.evdatia.android.viewmodel.PublishCheerViewModel data = mData;

        // Both bits lead to the same work here, so this check and the next one pass or fail
        // together; when neither is set, the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.clickListener
                    dataClickListener = data.clickListener;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener serves all four views, so it must distinguish clicks by the view
            // it is given.
            this.etTitle.setOnClickListener(dataClickListener);
            this.ibAdd.setOnClickListener(dataClickListener);
            this.ibDelete.setOnClickListener(dataClickListener);
            this.tvStart.setOnClickListener(dataClickListener);
        }
        // The includes are flushed on every pass, whatever the local flags were.
        includeHeader.executePendingBindings();
        titlebarShadow.executePendingBindings();
    }

    public static ActivityPublishCheerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishCheerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPublishCheerBinding) DataBindingUtil.<ActivityPublishCheerBinding>inflate(inflater, R.layout.activity_publish_cheer, root, attachToRoot, bindingComponent);
    }

    public static ActivityPublishCheerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishCheerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_publish_cheer, null, false), bindingComponent);
    }

    public static ActivityPublishCheerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublishCheerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, so a view from another layout cannot be cast into
        // this binding's fields.
        if (!"layout/activity_publish_cheer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishCheerBinding(bindingComponent, view);
    }
}
