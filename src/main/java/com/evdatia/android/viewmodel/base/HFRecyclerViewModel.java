/*
 * Provides a list screen template whose layout holds a header, a RecyclerView, a footer, an empty
 * view, an HTTP error view and a loading view. onAttach lets subclasses fill the header, footer
 * and empty containers, binds the network-error item, then creates and binds the RecyclerViewModel
 * and configures its RecyclerView and adapter. Callers then report load results through
 * toggleEmptyView and toggleHttpErrorEmptyView, or the Action1 from getErrorAction. These switch
 * container visibility from the adapter size and the isHttpError flag, which an error sets and
 * onLoadMore or setHttpError(false) clears.
 */
package com.evdatia.android.viewmodel.base;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.DimenRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfRecyclerBinding;
import com.evdatia.android.viewmodel.item.HttpNetWorkErrorVModel;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import rx.functions.Action1;

/**
 * 功能描述: 一个含有 header recyclerView footer EmptyView错误View的模板 type(为ViewModel) <br>
 */
public abstract class HFRecyclerViewModel<T extends ViewInterface<IncludeHfRecyclerBinding>> extends BaseViewModel<T> implements LoadMoreListener {
    /**
     * 日志记录器
     */
    private Logger logger = LoggerFactory.getLogger(HFRecyclerViewModel.class.getSimpleName());

    //RecyclerViewModel
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> recyclerViewModel;


    //绝对上边距
    private @DimenRes ObservableInt marginTop = new ObservableInt(0);


    /** Recycler 高度是否充满父容器 */
    private boolean isMatchParent = true;

    //http错误判断
    private boolean isHttpError = false;


    public HFRecyclerViewModel() {

    }

    public HFRecyclerViewModel(int marginTop) {
        this.marginTop.set(marginTop);
    }


    /**
     * Steps 5 to 10 depend on order: getRecyclerView() and getAdapter() return null until
     * initRecyclerViewModel assigns recyclerViewModel, so moving a later step above step 5 would
     * throw NullPointerException. The header, footer and empty hooks run before the list exists
     * and cannot reach the adapter yet.
     */
    @Override
    public void onAttach() {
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
        //10设置RecyclerView高度充满父窗口
        setRecyclerHeightMatchParent(true);
    }


