/*
 * Two-choice dialog with a title. It reports which item was tapped to a SelectListener and then
 * closes itself. The labels default to the gender title and options held in the fields, and the
 * second constructor replaces them with the caller's text. initView writes these labels only when
 * isGenderMode is true; otherwise the layout's own texts stay.
 */
package com.evdatia.android.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdatia.android.R;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.dialog.BaseDialog;

/**
 * 性别选择(和增加选择项)dialog
 */

public class SelectDialog extends BaseDialog {
    private TextView tvTitle, itemOne, itemTwo;
    private String title = "选择性别";
    private String item1 = "男";
    private String item2 = "女";
    private boolean isGenderMode = false;
    private SelectListener listener;

    public SelectDialog(Context context, boolean isGenderMode, SelectListener listener) {
        super(context);
        this.isGenderMode = isGenderMode;
        this.listener = listener;
    }

    public SelectDialog(Context context, String title, String item1, String item2, SelectListener listener) {
        // Forces isGenderMode to true, so initView shows the title and items given here rather
        // than the layout's texts.
        this(context, true, listener);
        this.title = title;
        this.item1 = item1;
        this.item2 = item2;
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_select);
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        itemOne = (TextView) findViewById(R.id.tv_item_one);
        itemTwo = (TextView) findViewById(R.id.tv_item_two);

        if (isGenderMode) {
            tvTitle.setText(title);
            itemOne.setText(item1);
            itemTwo.setText(item2);
        }
    }

    @Override
    public void initListener() {
        itemOne.setOnClickListener(singleClickListener);
        itemTwo.setOnClickListener(singleClickListener);
    }

    @Override
    public void initData() {

    }

    /**
     * A tap on either item calls the listener, if one was given, and passes isGenderMode along.
     * The dialog is dismissed whichever view was tapped.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_one:
                    if (listener != null) {
                        listener.itemOneClick(isGenderMode);
                    }
                    break;
                case R.id.tv_item_two:
                    if (listener != null) {
                        listener.itemTwoClick(isGenderMode);
                    }
                    break;
            }
            dismiss();
        }
    };

    public interface SelectListener {
        void itemOneClick(boolean isGender);

        void itemTwoClick(boolean isGender);
    }
}
