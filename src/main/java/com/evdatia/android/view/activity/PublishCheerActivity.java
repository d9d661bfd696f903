/*
 * Form screen for publishing a cheer for a concert. The view model is built from the Concert
 * parcelable and the concert_msg flag in the launching intent. The header has a title, a back
 * button and a right-hand submit item wired to the view model's startPublish action.
 * onActivityResult saves a gallery pick (333) or camera shot (666) into the view model's file and
 * sends it to Photos.cropPhoto, whose returned file replaces it. A crop result (999) with an
 * existing file calls setImg, and when publishing ends, complete clears the submit item.
 */
package com.evdatia.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPublishCheerBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.viewmodel.PublishCheerViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.Config;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.Photos;

import java.io.File;

public class PublishCheerActivity extends ViewModelActivity<ActivityPublishCheerBinding, PublishCheerViewModel> implements PublishCheerViewModel.PublishCompleteListener {

    /**
     * The header is kept as a field so that complete() can reach the right-hand item after the
     * header is built.
     */
    private HeaderViewModel headerViewModel;

    public static Intent intentFor(Context context) {
        return new Intent(context, PublishCheerActivity.class);
    }

    @Override
    public PublishCheerViewModel createViewModel() {
        // intentFor adds no extras, so an intent made only by it gives a null concert and false
        // for concert_msg.
        Concert concert = getIntent().getParcelableExtra("concert");
        Boolean isMsgResume = getIntent().getBooleanExtra("concert_msg", false);
        return new PublishCheerViewModel(isMsgResume, concert);
    }

    @Override
    public void onViewAttached(PublishCheerViewModel viewModel) {
        initHeader();
    }


    /**
     * 初始化头部
     */
    private void initHeader() {
        // startPublish() is called once, while the header is built, and the value it returns is
        // the action the submit item triggers.
        headerViewModel = new HeaderViewModel
                .Builder()
                .appendItemCenter(new HeaderItemViewModel()
                        .text("发起应援")
                        .fontSize(R.dimen.font_17)
                        .textColor(R.color.white)
                        .padding(R.dimen.dp_13))
                .appendItemLeft(new HeaderItemViewModel
                        .BackItemViewModel(this)
                        .padding(R.dimen.dp_13))
                .appendItemRight(new HeaderItemViewModel()
                        .text("提交")
                        .padding(R.dimen.dp_13)
                        .fontSize(R.dimen.font_15)
                        .textColor(R.color.white)
                        .action(getViewModel().startPublish()))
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
        if (resultCode == Activity.RESULT_OK) {
            // The temp path is built the same way as on the profile screen: the temp folder, a
            // separator, the current milliseconds and "_temp".
            String outputFilePath = Config.getTempPath().getPath() + File.separator + System.currentTimeMillis() + "_temp";
            switch (requestCode) {
                //相册
                case 333:
                    //以下是可裁剪代码
                    Uri uri = data.getData();
                    // The compressed pick is saved into the current file, then the crop starts
                    // from the uri. The file that cropPhoto returns becomes the view model's file.
                    Bitmap bitmap = Photos.compressBitmap(this, uri);
                    getViewModel().file = Photos.seveBitmapFile(bitmap, getViewModel().file);
                    getViewModel().file = Photos.cropPhoto(this, uri, outputFilePath, 720);
                    break;
                //相机
                case 666:
                    if (data == null && resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    //以下是可裁剪代码
                    Bitmap cameraBitmap = Photos.getRegularBitmap(getViewModel().file.getAbsolutePath());
                    getViewModel().file = Photos.seveBitmapFile(cameraBitmap, getViewModel().file);
                    getViewModel().file = Photos.cropPhoto(this, getViewModel().file, outputFilePath, 720);
                    break;
                //裁剪
                case 999:
                    // setImg runs only for an existing cropped file, and this case then falls
                    // through to the empty default.
                    if (getViewModel().file != null && getViewModel().file.exists()) {
                        getViewModel().setImg(this);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Called when publishing finishes. Blanking the text and removing the action of the first
     * right item turns the submit button into an empty slot that does nothing, and notifyChange
     * redraws the header.
     */
    @Override
    public void complete() {
        ((HeaderItemViewModel) headerViewModel.getRightItems().get(0)).setText("");
        ((HeaderItemViewModel) headerViewModel.getRightItems().get(0)).setAction(null);
        headerViewModel.notifyChange();
    }
}
