/*
 * Item view model for one row of a demo list, holding the text content that the row layout binds.
 * Its click listener shows a centred toast with the row's current adapter position and that
 * content.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemDemoBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class DemoItemVModel extends BaseViewModel<AdapterInterface<ItemDemoBinding>> {
    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    private String content;

    public DemoItemVModel(String content) {
        this.content = content;
    }

    @Override public int getItemLayoutId() {
        return R.layout.item_demo;
    }

    @Override public void onViewAttached(View view) {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // notifyChange makes the bound views pick up the new text.
        this.content = content;
        this.notifyChange();
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                // getLayoutPosition is read at click time, so the toast shows where the row sits
                // now rather than where it was first bound.
                ToastHelper.showMessageMiddle(getContext(), "position: " + getView().getViewHolder().getLayoutPosition() + "\n content: " +
                        content);
            }
        };
    }
}
