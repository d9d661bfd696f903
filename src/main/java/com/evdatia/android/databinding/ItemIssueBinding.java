/*
 * Shows an Issue's title in a TextView held with a LinearLayout. setData stores the issue, sets
 * bit 0x1 and asks for a rebind; executeBindings then reads the title and writes it to the text
 * view, with bit 0x2 standing for a full invalidation. The issue is not registered as observed, so
 * only setData or invalidateAll refresh the text.
 */
package com.evdatia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.model.Issue;

public class ItemIssueBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private Issue mData;

    public ItemIssueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves no observer slots, since the issue is not watched for changes.
        super(bindingComponent, root, 0);
        // Maps two views: index 0 is the root layout and index 1 is the title text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 2 is the only one this layout takes; any other id returns false.
            case 2 :
                setData((Issue) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
        
    public void setData(Issue Data) {
        // There is no updateRegistration call here, so later edits to the same Issue object do not
        // reach this binding until setData is called again or all is invalidated.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Issue getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.evdatia.android.model.Issue data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null issue leaves the title null, which clears the text view.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // Runs on either bit, so both a new issue (0x1) and a full invalidation (0x2) rewrite the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemIssueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemIssueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_issue through DataBindingUtil, which builds this binding for the new view.
        return (ItemIssueBinding)android.databinding.DataBindingUtil.<ItemIssueBinding>inflate(inflater, com.evdatia.android.R.layout.item_issue, root, attachToRoot, bindingComponent);
    }
    public static ItemIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemIssueBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(com.evdatia.android.R.layout.item_issue, null, false), bindingComponent);
    }
    public static ItemIssueBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemIssueBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not belong to the item_issue layout, throwing with
        // the tag it found.
        if (!"layout/item_issue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIssueBinding(bindingComponent, view);
    }
}
