/*
 * Offers a list template with header, list, footer, empty, error and loading views inside a
 * SwipeRefreshLayout, and adds page tracking for paged loading. onAttach fills the containers,
 * creates and binds the vertical RecyclerViewModel, then registers this object as the adapter's
 * load-more listener and as the swipe layout's refresh listener. A pull-to-refresh resets the page
 * to 1; after each page of data arrives, isLoadMore compares the adapter size with page size times
 * page number to either finish load-more or advance the page. Errors pass through getErrorAction,
 * which runs doError and then shows the error view.
 */
package com.evdatia.android.viewmodel.base;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.DimenRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import rx.functions.Action1;

/**
 * 功能描述: 含有 header recyclerView footer EmptyView错误View，带SwipeRefreshLayout的模板 type(为ViewModel) <br>
 */
public abstract class HFSRecyclerViewModel<T extends ViewInterface<IncludeHfSwipeRecyclerBinding>> extends BaseViewModel<T> implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * 日志记录器
     */
    private Logger logger = LoggerFactory.getLogger(HFSRecyclerViewModel.class.getSimpleName());

    //RecyclerViewModel
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> recyclerViewModel;

    //绝对上边距
    private @DimenRes
    ObservableInt loadingMarginTop = new ObservableInt(0);

    //页数
    private int page = 1;

    //http错误判断
    private boolean isHttpError = false;

    public HFSRecyclerViewModel() {

    }

    public HFSRecyclerViewModel(int loadingMarginTop) {
        this.loadingMarginTop.set(loadingMarginTop);
    }

    @Override
    public void onAttach() {
        // Everything from step 6 on needs recyclerViewModel, which only initRecyclerViewModel
        // assigns; getRecyclerView and getAdapter return null before that. The swipe layout is
        // styled and given its listener last.
        super.onAttach();
        //1 初始化Header
        initHeader(getHeaderContainer());
        //2 初始化Footer
        initFooter(getFooterContainer());
        //3 初始化空状态ViewModel
        initEmpty(getEmptyContainer());
        //4.初始化异常错误空状态ViewModel
        initHttpErrorEmpty(getHttpErrorContainer());
        //5.初始化RecyclerViewModel
        initRecyclerViewModel();
        //6.绑定RecyclerViewModel
        ViewModelHelper.bind(getView().getBinding().includeRecycler, recyclerViewModel);
        //7.设置过度滚动模式
        getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        //8.初始化Recycler动画
        initRecyclerAnimations();
        //9.监听刷新事件
        getAdapter().setLoadMoreListener(this);
        //10 获取刷新器
        getSwipeRefreshLayout().setColorSchemeResources(R.color.refresh_one, R.color.refresh_two, R.color.refresh_three);
        //11 监听sSwipeRefreshLayout
        getSwipeRefreshLayout().setOnRefreshListener(this);
    }

    /**
     * RecyclerViewModel
     */
    protected void initRecyclerViewModel() {
        recyclerViewModel = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.VERTICAL);
    }


    /**
     * 初始化Recycler动画
     */
    protected void initRecyclerAnimations() {
        try {
            // A reflection failure is printed and leaves the RecyclerView's existing animator in
            // place.
            getRecyclerView().setItemAnimator(RecyclerViewModel.createItemAnimator(FadeInUpAnimator.class, getDuration()));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取默认的动画时间间隔
     */
    protected int getDuration() {
        return 60;
    }


    /**
     * 决定显示:空数据还是暂时没有数据View
     */
    public void toggleEmptyView() {
        if(!isAttach()){
            logger.d("call: View Model Detached");
            return;
        }
        // Hiding the loading view here means any attached call ends the initial loading state,
        // whatever the data.
        getLoadingView().setVisibility(View.GONE);
        if (getAdapter().size() == 0) {
            // When the list is empty after an error, neither container is touched, so the error
            // view shown by toggleHttpErrorEmptyView is not replaced by the empty view.
            if (!isHttpError) {
                getHttpErrorContainer().setVisibility(View.GONE);
                getEmptyContainer().setVisibility(View.VISIBLE);
            }
        } else {
            getEmptyContainer().setVisibility(View.GONE);
            getHttpErrorContainer().setVisibility(View.GONE);
        }
    }

    /**
     * 决定HttpError错误展示
     */
    public void toggleHttpErrorEmptyView() {
        if(!isAttach()){
            logger.d("call: View Model Detached");
            return;
        }
        //显示错误空状态View时,才执行此操作.(优先执行)
        isHttpError = true;
        //显示空状态View
        if (getAdapter().size() == 0) {
            // Because isHttpError is set before the size check, the flag outlives this call and
            // stays set until onRefresh or onLoadMore clears it.
            getEmptyContainer().setVisibility(View.GONE);
            getHttpErrorContainer().setVisibility(View.VISIBLE);
        } else {
            getHttpErrorContainer().setVisibility(View.GONE);
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clears the error flag and rewinds to page 1, so the next isLoadMore measures from the
        // first page. If the loading view is still showing, the swipe spinner is stopped at once
        // so it does not run alongside the loading view.
        isHttpError = false;
        setPage(1);
        if (getLoadingView().getVisibility() == View.VISIBLE) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Only the error flag is reset; the page is advanced by isLoadMore, not here.
        isHttpError = false;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void pageIncrease() {
        // Called by isLoadMore after a full page arrives; there is no upper bound.
        page++;
    }

    public void pageSubtract() {
        // Decrements only while the page is above 1, so this method never takes it below 1.
        if (page > 1) {
            page--;
        }
    }

    public RecyclerViewModel<BaseViewModel, ViewDataBinding> getRecyclerViewModel() {
        return recyclerViewModel;
    }

    public RecyclerView getRecyclerView() {
        return recyclerViewModel == null ? null : recyclerViewModel.getRecyclerView();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returns null when isAttach() is false, so callers outside an attached state must expect
        // null.
        return !isAttach() ? null : getView().getBinding().swipeLayout;
    }

    public ViewModelAdapter getAdapter() {
        return recyclerViewModel == null ? null : recyclerViewModel.getAdapter();
    }

    /**
     * 记得刷新-动画
     */
    public void onAdapterNotifyAnimations() {
        if (getAdapter() != null) {
            // With zero items reported, an insertion is signalled for positions 0 through size()
            // minus one; otherwise one insertion is signalled at the position equal to the current
            // item count.
            int startIndex = getAdapter().getItemCount();
            if (startIndex == 0) {
                getAdapter().notifyItemRangeInserted(startIndex, getAdapter().size());
            } else {
                getAdapter().notifyItemInserted(startIndex);
            }
        }
    }

    /**
     * 判断是否加载更多并 并关闭刷新
     *
     * @param strNumber
     */
    public void isLoadMore(String strNumber) {
        // 15 is the page size used when strNumber is empty, null or not a number; a null that
        // reaches Integer.valueOf throws and is caught below.
        int number = 15;
        try {
            if (!Strings.isEmpty(strNumber)) {
                number = Integer.valueOf(strNumber);
            }
        } catch (Exception e) {
            // A parse failure only logs; the finally block still decides load-more using the
            // default 15.
            logger.e("isLoadMore：类型转换失败");
        } finally {
            // The list holds pages 1 to getPage(); fewer items than that many full pages means a short last page.
            if (getAdapter().size() < number * getPage()) {
                // Example with page size 15 on page 2: 25 items is below 30, so load-more finishes
                // with true and the page stays 2; 30 items finishes with false and pageIncrease
                // moves to page 3.
                getAdapter().onFinishLoadMore(true);
            } else {
                getAdapter().onFinishLoadMore(false);
                pageIncrease();
            }
        }
    }


    /**
     * 清空Adapter Data
     */
    public void onAdapterClear() {
        if (getAdapter() != null) {
            getAdapter().clearDatas();
        }
    }

    public ObservableInt getLoadingMarginTop() {
        return loadingMarginTop;
    }

    /**
     * 设置LoadingView的上边距
     *
     * @param loadingMarginTop margin top
     */
    public void setLoadingMarginTop(@DimenRes int loadingMarginTop) {
        this.loadingMarginTop.set(loadingMarginTop);
        // Holds a dimension resource id, as HFSRecycler142VModel passes R.dimen.dp_142 from its
        // constructor; notifyChange is then called so bound views update.
        notifyChange();
    }


    /**
     * 初始化HTTP错误/空数据ViewModel
     *
     * @param empty
     */
    public void initHttpErrorEmpty(ViewGroup empty) {
        HttpNetWorkErrorVModel emptyViewModel = new HttpNetWorkErrorVModel().setMarginTop(getHttpErrorEmptyMarginTop());
        // Runs during onAttach before the list exists; the margin comes from
        // getHttpErrorEmptyMarginTop, which is -1 unless overridden.
        ViewModelHelper.bind(empty, this, emptyViewModel);
    }

    //---------供派生类重写---------

    /**
     * 初始化Header
     *
     * @param headerContainer
     */
    public void initHeader(ViewGroup headerContainer) {

    }

    /**
     * 初始化Footer
     *
     * @param footerContainer
     */
    public void initFooter(ViewGroup footerContainer) {

    }

    /**
     * 初始化空状态ViewModel
     *
     * @param emptyContainer
     */
    public void initEmpty(ViewGroup emptyContainer) {
    }

    /**
     * HttpErrorEmptyViewModel marginTop
     *
     * @return margin
     */
    public int getHttpErrorEmptyMarginTop() {
        return -1;
    }

    //---------供派生类重写---------


    /**
     * 获取Error Action
     *
     * @return Action<Throwable>
     */
    public Action1<Throwable> getErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // doError runs before the view switch, so an override sees the Throwable while the
                // screen still shows its previous state.
                doError(throwable);
                toggleHttpErrorEmptyView();
            }
        };
    }

    /**
     * 执行 Error
     *
     * @param throwable 错误
     */
    public void doError(Throwable throwable) {

    }

    public ViewGroup getHeaderContainer() {
        return getView().getBinding().llyHeader;
    }

    public ViewGroup getFooterContainer() {
        return getView().getBinding().llyFooter;
    }

    public ViewGroup getEmptyContainer() {
        return getView().getBinding().llyEmpty;
    }

    public ViewGroup getHttpErrorContainer() {
        return getView().getBinding().llyHttpError;
    }

    public View getLoadingView() {
        return getView().getBinding().loadingView;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_hf_swipe_recycler;
    }
}
