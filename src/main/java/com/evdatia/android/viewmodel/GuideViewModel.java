/*
 * Shows a non-looping banner of three bundled guide images with a dot indicator. onViewAttached
 * fills the image list and then initBannerData configures the banner binding, with each page drawn
 * by a NetworkImageHolderView created from the activity.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityGuideBinding;
import com.evdatia.android.viewholder.NetworkImageHolderView;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;

import java.util.ArrayList;
import java.util.List;

public class GuideViewModel extends BaseViewModel<ActivityInterface<ActivityGuideBinding>> {

    /**
     * Drawable resource ids, one per banner page, in display order.
     */
    private List<Integer> images = new ArrayList<>();


    @Override
    public void onViewAttached(View view) {
        images.add(R.drawable.ic_guide_one);
        images.add(R.drawable.ic_guide_two);
        images.add(R.drawable.ic_guide_three);
        initBannerData();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_guide;
    }

    private void initBannerData() {
        getView().getBinding().cbBanner
                .setIndicatorMarginBottom(getResources().getDimensionPixelOffset(R.dimen.dp_20));
        getView().getBinding().cbBanner.setPages(onCreateViewHolder(), images);
        // With looping off, swiping past the last guide image does not wrap back to the first.
        getView().getBinding().cbBanner.setCanLoop(false);
        getView().getBinding().cbBanner
                .setPageIndicator(new int[]{R.drawable.ic_dot_false, R.drawable.ic_dot_true},
                getResources().getDimensionPixelSize(R.dimen.dp_4));
        // With the three images added in onViewAttached this branch always shows the indicator; an
        // empty list would hide it.
        if (images.size() >= 1) {
            getView().getBinding().cbBanner.setPointViewVisible(true);
        } else {
            getView().getBinding().cbBanner.setPointViewVisible(false);
        }
    }

    private CBViewHolderCreator<NetworkImageHolderView> onCreateViewHolder() {
        // The banner calls this whenever it needs a page holder, and each call makes a new holder
        // bound to the current activity.
        return new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView(getView().getActivity());
            }
        };
    }
}
