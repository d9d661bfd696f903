/*
 * Holds references to a WebView and a CircularProgressBar inside a FrameLayout root, located by
 * view id rather than driven by data. sViewsWithIds maps each id to its slot in the array
 * mapBindings returns, and the constructor casts each slot into its field. setVariable accepts the
 * data id but nothing is stored or drawn, so executeBindings only clears the pending flags. The
 * static inflate and bind methods build an instance after checking the root's layout tag.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.base.WebViewModel;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class IncludeWebViewModelBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root, so the two id-mapped views take slots 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.loading, 2);
    }

    // views
    public final WebView webView;
    public final CircularProgressBar loading;
    private final android.widget.FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public IncludeWebViewModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which onFieldChange routes to onChangeData.
        super(bindingComponent, root, 1);
        // Three slots in all: the root at 0, the web view at 1 and the progress bar at 2, as set
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loading = (fr.castorflex.android.circularprogressbar.CircularProgressBar) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks a refresh; since executeBindings writes no views, its effect is
            // that hasPendingBindings stays true until the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning true for id 2 tells the caller the variable was taken, even though no field
        // holds it; any other id returns false.
        switch (variableId) {
        case 2:
            // the data variable is accepted but not bound to any view
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setData(WebViewModel data) {
        // not used, ignore
    }

    public WebViewModel getData() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeData((WebViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(WebViewModel data, int fieldId) {
        switch (fieldId) {
        // Field id 0 covers any change to the observed object, and sets bit 1 before asking for a
        // rebind; other ids return false.
        case 0:
        {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock is the whole pass, so after it hasPendingBindings
        // returns false until a new invalidation or change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeWebViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeWebViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload lets DataBindingUtil inflate the layout under the given parent; the
        // parentless overloads inflate directly and go through bind, which checks the tag.
        return (IncludeWebViewModelBinding)DataBindingUtil.<IncludeWebViewModelBinding>inflate(inflater, R.layout.include_web_view_model, root, attachToRoot, bindingComponent);
    }
    public static IncludeWebViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeWebViewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_web_view_model, null, false), bindingComponent);
    }
    public static IncludeWebViewModelBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeWebViewModelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout throws a RuntimeException before any view is
        // cast into the fields.
        if (!"layout/include_web_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeWebViewModelBinding(bindingComponent, view);
    }
}
