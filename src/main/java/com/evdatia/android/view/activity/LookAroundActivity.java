package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.viewmodel.activity.LookAroundVModel;

import java.util.List;

/**
 * description:look around pager
 * useMethod:intentfor
 * <p>
 * method list
 * <p>
 * createViewModel: return LookAroundVModel
 * onViewAttached: give showPhotoVModel the system bar tint manager
 * doShowPhotoImages: use showPhotoVModel add showPhoto data
 */
public class LookAroundActivity extends BaseShareViewModelActivity<IncludeHfSwipeRecyclerBinding, LookAroundVModel> {


    public static Intent intentFor(Context context) {
        return new Intent(context, LookAroundActivity.class);
    }

    @Override
    public LookAroundVModel createViewModel() {
        return new LookAroundVModel();
    }

    @Override
    public void onViewAttached(LookAroundVModel viewModel) {
        // The photo viewer receives the tint manager so it can change the status bar tint while it
        // is shown.
        getViewModel().getShowPhotoVModel().setSystemBarTintManager(getBarTintManager());
    }

    @Override
    public void doShowPhotoImages(List<String> data, List<Rect> rects, int position, Rect rect, int rowCount) {
        // All arguments are forwarded unchanged to the photo viewer.
        getViewModel().getShowPhotoVModel().addShowPhotoData(data,rects,position,rect,rowCount);
    }
}