    /**
     * RecyclerViewModel
     */
    protected void initRecyclerViewModel() {
        // Builds a vertical linear-layout list; an override may assign a different
        // RecyclerViewModel, which onAttach then binds.
        recyclerViewModel = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.VERTICAL);
    }


    /**
     * 初始化Recycler动画
     */
    protected void initRecyclerAnimations() {
        // If reflective creation of the animator throws, the stack trace is printed and
        // setItemAnimator is skipped, so the RecyclerView keeps the animator it already had.
        try {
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
        // Passed to createItemAnimator as the duration for the fade-in-up animator; override for a
        // different value.
        return 150;
    }

    /**
     * 决定显示:空数据还是暂时没有数据View
     */
    public void toggleEmptyView() {
        if (!isAttach()) {
            logger.d("call: View Model Detached");
            return;
        }
        // The loading view is hidden on every attached call, whichever branch follows.
        getLoadingView().setVisibility(View.GONE);
        if (getAdapter().size() == 0) {
            // With no items and the error flag set, neither container changes, so the error view
            // stays visible. Example: a failed first load calls toggleHttpErrorEmptyView, and a
            // later toggleEmptyView with size 0 leaves the error in place.
            if (!isHttpError) {
                getHttpErrorContainer().setVisibility(View.GONE);
                getEmptyContainer().setVisibility(View.VISIBLE);
            }
        } else {
            // Any items at all hide both the empty and error views, regardless of isHttpError.
            getEmptyContainer().setVisibility(View.GONE);
            getHttpErrorContainer().setVisibility(View.GONE);
        }
    }

    /**
     * 决定HttpError错误展示
     */
    public void toggleHttpErrorEmptyView() {
        if (!isAttach()) {
            logger.d("call: View Model Detached");
            return;
        }
        //显示错误空状态View时,才执行此操作.(优先执行)
        isHttpError = true;
        //显示空状态View
        if (getAdapter().size() == 0) {
            // The flag is set before the size check, so even when items exist and only the error
            // container is hidden, a later toggleEmptyView on an empty adapter keeps the empty
            // view hidden until the flag is cleared.
            getEmptyContainer().setVisibility(View.GONE);
            getHttpErrorContainer().setVisibility(View.VISIBLE);
        } else {
            getHttpErrorContainer().setVisibility(View.GONE);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Clears the error flag so the next toggleEmptyView may show the empty view again.
        isHttpError = false;
    }

    /**
     * 设置RecyclerView-高度充满父窗口
     *
     * @param isMatchParent true：设置RecyclerView-高度充满父窗口；反之wrap_content
     */
    public void setRecyclerHeightMatchParent(boolean isMatchParent) {
        this.isMatchParent = isMatchParent;
        // The cast requires the RecyclerView's params to be FrameLayout.LayoutParams; any other
        // type throws ClassCastException. setLayoutParams is called again so the changed height is
        // applied.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRecyclerView().getLayoutParams();
        if (isMatchParent) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        getRecyclerView().setLayoutParams(layoutParams);
    }

    public RecyclerViewModel<BaseViewModel, ViewDataBinding> getRecyclerViewModel() {
        return recyclerViewModel;
    }

    public RecyclerView getRecyclerView() {
        return recyclerViewModel == null ? null : recyclerViewModel.getRecyclerView();
    }

    public ViewModelAdapter getAdapter() {
        return recyclerViewModel == null ? null : recyclerViewModel.getAdapter();
    }

    /**
     * 记得刷新-动画
     */
    public void onAdapterNotifyAnimations() {
        if (getAdapter() != null) {
            // When the adapter reports zero items, a change is signalled for positions 0 through
            // size() minus one; otherwise a single change is signalled at the position equal to
            // the current item count.
            int startIndex = getAdapter().getItemCount();
            if (startIndex == 0) {
                getAdapter().notifyItemRangeChanged(startIndex, getAdapter().size());
            } else {
                getAdapter().notifyItemChanged(startIndex);
            }
        }
    }

    /**
     * 初始化onLayout的点击事件响应
     *
     * @return View.OnClickListener
     */
    public View.OnClickListener onLayoutOnClick() {
        // Returns a new listener whose onClick does nothing; subclasses override to react to taps.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }


    /**
     * 清空Adapter Data
     */
    public void onAdapterClear() {
        if (getAdapter() != null) {
            getAdapter().clearDatas();
        }
    }

    public ObservableInt getMarginTop() {
        return marginTop;
    }

    /**
     * 设置上边距
     *
     * @param marginTop top
     */
    public void setMarginTop(@DimenRes int marginTop) {
        // Stores a dimension resource id rather than a pixel size, then calls notifyChange so
        // bound views pick up the new value.
        this.marginTop.set(marginTop);
        notifyChange();
    }

    /**
     * Sets or clears the error flag directly; passing false affects the toggles the same way
     * onLoadMore does.
     */
    public void setHttpError(boolean httpError) {
        isHttpError = httpError;
    }

    /**
     * 初始化HTTP错误/空数据ViewModel
     *
     * @param empty
     */
    public void initHttpErrorEmpty(ViewGroup empty) {
        // Runs during onAttach, before the list is created; the error item gets its margin from
        // getHttpErrorEmptyMarginTop and is bound into the container together with this model.
        HttpNetWorkErrorVModel emptyViewModel = new HttpNetWorkErrorVModel().setMarginTop(getHttpErrorEmptyMarginTop());
        ViewModelHelper.bind(empty, this, emptyViewModel);
    }

    //---------供派生类重写---------

    /**
     * 初始化Header
     *
     * @param headerContainer View的容器
     */
    public void initHeader(ViewGroup headerContainer) {

    }

    /**
     * 初始化Footer
     *
     * @param footerContainer View的容器
     */
    public void initFooter(ViewGroup footerContainer) {

    }

    /**
     * 初始化空状态ViewModel
     *
     * @param emptyContainer View的容器
     */
    public void initEmpty(ViewGroup emptyContainer) {
    }

    /**
     * HttpErrorEmptyViewModel marginTop
     *
     * @return margin
     */
    public int getHttpErrorEmptyMarginTop() {
        // The default -1 is forwarded unchanged to HttpNetWorkErrorVModel.setMarginTop; subclasses
        // override to supply another value.
        return -1;
    }

    //---------供派生类重写---------


    /**
     * 获取Error Action
     *
     * @return Action<Throwable>
     */
    public Action1<Throwable> getErrorAction() {
        // The Throwable is ignored; any error passed to this action only switches to the error
        // view.
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toggleHttpErrorEmptyView();
            }
        };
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

    public boolean isMatchParent() {
        return isMatchParent;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_hf_recycler;
    }
}
