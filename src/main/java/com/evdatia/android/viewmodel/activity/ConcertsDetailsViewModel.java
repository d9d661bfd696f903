/*
 * Backs a concert details screen: it fills a pager with four fragments for one concert (photos,
 * videos, cheers, weals), ties a tab strip to that pager and listens to the app bar's collapse
 * offset. onViewAttached sets the fragment fields before it registers the offset listener, because
 * onOffsetChanged reads all four of them. Each offset change turns pull-to-refresh on or off in
 * every fragment and fades the header image in step with how far the bar has collapsed.
 */
package com.evdatia.android.viewmodel.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityConcertsDetailsBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.PublishCheerActivity;
import com.evdatia.android.view.adapter.pager.ConcertsDetailsPagerAdapter;
import com.evdatia.android.view.fragment.ConcertCheersFragment;
import com.evdatia.android.view.fragment.ConcertPhotoFragment;
import com.evdatia.android.view.fragment.ConcertVideoFragment;
import com.evdatia.android.view.fragment.ConcertWealsFragment;
import com.evdatia.android.viewmodel.base.TabLayoutViewModel;
import com.nineoldandroids.view.ViewHelper;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.utils.util.Strings;

import java.math.BigInteger;

public class ConcertsDetailsViewModel extends BaseViewModel<FragmentActivityInterface<ActivityConcertsDetailsBinding>>
        implements AppBarLayout.OnOffsetChangedListener {
    private ConcertsDetailsPagerAdapter adapter;
    private ActivityConcertsDetailsBinding binding;
    private Concert concert;
    private ConcertVideoFragment concertVideoFragment;
    private ConcertPhotoFragment concertPhotoFragment;
    private ConcertCheersFragment concertCheersFragment;
    private ConcertWealsFragment concertWealsFragment;

    public ConcertsDetailsViewModel(Concert concert) {
        this.concert = concert;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // The adapter is built first, and all four pages are added before the pager receives it,
        // so the pager starts with its full page set.
        adapter = (ConcertsDetailsPagerAdapter) new ConcertsDetailsPagerAdapter(getContext(),
                getView().getSupportFragmentManager(), concert).build();
        addFragment();
        binding.vpConcerts.setAdapter(adapter);
        // Registered only after addFragment has assigned all four fragment fields; an earlier
        // callback would find them null.
        binding.appBar.addOnOffsetChangedListener(this);
        initTabLayout();
    }


    /**
     * The order of the addFragment calls fixes the page positions 0 to 3, and each call must pass
     * the same position to shown. Otherwise the restored lookup would return a fragment for a
     * different page.
     */
    private void addFragment() {
        //添加演唱会图片
        adapter.addFragment(concertPhotoFragment = shown(0, ConcertPhotoFragment.getInstance(concert)));
        //添加演唱会视频
        adapter.addFragment(concertVideoFragment = shown(1, ConcertVideoFragment.getInstance(concert)));
        // 添加演唱会欢呼
        adapter.addFragment(concertCheersFragment = shown(2, ConcertCheersFragment.getInstance(concert)));
        // 添加演唱会福利
        adapter.addFragment(concertWealsFragment = shown(3, ConcertWealsFragment.getInstance(concert)));
    }

    /**
     * The fragment the pager shows at position: on a screen the system recreated, the one it restored
     * (under the pager adapter's tag), else the new one.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F shown(int position, F fragment) {
        // The tag is built from the pager's view id and the page index. If either changes, no
        // fragment is found and a fresh instance is used.
        Fragment restored = getView().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_concerts + ":" + position);
        // The unchecked cast assumes the restored fragment at this position has the expected type.
        // For example, position 1 must hold a ConcertVideoFragment, or the assignment in
        // addFragment throws ClassCastException.
        return restored != null ? (F) restored : fragment;
    }

    private void initTabLayout() {
        // The custom tab views come from the adapter, so this must run after the adapter is built
        // and filled, which is why it is the last step in onViewAttached.
        TabLayoutViewModel tabLayoutViewModel = new TabLayoutViewModel.Builder()
                .indicatorColor(R.color.colorAccent).distributeEvenly(true)
                .indicatorWidth(R.dimen.dp_35).indicatorHeight(R.dimen.tab_height).indicatorVisible(true)
                .setBackgroundColor(R.color.white)
                .bindTabCustomView(adapter.getTabViews()).bindViewPager(binding.vpConcerts).build();
        ViewModelHelper.bind(binding.includeTablayout, tabLayoutViewModel);
    }

    public ConcertsDetailsPagerAdapter getAdapter() {
        return adapter;
    }

    public String getImages() {
        // Returns an empty string when there is no concert or no cover picture; otherwise it
        // returns the thumbnail URL built from the cover.
        return concert != null && !Strings.isEmpty(concert.getCoverPic())
                ? FanyuUtil.getThumbnailUrl(concert.getCoverPic())
                : "";
    }

    public int getImageLoading() {
        return R.drawable.shape_grey_loading;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_concerts_details;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The concert is sent under the "concert" extra so the publish screen knows which
                // concert the cheer belongs to.
                getContext().startActivity(PublishCheerActivity.intentFor(getContext()).putExtra("concert", concert));
            }
        };
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled in each fragment only when the app bar is fully expanded,
        // which is when verticalOffset is 0.
        concertCheersFragment.getBinding().swipeLayout.setEnabled(verticalOffset == 0);
        concertWealsFragment.getBinding().swipeLayout.setEnabled(verticalOffset == 0);
        concertVideoFragment.getBinding().swipeLayout.setEnabled(verticalOffset == 0);
        concertPhotoFragment.getBinding().swipeLayout.setEnabled(verticalOffset == 0);
        // The alpha is skipped only when the bar is fully expanded and the image is already
        // opaque. An offset of 0 with a faded image still goes through and gives alpha 1, which
        // restores the image.
        if (verticalOffset != 0 || binding.ivImg.getAlpha() != 1) {
            int size = appBarLayout.getTotalScrollRange();
            // verticalOffset is zero or negative while collapsing, so negating it gives the
            // distance scrolled.
            BigInteger integer = new BigInteger("" + verticalOffset).negate();
            // Fades linearly over the scroll range. With a range of 400, an offset of -100 gives 1
            // - 100/400 = 0.75, and a fully collapsed offset of -400 gives 0.
            float alpha = 1 - Float.parseFloat(integer.toString()) / size;
            ViewHelper.setAlpha(binding.ivImg, alpha);
        }
    }
}
