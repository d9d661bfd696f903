/*
 * Binds a contributor row: a LinearLayout root whose clicks are wired through the library's
 * BaseAdapter.setOnClick, and a TextView showing the contributor's login. The Contributor, adapter
 * and view holder are plain variables with no change listeners. The views change only when a
 * setter or invalidateAll sets a dirty bit and executeBindings then runs.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evdatia.android.R;

import io.galvafen.library.ui.adapter.v7.OnItemClickListener;

public class ItemContributorBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 view holder, 0x2 adapter, 0x4 contributor, 0x8 full refresh. Starting at -1 sets
     * every bit until invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.evdatia.android.model.Contributor mData;
    private io.galvafen.library.ui.adapter.v7.BaseAdapter mAdapter;
    private io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder mVh;

    /**
     * The 0 passed to super means no listener slots, since nothing is observed. The 2 passed to
     * mapBindings is the bound view count: the root at index 0 and the text at index 1.
     */
    public ItemContributorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is in both masks of executeBindings, so a full refresh rewires the click and resets
        // the text.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 3, 1 and 2 go to setVh, setAdapter and setData; any other id returns false.
        switch (variableId) {
            case 3 :
                setVh((io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder) variable);
                return true;
            case 1 :
                setAdapter((io.galvafen.library.ui.adapter.v7.BaseAdapter) variable);
                return true;
            case 2 :
                setData((com.evdatia.android.model.Contributor) variable);
                return true;
        }
        return false;
    }

    /**
     * Like the other setters, this only stores the value, sets one bit and requests a rebind; it
     * registers no listener.
     */
    public void setVh(io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder Vh) {
        this.mVh = Vh;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder getVh() {
        return mVh;
    }
    public void setAdapter(io.galvafen.library.ui.adapter.v7.BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public io.galvafen.library.ui.adapter.v7.BaseAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * There is no updateRegistration call here. Later changes inside the Contributor are therefore
     * not seen until setData or invalidateAll is called again.
     */
    public void setData(com.evdatia.android.model.Contributor Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.model.Contributor getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called during the pass
        // schedules a fresh one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder vh = mVh;
        java.lang.String dataLogin = null;
        OnItemClickListener dataOnClick = null;
        io.galvafen.library.ui.adapter.v7.BaseAdapter adapter = mAdapter;
        com.evdatia.android.model.Contributor data = mData;

        // Mask 0xf makes the click wiring depend on all three variables, so a change to any of
        // them reads data.onClick() again and calls setOnClick again. Example: setVh alone leaves
        // dirtyFlags at 0x1. Then 0x1 & 0xf is nonzero and the click block runs, while 0x1 & 0xc
        // is 0 and the login text is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if (data != null) {
                    // read data.onClick()
                    dataOnClick = data.onClick();
                }
        }
        // Mask 0xc ties the login text only to the contributor bit or a full refresh. A null
        // contributor leaves the text null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (data != null) {
                    // read data.login
                    dataLogin = data.getLogin();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the root view, the listener (null when there is no contributor), the adapter
            // and the holder together to the static BaseAdapter.setOnClick.
            io.galvafen.library.ui.adapter.v7.BaseAdapter.setOnClick(this.mboundView0, dataOnClick, adapter, vh);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setText(dataLogin);
        }
    }

    public static com.evdatia.android.databinding.ItemContributorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemContributorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.evdatia.android.databinding.ItemContributorBinding)android.databinding.DataBindingUtil.<ItemContributorBinding>inflate(inflater, R.layout.item_contributor, root, attachToRoot, bindingComponent);
    }
    public static com.evdatia.android.databinding.ItemContributorBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemContributorBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_contributor, null, false), bindingComponent);
    }
    public static com.evdatia.android.databinding.ItemContributorBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemContributorBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_contributor_0", including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_contributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.evdatia.android.databinding.ItemContributorBinding(bindingComponent, view);
    }
}
