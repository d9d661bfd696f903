/*
 * Loads actor cards page by page into a ViewPager; pulling left reloads from the first page and
 * pulling right appends the next one. getActorCardData requests the current page after a 300 ms
 * delay, and addPageCard merges the result into actorModels and sets the adapter again. Completion
 * then hides the spinner, ends the pull and may show an empty card. The page counter, actorModels
 * and isHttpError are shared by these steps, and each pull clears isHttpError before its request.
 * When nothing is loaded, a failed request shows a network-error card instead of the empty card.
 */
package com.evdatia.android.viewmodel;

import android.os.Build;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.anim.ZoomOutPageTransformer;
import com.evdatia.android.databinding.ActivityHomeBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.enums.Orientation;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.ActorModel;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.view.adapter.pager.HomeCardPagerAdapter;
import com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel;
import com.evdatia.android.viewmodel.item.concer.ConcertEmptyVModel;
import com.evdatia.android.widget.SimpleRefreshHeader;
import com.brinerex.lib.RefreshCallBack;

import io.galvafen.library.core.event.extend.OnPageChangeAdapter;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeCardViewModel extends BaseViewModel<ActivityInterface<ActivityHomeBinding>>
        implements RefreshCallBack {

    private Logger logger = LoggerFactory.getLogger(HomeCardViewModel.class);

    private ActorModule actorModule = API.of(ActorModule.class);
    private ZoomOutPageTransformer transformer;
    private HomeCardPagerAdapter cardPagerAdapter;
    private SimpleRefreshHeader leftHeader;
    private SimpleRefreshHeader rightHeader;

    private ActivityHomeBinding binding;

    /**
     * One-based page to request next, advanced only after a page returns at least one item.
     */
    private int page = 1;

    /**
     * All cards loaded since the last reload from page one; the adapter is given this list.
     */
    private List<BaseViewModel> actorModels = new ArrayList<>();

    /**
     * Set by the error handler so that toggleEmptyView does not replace the network-error card
     * with the empty card; cleared on each pull.
     */
    private boolean isHttpError = false;

    /**
     * Size of actorModels before the latest page was appended, used to pick the card to show after
     * the adapter is set again.
     */
    private int count = 0;

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();

        // init adapter
        cardPagerAdapter = new HomeCardPagerAdapter(getContext());
        binding.vpHome.setAdapter(cardPagerAdapter);
        binding.vpHome.addOnPageChangeListener(pageChangeAdapter);

        // init fly refresh layout
        binding.llFly.setEnable(true);
        leftHeader = new SimpleRefreshHeader(getContext(), Orientation.LEFT);
        rightHeader = new SimpleRefreshHeader(getContext(), Orientation.RIGHT);
        binding.llFly.setRefreshHeader(leftHeader, 0);
        binding.llFly.setRefreshHeader(rightHeader, 1);
        // This view model handles both pull directions through onLeftRefreshing and
        // onRightRefreshing.
        binding.llFly.setRefreshCallback(this);

        // get card data
        getActorCardData();
    }

    /**
     * 加载明星卡片列表
     */
    private void getActorCardData() {
        actorModule.getActorCard(page)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<Actor>>()
                        .onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        binding.loading.setVisibility(View.GONE);
                        binding.llFly.onRefreshComplete();
                        toggleEmptyView();
                    }
                })
                .doOnNext(new Action1<PageDTO<Actor>>() {
                    @Override
                    public void call(PageDTO dto) {
                        addPageCard(dto);
                    }
                }).compose(RxVMLifecycle.bindViewModel(this))
                .subscribe();
    }

    public Action1<Throwable> getErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                isHttpError = true;
                // Only an empty pager gets the error card; cards already loaded stay visible after
                // a failed next-page request.
                if (cardPagerAdapter.getCount() == 0) {
                    // 列表为空时显示网络错误视图
                    cardPagerAdapter.clear();
                    cardPagerAdapter.add(new HttpNetWorkErrorVModel());
                    // Setting the adapter again makes the pager show the replaced content.
                    binding.vpHome.setAdapter(cardPagerAdapter);
                }
            }
        };
    }

    /**
     * 列表为空且非网络错误时显示空视图
     */
    public void toggleEmptyView() {
        if (cardPagerAdapter.getCount() == 0 && !isHttpError) {
            cardPagerAdapter.clear();
            cardPagerAdapter.add(new ConcertEmptyVModel(R.string.empty_conecrt).setHint(R.string.empty_actor));
            binding.vpHome.setAdapter(cardPagerAdapter);
        }
    }

    /**
     * 明星列表
     * --1、刷新时清除缓存视图
     * --2、下一页请求成功后添加并且跳转到上一页最后一个item
     */
    private void addPageCard(PageDTO<Actor> dto) {
        logger.e("addPageCard:" + dto);
        if (dto != null) {
            // Page one means a reload, so earlier cards and the adapter's cached views are dropped
            // before the new data is added.
            if (page == 1) { // 刷新
                actorModels.clear();
                cardPagerAdapter.clearCacheView();
            }

            count = actorModels.size();

            actorModels.addAll(ActorModel.toViewModel(dto.getData()));
            cardPagerAdapter.setList(actorModels);
            binding.vpHome.setAdapter(cardPagerAdapter);
            // Example: with 10 cards shown and 8 more arriving, count is 10 and the pager moves to
            // index 9, the last card before the new ones.
            if (page != 1 && count > 0) { // 加载下一页, 跳转到最后一个item
                binding.vpHome.setCurrentItem(count - 1);
            }

            // An empty page leaves the counter unchanged, so the next right pull asks for the same
            // page again.
            if (!Collections.isEmpty(dto.getData())) {
                page++;
            }
        }
    }

    /**
     * Created on first use and the same instance is returned on every later call.
     */
    public ZoomOutPageTransformer getTransformer() {
        if (transformer == null)
            transformer = new ZoomOutPageTransformer();
        return transformer;
    }

    public HomeCardPagerAdapter getCardPagerAdapter() {
        return cardPagerAdapter;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onLeftRefreshing() {
        // Reload from page one; addPageCard clears the old cards when this response arrives.
        isHttpError = false;
        page = 1;
        getActorCardData();
    }

    @Override
    public void onRightRefreshing() {
        // Keeps page as advanced by the last non-empty response, so this fetches the next page.
        isHttpError = false;
        getActorCardData();
    }


    private OnPageChangeAdapter pageChangeAdapter = new OnPageChangeAdapter() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only on releases older than KitKat is the refresh layout redrawn at every scroll
            // step.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                binding.llFly.invalidate();
            }
        }
    };

}
