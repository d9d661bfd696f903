/*
 * Gives typed access to one app row of this layout, its icon and its label, looked up once in the
 * constructor. The binding pushes no data, and executeBindings only clears the dirty flags. No
 * variable id is accepted and no field is observed, so all content comes from code that writes to
 * the exposed views. The static inflate and bind methods create instances.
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
 * Binding for item_market, one app store row: the row (root, id lly_content), its icon and its
 * label. No variables; MarketAppAdapter fills the views in code.
 */
public class ItemMarketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The icon and label ids map to slots 1 and 2; the root, slot 0, is reached without this
     * table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
    }
    // views
    public final android.widget.ImageView ivIcon;
    /**
     * The root row from slot 0, exposed under its id's name.
     */
    public final android.widget.LinearLayout llyContent;
    public final android.widget.TextView tvLabel;

    public ItemMarketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since there is no model.
        super(bindingComponent, root, 0);
        // Three slots: the root row, the icon and the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.llyContent = (android.widget.LinearLayout) bindings[0];
        // Clears the plain layout tag that bind checks, so binding this root again fails that
        // check.
        this.llyContent.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id is refused and a generic setVariable call has no
        // effect.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static ItemMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent through DataBindingUtil, which creates this binding; with
        // attachToRoot false the row is not added, but its layout params still come from the
        // parent.
        return DataBindingUtil.<ItemMarketBinding>inflate(inflater, R.layout.item_market, root, attachToRoot, bindingComponent);
    }
    public static ItemMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent: the root's layout_ attributes give no layout params until it is added.
        return bind(inflater.inflate(R.layout.item_market, null, false), bindingComponent);
    }
    public static ItemMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; other views throw.
        if (!"layout/item_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarketBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
