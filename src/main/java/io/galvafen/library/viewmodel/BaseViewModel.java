package io.galvafen.library.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.ui.adapter.v7.ViewHolder;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.library.viewmodel.view.ViewModelView;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every view model. ViewModelHelper (or a host) gives it a view, binds it as the layout's
 * data variable, then calls onAttach and onViewAttached. While attached it is registered on
 * EventHub; on detach the view is dropped, EventHub forgets it, its RxVMLifecycle streams stop
 * and the models bound while it attached detach too.
 */
public abstract class BaseViewModel<T extends ViewInterface> extends BaseObservable implements ViewHolder.LayoutId {

    protected Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    private T view;
    private View rootView;
    private Context context;
    private boolean attach;
    private BaseViewModel parent;
    private final List<BaseViewModel> children = new ArrayList<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The layout this model is shown with.
     */
    @Override
    public abstract int getItemLayoutId();

    /**
     * Called after onAttach, with the bound root view.
     */
    public abstract void onViewAttached(View rootView);

    /**
     * Marks the model attached and registers it on EventHub. Overrides call super first.
     */
    public void onAttach() {
        attach = true;
        EventHub.register(this);
    }

    /**
     * Forwarded from the host's onResume.
     */
    public void onResume() {
    }

    /**
     * Forwarded from the host's onDestroy, before the model is detached.
     */
    public void onDestroy() {
    }

    public boolean isAttach() {
        return attach;
    }

    /**
     * The view, or null while not attached.
     */
    public T getView() {
        return view;
    }

    /**
     * The bound root view, or null while not attached.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * The hosting activity (kept after detach), or the root view's context without one.
     */
    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public String formatString(@StringRes int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public int getDimensionPixelSize(@DimenRes int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public int getDimensionPixelOffset(@DimenRes int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Hands (what, obj) to the parent model's onMessage. False when no parent takes it.
     */
    public boolean sendMessage(int what, Object obj) {
        return parent != null && parent.onMessage(what, obj);
    }

    /**
     * Receives a child's sendMessage; passes it further up by default.
     */
    public boolean onMessage(int what, Object obj) {
        return sendMessage(what, obj);
    }

    /**
     * Subscriptions that end when the model detaches (see RxVMLifecycle).
     */
    public CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }

    @SuppressWarnings("unchecked")
    void setView(ViewModelView view) {
        this.view = (T) view;
        this.rootView = view.getBinding().getRoot();
        this.context = view.getActivity() != null ? view.getActivity() : rootView.getContext();
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    BaseViewModel getParent() {
        return parent;
    }

    void setParent(BaseViewModel parent) {
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null && !parent.children.contains(this)) {
            parent.children.add(this);
        }
    }

    List<BaseViewModel> getChildren() {
        return children;
    }

    void detach() {
        subscriptions.unsubscribe();
        EventHub.unregister(this);
        attach = false;
        view = null;
        rootView = null;
    }
}
