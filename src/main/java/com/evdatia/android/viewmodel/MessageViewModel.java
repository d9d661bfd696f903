/*
 * Shows the user's messages in a swipe-refresh recycler, where each item can be dismissed to post
 * it back through postNotiAsRead. A list passed to the constructor is shown at once. Otherwise,
 * and on refresh, load-more or a NotificationEvent, getMsgData fetches the list and stores it as
 * JSON under "message_list" in Config. In getMsgData the first onNext step stores the list and
 * clears the adapter on page one, and the second appends items. Completion then hides load-more,
 * stops the refresh spinner and toggles the empty view. onDelete keeps msgList, the adapter and
 * the stored JSON in step after each successful post.
 */
package com.evdatia.android.viewmodel;

import android.databinding.ViewDataBinding;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.event.MessageReadEvent;
import com.evdatia.android.event.NotificationEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Message;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.adapter.MsgDragVMAdapter;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.viewmodel.base.SimpleViewModel;
import com.evdatia.android.viewmodel.include.TitlebarShadowVModel;
import com.evdatia.android.viewmodel.item.MsgItemVModel;
import com.evdatia.android.widget.VerticalItemDecoration;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class MessageViewModel extends HFSRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>>
        implements MsgItemVModel.OnDeleteCallBack {

    private Logger logger = LoggerFactory.getLogger(MessageViewModel.class);

    private UserModule userModule = API.of(UserModule.class);

    /**
     * Latest message list, given at construction or replaced by each fetch; onDelete removes
     * entries from it before saving it again.
     */
    private ArrayList<Message> msgList;


    /**
     * With no list given, onViewAttached fetches one after one second.
     */
    public MessageViewModel() {
    }

    public MessageViewModel(ArrayList<Message> msgList) {
        this.msgList = msgList;
    }

    @Override
    public void onViewAttached(View view) {
        getView().getBinding().rlyRoot.setFitsSystemWindows(true);
        getView().getBinding().rlyRoot.setBackgroundColor(getColor(R.color.grey_f0));

        getRecyclerView().addItemDecoration(
                new VerticalItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.dp_5)));

        // A press anywhere on the list first tries to close an open item; if one closed, the touch
        // is consumed.
        getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return onDismiss();
                }
                return false;
            }
        });

        // The double cast through the raw type lets the message adapter stand in where the base
        // class expects a ViewModelAdapter of ViewDataBinding.
        recyclerViewModel.setRecyclerAdapter((ViewModelAdapter<ViewDataBinding>) (ViewModelAdapter) new MsgDragVMAdapter(getContext()));
        getAdapter().onFinishLoadMore(true);

        // When Collections.isEmpty reports no messages, they are fetched after one second;
        // otherwise the given list is shown without a request.
        if (Collections.isEmpty(msgList))
            getMsgData(1);
        else {
            // The given list is emitted once on the main thread, so items are added and the
            // completion steps run in the same order as after a fetch.
            Observable.just(msgList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<ArrayList<Message>>() {
                        @Override
                        public void call(ArrayList<Message> messages) {
                            for (int i = 0; i < messages.size(); i++) {
                                Message msg = messages.get(i);
                                getAdapter().add(new MsgItemVModel(msg, MessageViewModel.this));
                            }
                        }
                    })
                    .doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            getAdapter().onFinishLoadMore(true);
                            onAdapterNotifyAnimations();
                            getAdapter().hideLoadMore();
                            getSwipeRefreshLayout().setRefreshing(false);

                            toggleEmptyView();
                        }
                    })
                    .subscribe();
        }
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        // The left back item uses the home icon.
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemLeft(new HeaderItemViewModel.BackItemViewModel(getView().getActivity())
                        .padding(R.dimen.dp_13)
                        .drawableRes(R.drawable.ic_home))
                .title("消息")
                .build();
        TitlebarShadowVModel titlebarShadowVModel = new TitlebarShadowVModel(false);

        ViewModelHelper.bind(container, headerViewModel);
        ViewModelHelper.bind(container, titlebarShadowVModel);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        super.initEmpty(container);
        SimpleViewModel emptyViewModel = new SimpleViewModel(R.layout.include_msg_empty);
        ViewModelHelper.bind(container, this, emptyViewModel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Zero delay, so a user-triggered refresh requests at once.
        getMsgData(0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // getMsgList takes no page argument, so load-more sends the same request as refresh.
        getMsgData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the shown items when the screen returns to the foreground.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * delaySecond is in seconds and applied on the io scheduler before the response is handled.
     */
    public void getMsgData(int delaySecond) {
        userModule.getMsgList()
                .subscribeOn(Schedulers.io())
                .delay(delaySecond, TimeUnit.SECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<List<Message>>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        // The cast requires the response list to be an ArrayList.
                        msgList = (ArrayList<Message>) messages;

                        String msgJson = Gsons.toJson(msgList);
                        // Saved after every fetch so the latest list can be read back from Config.
                        Config.putString("message_list", msgJson);
                        // On a first-page load the adapter is emptied before the next doOnNext
                        // appends, so items are not shown twice; on later pages new items join
                        // what is shown.
                        if (getPage() == 1) {
                            getRecyclerView().getRecycledViewPool().clear();
                            getAdapter().onFinishLoadMore(true);
                            onAdapterClear();
                        }
                    }
                })
                .doOnNext(addData())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        getAdapter().onFinishLoadMore(true);
                        onAdapterNotifyAnimations();
                    }
                })
                .compose(RxVMLifecycle.<List<Message>>bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(), onCompleted());
    }

    /**
     * 将消息添加到列表视图
     */
    private Action1<List<Message>> addData() {
        return new Action1<List<Message>>() {
            @Override
            public void call(List<Message> messages) {
                // An empty result adds nothing, and toggleEmptyView on completion then decides
                // whether the empty view shows.
                if (!Collections.isEmpty(messages)) {
                    for (int i = 0; i < messages.size(); i++) {
                        Message msg = messages.get(i);
                        getAdapter().add(new MsgItemVModel(msg, MessageViewModel.this));
                    }
                }
            }
        };
    }

    private Action0 onCompleted() {
        return new Action0() {
            @Override
            public void call() {
                getAdapter().hideLoadMore();
                getSwipeRefreshLayout().setRefreshing(false);

                toggleEmptyView();
            }
        };
    }


    @Override
    public void onDelete(final MsgItemVModel viewModel, final boolean isDelete) {
        userModule.postNotiAsRead(viewModel.getMessage())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isDelete)
                            LoadingHelper.showMaterLoading(getContext(), "请稍后");
                    }
                }).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The index is read before removal, because after remove indexOf would no
                        // longer find the item.
                        int index = getAdapter().getData().indexOf(viewModel);

                        msgList.remove(viewModel.getMessage());
                        getAdapter().remove(viewModel);
                        getAdapter().notifyItemRemoved(index);

                        // Announces through MessageReadEvent that a message left the list.
                        EventHub.post(new MessageReadEvent());
                        toggleEmptyView();
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Hidden even when no dialog was shown, then the shortened list replaces
                        // the stored JSON.
                        LoadingHelper.hideMaterLoading();
                        String msgJson = Gsons.toJson(msgList);
                        Config.putString("message_list", msgJson);
                    }
                })
                .subscribe();
    }


    // ---------------------------自定义View Method---------------------------

    @Override
    public boolean onDismiss() {
        // Each adapter item must be a MsgItemVModel for this cast, which holds for all items this
        // class adds; the loop stops at the first item whose onClose returns true.
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            MsgItemVModel itemVModel = (MsgItemVModel) getAdapter().getData().get(i);
            if (itemVModel.onClose()) {
                return true;
            }
        }
        return false;
    }
    // ---------------------------自定义View Method---------------------------

    // ---------------------------EventBus Method---------------------------
    @Subscribe
    public void onNotified(NotificationEvent event) {
        // A new notification reloads the list after one second.
        getMsgData(1);
    }

}
