/*
 * Drives a message badge. When its view attaches, or when an Otto NotificationEvent reaches it, it
 * fetches the user's message list, totals a count and caches the list as JSON under the
 * "message_list" config key. setMsgNum keeps pointVisible in step with the count, so the dot shows
 * for any non-zero total. The fetched list is held in msgList and handed to the caller's action on
 * click; before the first response arrives it is null.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemMessageViewModelBinding;
import com.evdatia.android.event.NotificationEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Message;
import com.evdatia.android.module.UserModule;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.gson.Gsons;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class HomeMessageVModel extends BaseViewModel<ViewInterface<ItemMessageViewModelBinding>>{

    private ObservableInt msgNum = new ObservableInt(0);
    private  ObservableBoolean pointVisible=new ObservableBoolean(false);
    /**
     * Replaced on each successful response and passed to action when the view is clicked.
     */
    private ArrayList<Message> msgList;
    private Action1<ArrayList<Message>> action;

    @Override
    public void onViewAttached(View view) {
        requestMessage();
    }

    /**
     * Runs the request on the io scheduler after a 300 ms delay and unwraps it through
     * SimpleHttpResponseHandler. The result is handled on the main thread, so field updates reach
     * bindings from the UI thread. Errors are only printed, and they leave the previous count,
     * list and cache in place.
     */
    public void requestMessage(){
        API.of(UserModule.class)
                .getMsgList()
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<List<Message>>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        int num=0;
                        msgList = (ArrayList<Message>) messages;
                        // An empty list stores null under the cache key and keeps num at 0, which
                        // hides the dot.
                        if (Collections.isEmpty(messages)){
                            logger.e("message:"+messages);
                            Config.putString("message_list",null);
                        }else{
                            // Example: messages of type "1" with number "3", type "2" and type "4"
                            // give 3 + 1 + 1 = 5.
                            for (Message message : messages) {
                                switch (message.getType()){
                                    // type "1" carries its own count, every other message counts as one
                                    case "1":
                                        // A non-numeric number makes Integer.valueOf throw. That
                                        // ends this response in the error handler before setMsgNum
                                        // runs, so the old count stays.
                                        num += Integer.valueOf(message.getNumber());
                                        break;
                                    default:
                                        num+=1;
                                        break;
                                }
                            }
                            Config.putString("message_list",Gsons.toJson(msgList));
                        }
                        setMsgNum(num);
                        notifyChange();
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {

            }
        }).subscribe(Actions.empty(), RxActions.printThrowable());
    }

    public HomeMessageVModel setAction(Action1<ArrayList<Message>> action) {
        this.action = action;
        return this;
    }

    public Action1<ArrayList<Message>> getAction() {
        return action;
    }

    public ObservableInt getMsgNum() {
        return msgNum;
    }

    public ObservableBoolean getPointVisible() {
        return pointVisible;
    }

    public void setPointVisible(ObservableBoolean pointVisible) {
        this.pointVisible = pointVisible;
    }

    /**
     * Returns this for chaining and recomputes pointVisible on every call, so the dot never lags
     * the count.
     */
    public HomeMessageVModel setMsgNum(int msgNum) {
        this.msgNum.set(msgNum);
        updatePointVisible();
        return this;
    }

    public void updatePointVisible(){
        if (this.msgNum.get()==0){
            pointVisible.set(false);
        }else{
            pointVisible.set(true);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_view_model;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action!=null){
                    action.call(msgList);
                }
            }
        };
    }

    /**
     * Otto calls this only while the object is registered on a bus; each notification starts a
     * fresh request.
     */
    @Subscribe
    public void onNotified(final NotificationEvent event) {
        requestMessage();
    }
}
