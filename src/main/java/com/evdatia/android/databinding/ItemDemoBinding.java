/*
 * Binds a demo row: a RelativeLayout holding a button and a TextView. The button's click listener
 * and the text "content: " plus the content both come from a DemoItemVModel. The model is observed
 * in slot 0, so its own change notifications, setData and invalidateAll all set a bit inside mask
 * 0x3. executeBindings then refreshes both views together.
 */
package com.evdatia.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evdatia.android.R;

public class ItemDemoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 model, 0x2 full refresh. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1;
    public final android.widget.Button btnAction;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvContent;
    // variables
    private com.evdatia.android.viewmodel.DemoItemVModel mData;


    public ItemDemoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, for the model, and three bound views: the root at index 0, the button
        // at 1 and the text at 2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnAction = (android.widget.Button) bindings[1];
        this.btnAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so a full refresh rewrites both views.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 is the only one accepted and is routed to setData; any other id returns false.
        switch (variableId) {
            case 2 :
                setData((com.evdatia.android.viewmodel.DemoItemVModel) variable);
                return true;
        }
        return false;
    }

    public void setData(com.evdatia.android.viewmodel.DemoItemVModel Data) {
        // The model is registered in slot 0 before it is stored, so its notifications reach
        // onChangeData; a null model unregisters the slot.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.evdatia.android.viewmodel.DemoItemVModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.evdatia.android.viewmodel.DemoItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.evdatia.android.viewmodel.DemoItemVModel Data, int fieldId) {
        // Only fieldId 0 sets the model bit and returns true; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a notification during the pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataOnClick = null;
        com.evdatia.android.viewmodel.DemoItemVModel data = mData;
        java.lang.String contentDataGet = null;
        java.lang.String stringContentContentDataGet = null;

        // Both values share one mask, so any pass rebuilds both. A null model leaves the listener
        // null and the text "content: null". A model whose getContent returns "abc" gives
        // "content: abc".
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read demoItemVModel.onClick()
                    dataOnClick = data.onClick();
                    // read demoItemVModel.getContent()
                    contentDataGet = data.getContent();
                }


                // read "content: " + demoItemVModel.getContent()
                stringContentContentDataGet = "content: " + contentDataGet;
        }
        // Both writes happen together. When there is no model, setOnClickListener receives null,
        // so the button has no click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setOnClickListener(dataOnClick);
            this.tvContent.setText(stringContentContentDataGet);
        }
    }

    public static com.evdatia.android.databinding.ItemDemoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_demo, attaches it to root when attachToRoot is true, and
     * returns this binding.
     */
    public static com.evdatia.android.databinding.ItemDemoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.evdatia.android.databinding.ItemDemoBinding)android.databinding.DataBindingUtil.<ItemDemoBinding>inflate(inflater, R.layout.item_demo, root, attachToRoot, bindingComponent);
    }
    public static com.evdatia.android.databinding.ItemDemoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemDemoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_demo, null, false), bindingComponent);
    }
    public static com.evdatia.android.databinding.ItemDemoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.evdatia.android.databinding.ItemDemoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_demo_0", including null, throws a RuntimeException
        // that names the tag found.
        if (!"layout/item_demo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.evdatia.android.databinding.ItemDemoBinding(bindingComponent, view);
    }
}
