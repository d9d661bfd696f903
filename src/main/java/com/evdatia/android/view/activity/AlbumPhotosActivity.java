/*
 * Hosts AlbumPhotosVModel for one album. intentFor packs the album id, list type and a start point
 * into extras, and createViewModel unpacks them into fields and the view model. Back and onDestroy
 * handle the full-screen photo viewer and the image cache.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.util.LruCacheUtils;
import com.evdatia.android.viewmodel.activity.AlbumPhotosVModel;

public class AlbumPhotosActivity extends BaseShareViewModelActivity<IncludeHfSwipeRecyclerBinding, AlbumPhotosVModel> {

    public static Intent intentFor(Context context, String albumId, ListType listType, int point) {
        Intent intent = new Intent(context, AlbumPhotosActivity.class);
        // ListType is stored as a Serializable and cast back on read; a missing extra yields null.
        intent.putExtra("data_list_type", listType);
        intent.putExtra("data_point", point);
        intent.putExtra("data_key", albumId);
        return intent;
    }

    private String albumId;
    private int point;
    private ListType listType;

    @Override
    public void onViewAttached(AlbumPhotosVModel vModel) {
        getViewModel().getShowPhotoVModel().setSystemBarTintManager(getBarTintManager());

    }


    @Override
    public AlbumPhotosVModel createViewModel() {
        albumId = getIntent().getStringExtra("data_key");
        // A missing point defaults to 0.
        point = getIntent().getIntExtra("data_point", 0);
        listType = (ListType) getIntent().getSerializableExtra("data_list_type");
        return new AlbumPhotosVModel(albumId, listType, point);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-screen photo viewer and only otherwise leaves the screen.
        if (isFullScreenShown())
            getViewModel().getShowPhotoVModel().doHidePhotos();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LruCacheUtils.getInstance().clearCache();
    }
}
