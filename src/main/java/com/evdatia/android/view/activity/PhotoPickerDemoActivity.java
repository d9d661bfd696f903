/*
 * Demo screen for the photo picker dialog. When data is initialised it opens a PhotoPickerDialog,
 * and onActivityResult logs the photo path that comes back. A camera result (666) reads the file
 * kept by the dialog, and a gallery result (333) resolves the returned uri to a real path. A crop
 * result (999) is only logged, and after any OK result the dialog is dismissed.
 */
package com.evdatia.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.evdatia.android.R;
import com.evdatia.android.view.dialog.PhotoPickerDialog;

import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.utils.util.Photos;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.io.File;

public class PhotoPickerDemoActivity extends BaseActivity {

    private PhotoPickerDialog dialog;
    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());


    @Override
    public void beforeInitView() {
        DataBindingUtil.setContentView(this, R.layout.activity_demo_photo_picker);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        takePhoto();
    }

    /**
     * 图片选择框
     *
     */
    private void takePhoto() {
        // Any earlier dialog is dismissed and dropped, so at most one picker is shown at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new PhotoPickerDialog(this);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 666://拍照
                    // The camera path comes from the dialog that launched the camera, so dialog
                    // must still be set when this result arrives.
                    File file = dialog.getFile();
                    handlePhotoPath(file.getPath());
                    break;
                case 333://相册
                    String path = Photos.getRealPathFromUri(this,
                            data.getData());
                    handlePhotoPath(path);
                    break;
                case 999:
                    logger.d("onActivityResult:crop");
                    break;
                default:
                    break;
            }
            // This runs for every OK result, unknown request codes included.
            dialog.dismiss();
        }
    }

    private void handlePhotoPath(String path){
        logger.d("handlePhotoPath:path:"+path);
    }
}
