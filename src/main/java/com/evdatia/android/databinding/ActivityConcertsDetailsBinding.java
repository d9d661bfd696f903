/*
 * Binds the concerts-details layout to a ConcertsDetailsViewModel. The model's image value and
 * loading value go to ivImg through GBindingAdapter.displayImage, and the result of its onClick()
 * becomes fabAdd's click listener. A dirty-flag word shared by all methods and locked on this
 * records a model change (0x1) or a full invalidation (0x2). executeBindings rereads the model on
 * either bit, but sets the ViewPager's off-screen page limit only on 0x2. The header and
 * tab-layout bindings from included layouts are invalidated, queried and executed along with the
 * outer views.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdatia.android.R;
import com.evdatia.android.view.binding.GBindingAdapter;
import com.evdatia.android.viewmodel.activity.ConcertsDetailsViewModel;

public class ActivityConcertsDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots: 0 to 4 hold tagged views, 5 the header included under the root, 6 the tab
        // layout included under appBar (slot 1), and 7 cdlLayout, which is found by id.
        includes = new IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"include_tablayout_view_model"}, new int[]{6}, new int[]{com.evdatia.android.R.layout.include_tablayout_view_model});
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{5}, new int[]{com.evdatia.android.R.layout.include_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.evdatia.android.R.id.cdl_layout, 7);
    }

    public final AppBarLayout appBar;
    public final CoordinatorLayout cdlLayout;
    public final FrameLayout fabAdd;
    public final IncludeHeaderBinding includeHeader;
    public final IncludeTablayoutViewModelBinding includeTablayout;
    public final ImageView ivImg;
    private ConcertsDetailsViewModel mData;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    public final ViewPager vpConcerts;

    public ActivityConcertsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        // cdlLayout is found by resource id, so it carries no binding tag to clear.
        this.cdlLayout = (CoordinatorLayout) bindings[7];
        this.fabAdd = (FrameLayout) bindings[4];
        this.fabAdd.setTag(null);
        this.includeHeader = (IncludeHeaderBinding) bindings[5];
        this.includeTablayout = (IncludeTablayoutViewModelBinding) bindings[6];
        this.ivImg = (ImageView) bindings[2];
        this.ivImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vpConcerts = (ViewPager) bindings[3];
        this.vpConcerts.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, which is when the page limit is first
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it; both included bindings are then invalidated with
            // their own flags.
            mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        includeTablayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeTablayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 maps to setData; any other id returns false.
            case 2:
                setData((ConcertsDetailsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(ConcertsDetailsViewModel Data) {
        // Makes the new model the observed object in slot 0, so its change notices mark this
        // binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ConcertsDetailsViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((ConcertsDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ConcertsDetailsViewModel Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other field ids return false.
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
        // Copies and clears the flags under the lock, so a change arriving mid-bind is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImages = null;
        int dataImageLoading = 0;
        View.OnClickListener dataOnClick = null;
        ConcertsDetailsViewModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // onClick() is called again on every rebind and its return becomes the listener. With
            // a null model the listener and image stay null and the loading value stays 0.
            if (data != null) {
                // read data.images
                dataImages = data.getImages();
                // read data.imageLoading
                dataImageLoading = data.getImageLoading();
                // read data.onClick()
                dataOnClick = data.onClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.fabAdd.setOnClickListener(dataOnClick);
            GBindingAdapter.displayImage(this.ivImg, dataImages, dataImageLoading);
        }
        // Only bit 0x2 passes this test: setData leaves the flags at 0x1, and 0x1 & 0x2 = 0. The
        // limit of 4 is therefore set at the first bind and after later invalidateAll calls, never
        // on a model change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.vpConcerts.setOffscreenPageLimit(4);
        }
        // Both included bindings execute on every pass, after the outer views.
        includeHeader.executePendingBindings();
        includeTablayout.executePendingBindings();
    }

    public static ActivityConcertsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConcertsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConcertsDetailsBinding>inflate(inflater, R.layout.activity_concerts_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityConcertsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConcertsDetailsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_concerts_details, null, false), bindingComponent);
    }

    public static ActivityConcertsDetailsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConcertsDetailsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout's root tag exactly; a mismatch throws RuntimeException
        // naming the tag found.
        if (!"layout/activity_concerts_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConcertsDetailsBinding(bindingComponent, view);
    }
}
