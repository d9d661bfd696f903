/*
 * Backs one followed-star card in the user's follow list. The image URL comes from the attention's
 * star when one exists and is turned into a thumbnail URL when the view attaches. Tapping the card
 * opens the actor page. Tapping the follow area asks for confirmation and calls unAttention only
 * on the positive button. That method sends the unfollow request; on success it drops the star's
 * push channel subscription, saves the push installation and posts an UnAttentionEvent marked as
 * coming from the attention list.
 */
package com.evdatia.android.viewmodel.activity;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemMeActorBinding;
import com.evdatia.android.dto.BaseDTO;
import com.evdatia.android.event.UnAttentionEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Attention;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.util.DialogUtil;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.ActorAboutActivity;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class AttentionItemVModel extends BaseViewModel<ActivityInterface<ItemMeActorBinding>> {

    private ActorModule actorModule;
    private ItemMeActorBinding binding;
    private Attention attention;
    /**
     * Bound to the card image; it stays unset when the attention has no star.
     */
    private ObservableField<String> imageUrl = new ObservableField<>();

    public AttentionItemVModel(Attention attention) {
        actorModule = API.of(ActorModule.class);
        this.attention = attention;
        if (attention.getStar() != null) {
            imageUrl.set(attention.getStar().getPic());
        }
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // Replaces the stored URL with its thumbnail form from FanyuUtil at attach time.
        imageUrl.set(FanyuUtil.getThumbnailUrl(imageUrl.get()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_me_actor;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by view id, so one listener serves both the card and the follow
                // area; any other id does nothing.
                switch (v.getId()) {
                    case R.id.card_view:
                        // The actor page receives an Actor built from this attention.
                        getContext().startActivity(ActorAboutActivity.intentFor(getContext(), new Actor(attention)));
                        break;
                    case R.id.ll_attention:
                        DialogUtil.hintDialog(getContext(), formatString(R.string.unfollow_star), "是", "否", callback);
                        break;
                }
            }
        };
    }

    public Attention getAttention() {
        return attention;
    }

    public void setAttention(Attention attention) {
        this.attention = attention;
    }

    /**
     * 取消关注
     */
    private void unAttention() {
        // The loading dialog is shown before the request and hidden in doOnCompleted below.
        LoadingHelper.showMaterLoading(getContext(), "取消关注中...");
        actorModule.unAttention(attention.getStarId())
                .subscribeOn(Schedulers.io())
                .delay(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<BaseDTO>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseDTO>() {
                    @Override
                    public void call(BaseDTO baseDTO) {
                        logger.d("starId:" + attention.getStarId());
                        // Removes this device's subscription to the channel FanyuUtil derives from
                        // the star id, then saves the current installation in the background.
                        PushService.unsubscribe(getContext(), FanyuUtil.getPushChannel(attention.getStarId()));
                        AVInstallation.getCurrentInstallation().saveInBackground();
                        UnAttentionEvent event = new UnAttentionEvent();
                        event.setFromAttention(true);
                        EventHub.post(event);
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                LoadingHelper.hideMaterLoading();
            }
        }).compose(RxVMLifecycle.<BaseDTO>bindViewModel(this))
                .subscribe(Actions.empty(), RxActions.<Throwable>printThrowable());
    }

    /**
     * Created along with the instance, so it is ready whenever the dialog is shown. Only the
     * positive button triggers the unfollow; any other button does nothing here.
     */
    private MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            if (which.equals(DialogAction.POSITIVE)) {
                unAttention();
            }
        }
    };
}
