/*
 * Shows and edits the logged-in user's profile. The view model is built from the login user held
 * by AppContext, and the screen gets a gradient header with a centred title and a back button.
 * onActivityResult runs the avatar flow: a gallery pick (333) or a camera shot (666) is written
 * into the view model's file and passed to Photos.cropPhoto, and the file it returns replaces the
 * view model's file. When the crop result (999) arrives and that file exists, a loading dialog is
 * shown and the view model's getQiniuToken is called.
 */
package com.evdatia.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPersonalInfoBinding;
import com.evdatia.android.model.User;
import com.evdatia.android.viewmodel.PersonalInfoViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.Config;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.util.Photos;

import java.io.File;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends ViewModelActivity<ActivityPersonalInfoBinding, PersonalInfoViewModel> {

    public static Intent intentFor(Context context) {
        return new Intent(context, PersonalInfoActivity.class);
    }

    @Override
    public PersonalInfoViewModel createViewModel() {
        // The user is read from AppContext only once, when the view model is created.
        User user = AppContext.getMe().getLoginUser();
        return new PersonalInfoViewModel(user);
    }

    @Override
    public void onViewAttached(PersonalInfoViewModel viewModel) {
        // The header is built here, after attachment, because initHeader binds into
        // getBinding().includeHeader.
        initHeader();
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        HeaderViewModel headerViewModel = new HeaderViewModel
                .Builder()
                .appendItemCenter(new HeaderItemViewModel()
                        .text("个人资料")
                        .fontSize(R.dimen.font_17)
                        .textColor(R.color.white)
                        .padding(R.dimen.dp_13))
                .appendItemLeft(new HeaderItemViewModel
                        .BackItemViewModel(this)
                        .padding(R.dimen.dp_13))
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }

    /**
     * 相机和相册回调
     *
     * @param requestCode 333-相册，666-相机，999-裁剪结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the view model's file as it was.
        if (resultCode == Activity.RESULT_OK) {
            // The crop output path is the temp folder, a separator, the current milliseconds and
            // "_temp", for example <temp>/<millis>_temp, so each result gets a new name.
            String outputFilePath = Config.getTempPath().getPath() + File.separator + System.currentTimeMillis() + "_temp";
            switch (requestCode) {
                //相册
                case 333:
                    //以下是可裁剪代码
                    Uri uri = data.getData();
                    // The picked image is compressed and saved into the current file, and the crop
                    // then starts from the original uri. The file that cropPhoto returns replaces
                    // the saved one, and the 999 branch checks that file.
                    Bitmap bitmap = Photos.compressBitmap(this, uri);
                    getViewModel().file = Photos.seveBitmapFile(bitmap, getViewModel().file);
                    getViewModel().file = Photos.cropPhoto(this, uri, outputFilePath, 720);
                    break;
                //相机
                case 666:
                    // The camera writes to the view model's file, so with no file there is nothing
                    // to read and the result is ignored.
                    if (getViewModel().file == null) {
                        return;
                    }
                    //以下是可裁剪代码
                    Bitmap cameraBitmap = Photos.getRegularBitmap(getViewModel().file.getAbsolutePath());
                    getViewModel().file = Photos.seveBitmapFile(cameraBitmap, getViewModel().file);
                    getViewModel().file = Photos.cropPhoto(this, getViewModel().file, outputFilePath, 720);
                    break;
                //裁剪
                case 999:
                    // The upload starts only for an existing cropped file, and the loading dialog
                    // is shown first. This case then falls through to the empty default.
                    if (getViewModel().file != null && getViewModel().file.exists()) {
                        LoadingHelper.showMaterLoading(this, "正在上传...");
                        getViewModel().getQiniuToken();
                    }
                default:
                    break;
            }
        }
    }
}
