/*
 * Bottom sheet with take-photo, pick-photo and cancel buttons that hands the choice to Photos,
 * using an Activity or a Fragment as the host that gets the result. Each constructor sets exactly
 * one of mActivity and mFragment, and take() and pick() call the Photos overload for whichever is
 * set. onCreate sets the layout, then runs initView, initListener and initData in that order, so
 * the buttons are found before listeners are attached. After a take, the caller reads the target
 * file through getFile once the result comes back.
 */
package com.evdatia.android.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.evdatia.android.R;

import io.galvafen.library.Config;
import io.galvafen.utils.util.Photos;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.io.File;

/**
 * 底部拍照选择
 * 使用Activity/Fragment分别创建
 * 通过getFile获取拍照时的照片文件
 *
 * @see Photos#pickPhoto(Activity)
 * @see Photos#takePhoto(Activity, String)
 * @see #getFile
 *
 */
public class PhotoPickerDialog extends BottomSheetDialog implements View.OnClickListener {
    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());
    private Button takeBtn;
    private Button pickBtn;
    private Button cancelBtn;
    /**
     * Exactly one of these two hosts is non-null, depending on which constructor was used. The
     * other stays null, so only one branch in take() and pick() ever runs.
     */
    private Activity mActivity = null;
    private Fragment mFragment = null;
    /**
     * Target file of the latest take(). It stays null until the take button is pressed, and pick()
     * never changes it.
     */
    private File mFile = null;

    public PhotoPickerDialog(@NonNull Activity context) {
        super(context);
        mActivity = context;
    }

    public PhotoPickerDialog(@NonNull Activity context, @StyleRes int theme) {
        super(context, theme);
        mActivity = context;
    }

    public PhotoPickerDialog(@NonNull Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mActivity = context;
    }

    public PhotoPickerDialog(@NonNull Fragment fragment) {
        // The Fragment must already be attached, because its Activity supplies the dialog's
        // context.
        super(fragment.getActivity());
        mFragment = fragment;
    }

    public PhotoPickerDialog(@NonNull Fragment fragment, @StyleRes int theme) {
        super(fragment.getActivity(), theme);
        mFragment = fragment;
    }

    public PhotoPickerDialog(@NonNull Fragment fragment, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(fragment.getActivity(), cancelable, cancelListener);
        mFragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_picker);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        takeBtn = (Button) findViewById(R.id.btn_take);
        pickBtn = (Button) findViewById(R.id.btn_pick);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
    }

    private void initListener() {
        takeBtn.setOnClickListener(this);
        pickBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take:
                take();
                break;
            case R.id.btn_pick:
                pick();
                break;
            case R.id.btn_cancel:
                // This is Dialog.cancel, so a cancel listener passed to a constructor is notified
                // too.
                cancel();
                break;
        }
    }

    private void take() {
        if (mActivity != null) {
            // The file name is the current millisecond count under the configured image directory.
            // Two takes within the same millisecond would therefore get the same path.
            mFile = Photos.takePhoto(mActivity, Config.getImagePath().getPath() + File.separator + System.currentTimeMillis());
        }
        if (mFragment != null) {
            mFile = Photos.takePhoto(mFragment, Config.getImagePath().getPath() + File.separator + System.currentTimeMillis());
        }
    }

    private void pick() {
        if (mActivity != null) {
            Photos.pickPhoto(mActivity);
        }
        if (mFragment != null) {
            Photos.pickPhoto(mFragment);
        }
    }

    public File getFile() {
        return mFile;
    }
}
