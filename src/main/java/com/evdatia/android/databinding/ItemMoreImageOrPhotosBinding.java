/*
 * Binds a NewsItemVModel to the item_more_image_or_photos layout. The constructor maps the
 * inflated views into fields, and setData and the change callbacks record what changed as bits in
 * mDirtyFlags. executeBindings later reads those bits and pushes only the affected values into the
 * views. Bit 0x1 tracks the likes field, 0x2 the shares field, 0x4 the model object itself and 0x8
 * a full refresh from invalidateAll. Flag writes and the snapshot taken in executeBindings both
 * happen under the instance lock, so a change reported during a pass is kept for the next pass.
 */
package com.evdatia.android.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.item.NewsItemVModel;

import io.galvafen.library.ui.binding.BaseBindingAdapter;

public class ItemMoreImageOrPhotosBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed by resource id and mapped to binding
     * slots 8 to 11, so that mapBindings places them after the bound views in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.lly_bottom, 10);
        sViewsWithIds.put(R.id.ll_likes, 11);
    }
    // views
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.LinearLayout llLikes;
    public final android.widget.LinearLayout llyBottom;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageButton mboundView2;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.FrameLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.FrameLayout mboundView6;
    public final android.widget.TableLayout tabLayout;
    public final android.widget.TextView tvLikes;
    public final android.widget.TextView tvTitle;
    // variables
    private NewsItemVModel mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMoreImageOrPhotosBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable sources this binding can listen to: registration slots
        // 0 (likes), 1 (shares) and 2 (model), matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the root's views into a 12-slot array; the indexes read below must match the
        // slots in sViewsWithIds and the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[8];
        this.llLikes = (android.widget.LinearLayout) bindings[11];
        this.llyBottom = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is no longer needed once mapping is done, so it is cleared here and on
        // each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tabLayout = (android.widget.TableLayout) bindings[9];
        this.tvLikes = (android.widget.TextView) bindings[7];
        this.tvLikes.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that later lookups for the same view find it.
        setRootTag(root);
        // Schedules the first full pass; the views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone forces every block in executeBindings,
                // because each of its masks (0xd, 0xc, 0xe) includes it.
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only variable id 2, the model; any other id returns false so the caller knows the
     * variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setData((NewsItemVModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(NewsItemVModel Data) {
        // Moves registration slot 2 to the new model, so notifications from a replaced model stop
        // reaching this binding.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings, so a new model re-reads all
            // values.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public NewsItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true reports that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayLikesD((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeOneWayShares((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeData((NewsItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayLikesD(android.databinding.ObservableField<String> OneWayLikesData, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and marks nothing
        // dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 matches only the 0xd mask, so a likes change re-reads likes and
                    // resets only the tvLikes text.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayShares(android.databinding.ObservableField<String> OneWaySharesData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 matches only the 0xe mask: 0x2 & 0xd and 0x2 & 0xc are both 0, while
                    // 0x2 & 0xe is 2, so only the shares text is rewritten.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(NewsItemVModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags in one locked step, so a change reported during this
        // pass sets fresh bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> dataLikesD = null;
        android.databinding.ObservableField<String> dataShares = null;
        SpannableString dataTitleSpannable = null;
        View.OnClickListener dataOnShareClick = null;
        boolean dataIsVisibleTextLook = false;
        java.lang.String dataLikesDGet = null;
        boolean dataIsVisibleVideo = false;
        int dataIsVisibleTextLookViewVISIBLEViewGONE = 0;
        int dataIsShareViewVISIBLEViewGONE = 0;
        boolean dataIsShare = false;
        com.evdatia.android.viewmodel.item.NewsItemVModel data = mData;
        View.OnClickListener dataOnLikeOnClick = null;
        java.lang.String dataSharesGet = null;
        View.OnClickListener dataOnItemClick = null;
        int dataIsVisibleVideoViewVISIBLEViewGONE = 0;

        // 0xd covers likes (0x1), model (0x4) or full refresh (0x8); a new model or a new likes
        // value both require re-reading likes.
        if ((dirtyFlags & 0xdL) != 0) {


                if (data != null) {
                    // read data.likes
                    dataLikesD = data.getLikes();
                }
            // Re-points listener slot 0 at the likes field now returned; with a null model this
            // registers null, and tvLikes receives a null string.
            updateRegistration(0, dataLikesD);


                if (dataLikesD != null) {
                    // read data.likes.get()
                    dataLikesDGet = dataLikesD.get();
                }
        }
        // 0xc covers model or full refresh only: the title, visibility switches and click
        // listeners change only when the model is replaced or notifies fieldId 0.
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null model every value keeps its default: the booleans stay false, so the
                // three sections below become GONE, and the listeners and the title become null.
                if (data != null) {
                    // read data.titleSpannable
                    dataTitleSpannable = data.getTitleSpannable();
                    // read data.onShareClick
                    dataOnShareClick = data.onShareClick();
                    // read data.isVisibleTextLook
                    dataIsVisibleTextLook = data.isVisibleTextLook();
                    // read data.isVisibleVideo
                    dataIsVisibleVideo = data.isVisibleVideo();
                    // read data.isShare
                    dataIsShare = data.isShare();
                    // read data.onItemClick
                    dataOnItemClick = data.onItemClick();
                    // read data.onLikeOnClick
                    dataOnLikeOnClick = data.onLikeOnClick();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataIsVisibleTextLook) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataIsVisibleVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataIsShare) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read data.isVisibleTextLook ? View.VISIBLE : View.GONE
                dataIsVisibleTextLookViewVISIBLEViewGONE = ((dataIsVisibleTextLook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isVisibleVideo ? View.VISIBLE : View.GONE
                dataIsVisibleVideoViewVISIBLEViewGONE = ((dataIsVisibleVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isShare ? View.VISIBLE : View.GONE
                dataIsShareViewVISIBLEViewGONE = ((dataIsShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe covers shares, model or full refresh; it mirrors the likes block for listener slot
        // 1.
        if ((dirtyFlags & 0xeL) != 0) {


                if (data != null) {
                    // read data.shares
                    dataShares = data.getShares();
                }
            updateRegistration(1, dataShares);


                if (dataShares != null) {
                    // read data.shares.get()
                    dataSharesGet = dataShares.get();
                }
        }
        // mboundView2 and mboundView3 share the item click listener but follow different flags;
        // for example, isVisibleVideo true with isVisibleTextLook false shows the image button and
        // hides the text-look frame.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(dataOnItemClick);
            BaseBindingAdapter.visibility(this.mboundView2, dataIsVisibleVideoViewVISIBLEViewGONE);
            this.mboundView3.setOnClickListener(dataOnItemClick);
            BaseBindingAdapter.visibility(this.mboundView3, dataIsVisibleTextLookViewVISIBLEViewGONE);
            this.mboundView4.setOnClickListener(dataOnShareClick);
            // The share frame is shown only when isShare is true, and the like frame keeps its
            // visibility while its listener is replaced.
            BaseBindingAdapter.visibility(this.mboundView4, dataIsShareViewVISIBLEViewGONE);
            this.mboundView6.setOnClickListener(dataOnLikeOnClick);
            this.tvTitle.setText(dataTitleSpannable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for shares, model or full-refresh bits, with null text when the model or its
            // shares field is null.
            this.mboundView5.setText(dataSharesGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for likes, model or full-refresh bits, so a shares-only change leaves this text
            // untouched.
            this.tvLikes.setText(dataLikesDGet);
        }
    }


    public static ItemMoreImageOrPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and create the binding, attaching it to root only
     * when attachToRoot is true.
     */
    public static ItemMoreImageOrPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMoreImageOrPhotosBinding>inflate(inflater, com.evdatia.android.R.layout.item_more_image_or_photos, root, attachToRoot, bindingComponent);
    }
    public static ItemMoreImageOrPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMoreImageOrPhotosBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container before it is
        // checked and bound.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_more_image_or_photos, null, false), bindingComponent);
    }
    public static ItemMoreImageOrPhotosBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMoreImageOrPhotosBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag ending in _0 marks the inflated root of this layout; any other view throws here
        // instead of producing a binding with mismatched view casts.
        if (!"layout/item_more_image_or_photos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreImageOrPhotosBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.likes
        flag 1 (0x2L): data.shares
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
