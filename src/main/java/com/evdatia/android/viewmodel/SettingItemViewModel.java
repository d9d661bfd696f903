/*
 * Builds one settings row. The left slot gets an icon loaded from a drawable resource URI plus a
 * text label, while the middle and right slots stay empty. A click on the icon or on the whole row
 * shows a short toast.
 */
package com.evdatia.android.viewmodel;

import android.view.View;
import android.widget.LinearLayout;

import com.evdatia.android.R;
import com.evdatia.android.viewmodel.base.BaseTabItemViewModel;
import com.evdatia.android.viewmodel.base.ImageViewModel;
import com.evdatia.android.viewmodel.base.TextViewModel;

import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class SettingItemViewModel extends BaseTabItemViewModel {
    private Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());

    /**
     * Label text; it stays null when the no-argument constructor is used.
     */
    private String content;

    /**
     * Drawable resource id; it stays 0 when the no-argument constructor is used.
     */
    private int icon;

    public SettingItemViewModel() {
    }

    public SettingItemViewModel(String content, int icon) {
        this.content = content;
        this.icon = icon;
    }

    @Override
    protected void createdLeftLayout(LinearLayout parent) {
        ViewModelHelper.bind(parent, new ImageViewModel.Builder()
                .url("android.resource://" + parent.getContext().getPackageName() + "/" + icon)
                .width(R.dimen.dp_100)
                .height(R.dimen.dp_100)
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.showMessageMiddle(v.getContext(), "Click icon!");
                    }
                })
                .build());
        ViewModelHelper.bind(parent, new TextViewModel.Builder()
                .content(content)
                .build());
        // Set inside the left-layout callback, so the row has its click handler only once this
        // layout has been created.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastHelper.showMessageMiddle(v.getContext(), "Click Main Item!");
            }
        });
    }

    @Override
    protected void createdMiddleLayout(LinearLayout parent) {
    }

    @Override
    protected void createdRightLayout(LinearLayout parent) {
    }
}
