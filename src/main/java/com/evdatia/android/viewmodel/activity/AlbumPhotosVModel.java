/*
 * Shows an album's photos in a three-column paged grid, with a full-screen photo viewer over it.
 * Pages come from the actor module. The first page clears the photo list and the adapter and
 * reports bonus points, and handlerData adds each page's items and decides whether more can be
 * loaded. The ShowPhotoVModel overlay bound in initHeader receives photoList and the on-screen
 * rectangles of the grid cells. It calls back through ScrollToPositionListener to scroll the grid
 * and to read a cell's rectangle. A server error whose message is 10007 shows a not-enough-points
 * notice and closes the screen.
 */
package com.evdatia.android.viewmodel.activity;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.listener.ScrollToPositionListener;
import com.evdatia.android.listener.ShowPhotosListener;
import com.evdatia.android.model.Photo;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.view.activity.AlbumPhotosActivity;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.include.TitlebarShadowVModel;
import com.evdatia.android.viewmodel.item.AlbumPhotoItemVMdel;
import com.evdatia.android.widget.SpacesItemDecoration;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;
import io.galvafen.utils.util.Views;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlbumPhotosVModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>>
        implements ShowPhotosListener, ScrollToPositionListener {

    private ActorModule actorModule;
    private String albumId;
    private IncludeHfSwipeRecyclerBinding binding;
    /**
     * Shared with the item view models and the photo viewer, and cleared whenever a page-1
     * response arrives.
     */
    private List<String> photoList = new ArrayList<>();
    private int screenWidth;
    private TitlebarShadowVModel titlebarShadowVModel;
    private int decorationWidth;
    private int itemPhotoSize;
    private ListType type;
    /**
     * Points to report for this album; they are sent with the first page-1 response, then reset to
     * 0, so later refreshes report 0.
     */
    private int point;
    private Logger logger = LoggerFactory.getLogger(AlbumPhotosVModel.class);
    private ShowPhotoVModel showPhotoVModel;

    public AlbumPhotosVModel(String albumId, ListType type, int point) {
        actorModule = API.of(ActorModule.class);
        this.albumId = albumId;
        this.type = type;
        this.point = point;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        screenWidth = Systems.getScreenWidth(getContext());
        decorationWidth = getDimensionPixelSize(R.dimen.dp_2);
        // Width of one cell: the screen width minus eight decoration widths, split over three
        // columns. For example, a 1080 px screen with a 6 px decoration gives (1080 - 48) / 3 =
        // 344 px.
        itemPhotoSize = (screenWidth - decorationWidth * 2 * 4) / 3;
        getAdapter().onFinishLoadMore(true);
        binding.rlyRoot.setFitsSystemWindows(true);
        binding.getRoot().setBackgroundResource(R.color.grey_f0);
        getRecyclerView().addItemDecoration(new SpacesItemDecoration(decorationWidth, 3));
        ((GridLayoutManager)recyclerViewModel.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The loading footer spans all three columns so it gets its own row; each photo
                // takes one column.
                return getAdapter().getItemViewType(position) == R.layout.include_loading ? 3 : 1;
            }
        });
        // The first load waits one second before the request; refresh and load-more pass 0 and go
        // out at once.
        getAlbumData(1);
    }

    @Override
    protected void initRecyclerViewModel() {
        recyclerViewModel = RecyclerViewModel.gridLayout(getContext(), 3, 1);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemCenter(new HeaderItemViewModel().text("图片详情").fontSize(R.dimen.font_18).textColor(R.color.white))
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(getView().getActivity()).fontSize(R.dimen.font_18).drawableRes(R.drawable.ic_commoe_back).action(left()))
                .background(R.drawable.shape_gradient)
                .build();
        titlebarShadowVModel = new TitlebarShadowVModel(false);
        ViewModelHelper.bind(container, headerViewModel);
        ViewModelHelper.bind(getView().getBinding().flLayout, titlebarShadowVModel);

        showPhotoVModel = new ShowPhotoVModel((AlbumPhotosActivity)(getView().getActivity()), true);
        showPhotoVModel.setScrollToPositionListener(this);
        ViewModelHelper.bind(getView().getBinding().rlyRoot, showPhotoVModel);
    }

    private Action1<View> left() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                getView().getActivity().finish();
            }
        };
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getAlbumData(0);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh restarts from page 1, so the page-1 branch in getAlbumData clears the old items
        // before the new ones are added.
        setPage(1);
        getAlbumData(0);
    }

    /**
     * 获取相册数据
     *
     * @param delaySecond 延迟请求的秒数
     */
    private void getAlbumData(int delaySecond) {
        // The delay and request run on the io scheduler, and all callbacks switch to the main
        // thread. The lifecycle compose ties the subscription to this view model.
        actorModule.getAlbumPhotos(albumId, getPage())
                .delay(delaySecond, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<PageDTO<Photo>>().onActionError(getErrorAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Completion hides the loading view, the swipe spinner and the load-more
                        // footer together.
                        getLoadingView().setVisibility(View.GONE);
                        getSwipeRefreshLayout().setRefreshing(false);
                        getAdapter().hideLoadMore();
                    }
                }).doOnNext(new Action1<PageDTO<Photo>>() {
            @Override
            public void call(PageDTO dto) {
                // This doOnNext is chained before handlerData, so on page 1 the list and adapter
                // are emptied before the new page is added.
                if (getPage() == 1) {
                    photoList.clear();
                    AppContext.getMe().bonusPoint(albumId, point, type);
                    getAdapter().onFinishLoadMore(true);
                    onAdapterClear();
                    point = 0;
                }
            }
        }).doOnNext(handlerData())
                .compose(RxVMLifecycle.<PageDTO<Photo>>bindViewModel(this))
                .subscribe();
    }

    @Override
    public void doError(Throwable e) {
        super.doError(e);
        // The error message is compared as text with the code 10007. Only that case shows the
        // notice and finishes the activity 500 ms later, after the snackbar has appeared.
        if (Strings.isEquals(e.getMessage(), String.valueOf(10007))) {
            UIHelper.snackBar(getRootView(), getString(R.string.not_enough_points)); getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getView().getActivity().finish();
                }
            }, 500);
        }
    }

    /**
     * 处理相册数据，添加到列表并判断是否还能加载更多
     */
    private Action1<PageDTO<Photo>> handlerData() {
        return new Action1<PageDTO<Photo>>() {
            @Override
            public void call(PageDTO<Photo> photoPageDTO) {
                // A null page or empty data adds nothing and leaves the load-more state as it was.
                if (photoPageDTO != null && !Collections.isEmpty(photoPageDTO.getData())) {
                    getAdapter().addAll(AlbumPhotoItemVMdel.toViewModel(photoPageDTO.getData(), photoList, itemPhotoSize, AlbumPhotosVModel.this));
                    onAdapterNotifyAnimations();
                    // The page size from the response is handed to isLoadMore to decide whether
                    // another page may be requested.
                    isLoadMore(photoPageDTO.getPerPage());
                }
            }
        };
    }

    @Override
    public void onShowPhotosClick(int position) {
        // A rectangle is collected only for adapter items whose root view exists, and these are
        // the start positions the viewer animates from.
        List<Rect> startRectList = toRectList();
        AlbumPhotoItemVMdel vMdel = (AlbumPhotoItemVMdel) getAdapter().get(position);
        Rect rootViewRect = Views.getViewGlobalRect(vMdel.getRootView());
        showPhotoVModel.addShowPhotoData(photoList, startRectList, position, rootViewRect, 3);
    }

    @Override
    public void scrollToPosition(int position, Rect rect) {
        // Only positions inside the adapter are scrolled to; the target is placed at the top of
        // the grid with zero offset.
        if (position < getAdapter().size()) {
            ((GridLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public Rect getPostionRect(int position) {
        // An empty rectangle is returned when the cell's root view is null.
        Rect rect = new Rect();
        View targetView = ((AlbumPhotoItemVMdel) getAdapter().get(position)).getRootView();
        if (targetView != null) {
            rect = Views.getViewGlobalRect(targetView);
        }
        return rect;
    }

    public ShowPhotoVModel getShowPhotoVModel() {
        return showPhotoVModel;
    }

    private List<Rect> toRectList() {
        List<Rect> rectList = new ArrayList<>();
        int size = getAdapter().size();
        for (int i = 0; i < size; i++) {
            AlbumPhotoItemVMdel vMdel = (AlbumPhotoItemVMdel) getAdapter().get(i);
            View targetView = vMdel.getRootView();
            if (targetView != null) {
                rectList.add(Views.getViewGlobalRect(targetView));
            }
        }
        return rectList;
    }
}
