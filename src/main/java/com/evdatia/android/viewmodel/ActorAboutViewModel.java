/*
 * Drives the actor detail screen: a pager of actor fragments under a tab strip, a photo viewer and
 * a floating follow button. On attach it builds the pager, keeps the button hidden and starts two
 * requests: one for the follow state and one for the shop link. When the follow answer arrives,
 * handlerHasAttentioned sets the icon and shows the button. A click follows or unfollows according
 * to isFollow, and isStarRun blocks further clicks until the confirming snackbar is posted. When
 * youzanLink is known, tab index 3 opens YouzanWebActivity instead of showing a page.
 */
package com.evdatia.android.viewmodel;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityActorAboutBinding;
import com.evdatia.android.dto.BaseDTO;
import com.evdatia.android.event.GetDataEvent;
import com.evdatia.android.event.UnAttentionEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Youzan;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.ActorAboutActivity;
import com.evdatia.android.view.activity.MessageActivity;
import com.evdatia.android.view.activity.YouzanWebActivity;
import com.evdatia.android.view.adapter.pager.ActorAboutPagerAdapter;
import com.evdatia.android.view.fragment.BaseActorAboutFragment;
import com.evdatia.android.viewmodel.activity.ShowPhotoVModel;
import com.evdatia.android.viewmodel.base.TabLayoutViewModel;
import com.evdatia.android.widget.FabBehavior;
import com.galvafen.tab.SlidingTabLayout;
import com.squareup.otto.Subscribe;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Drawables;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Tasks;
import io.galvafen.utils.util.Timers;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * ViewModel for the activity {@link com.evdatia.android.view.activity.ActorAboutActivity}.
 */
public class ActorAboutViewModel extends BaseViewModel<FragmentActivityInterface<ActivityActorAboutBinding>>
        implements SlidingTabLayout.TabSelectedListener {
    private Logger logger = LoggerFactory.getLogger(ActorAboutViewModel.class);
    private ActorAboutPagerAdapter adapter;
    private ActorModule actorModule = API.of(ActorModule.class);
    private ActivityActorAboutBinding binding;
    private Actor actor;
    private FabBehavior fabBehavior;
    /**
     * Raw server value of the follow state; it stays "-1" until checkAttention answers, and
     * handlerHasAttentioned treats only "1" as followed.
     */
    private String hasAttentioned = "-1";
    /**
     * Current follow state. actionFollow reads it to choose between attention and unAttention, and
     * showSnackBar reads it to choose the message.
     */
    private ObservableBoolean isFollow = new ObservableBoolean(false);
    private Drawable followDraw, addDraw;
    /**
     * Becomes true once a follow change succeeds and is cleared by runnable 200 ms later;
     * actionFollow ignores clicks in between.
     */
    private boolean isStarRun = false;
    private String youzanLink;
    /**
     * Last selected page other than index 3, so switchTab can return to it after the shop page
     * opens.
     */
    private int currentItem;
    private ShowPhotoVModel showPhotoVModel;

    public ActorAboutViewModel(Actor actor) {
        this.actor = actor;
    }


    @Override
    public void onViewAttached(View view) {
        // Order matters here: the binding must exist before the adapter is set, initData needs
        // binding.fabAdd, and initLayout needs the adapter's tab views.
        binding = getView().getBinding();
        adapter = (ActorAboutPagerAdapter) new ActorAboutPagerAdapter(getContext(),
                getView().getSupportFragmentManager(), actor).build();
        binding.vpActor.setAdapter(adapter);
        // The drawables are loaded before the requests start, because setFollowState swaps between
        // them when the answer arrives.
        followDraw = Drawables.getDrawable(getContext(), R.drawable.ic_follow_bg);
        addDraw = Drawables.getDrawable(getContext(), R.drawable.ic_add_bg);
        initData();
        initLayout();
        binding.vpActor.addOnPageChangeListener(getPageChangeListener());
    }

    public void initFirstFragment() {
    }

    private ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe onto index 3 goes through switchTab with isScroll true and leaves
                // currentItem unchanged, so the previous page can be restored.
                if (position == 3) {
                    switchTab(position, true);
                } else {
                    currentItem = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }


    /**
     * Shows the button again once the given fragment's list is idle; it checks the list's own
     * scroll state rather than newState.
     */
    private RecyclerView.OnScrollListener getScrollListener(final BaseActorAboutFragment fragment) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (fragment.getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    fabBehavior.show(binding.fabAdd);
                }
            }
        };
    }

    private void initData() {
        // The button starts GONE. enableFabBehavior must run before the hide call because
        // fabBehavior is null until then, and handlerHasAttentioned shows the button only while it
        // is still GONE.
        binding.fabAdd.setVisibility(View.GONE);
        enableFabBehavior();
        fabBehavior.hide(binding.fabAdd);
        checkAttention();
        getYouzanLink();
    }

    private void initLayout() {
        TabLayoutViewModel tabLayoutViewModel = new TabLayoutViewModel.Builder()
                .indicatorColor(R.color.colorAccent)
                .distributeEvenly(true)
                .indicatorWidth(R.dimen.dp_42)
                .indicatorHeight(R.dimen.tab_height)
                .indicatorVisible(true)
                .bindTabCustomView(adapter.getTabViews())
                .bindViewPager(binding.vpActor)
                .build();
        ViewModelHelper.bind(binding.includeTablayout, tabLayoutViewModel);
        // The host activity is cast to ActorAboutActivity, so this view model needs that activity
        // to host it.
        showPhotoVModel = new ShowPhotoVModel((ActorAboutActivity) getView().getActivity(), false);
        ViewModelHelper.bind(binding.cdLayout, showPhotoVModel);
        getView().getBinding().cdLayout.setFitsSystemWindows(true);
        // Registers this object as the tab listener, so tab taps reach onCurrentItem and
        // isCurrentItem.
        tabLayoutViewModel.getView().getBinding().tab.setTabSelectedListener(this);

    }

    /**
     * 判断当前用户是否已经关注偶像。接口返回值为1时，该用户已关注偶像；
     */
    private void checkAttention() {
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // actionNext passes hasAttentioned on. The subscription is tied to this view model through
        // RxVMLifecycle. Errors are only printed, which leaves the button hidden.
        actorModule.checkAttention(actor.getActorId())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<BaseDTO>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(actionNext())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxVMLifecycle.bindViewModel(ActorAboutViewModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    private void getYouzanLink() {
        // If this request fails, youzanLink stays null, and index 3 then acts as an ordinary page
        // in switchTab and isCurrentItem.
        actorModule.getYouzanLink(actor.getActorId())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<Youzan>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Youzan>() {
                    @Override
                    public void call(Youzan dto) {
                        youzanLink = dto.getYouzan();
                    }
                })
                .compose(RxVMLifecycle.bindViewModel(ActorAboutViewModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    private Action1<BaseDTO> actionNext() {
        return new Action1<BaseDTO>() {
            @Override
            public void call(BaseDTO dto) {
                handlerHasAttentioned(dto.getHasAttentioned());
            }
        };
    }

    /**
     * 关注偶像
     */
    private void attention() {
        // The response is delayed 300 ms on the io scheduler. On success the button shows the
        // followed icon, isStarRun blocks clicks, the snackbar runnable is posted after 200 ms,
        // and the actor's push channel is subscribed with MessageActivity as its target.
        actorModule.attention(actor.getActorId())
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<BaseDTO>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseDTO>() {
                    @Override
                    public void call(BaseDTO dto) {
                        setFollowState(true);
                        isStarRun = true;
                        Tasks.handler().postDelayed(runnable, 200);
                        logger.d("starId:" + actor.getActorId());
                        PushService
                                .subscribe(getContext(), FanyuUtil.getPushChannel(actor.getActorId()), MessageActivity.class);

                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                // The loading dialog shown in actionFollow is hidden here, when the stream
                // completes.
                LoadingHelper.hideMaterLoading();
            }
        })
                .compose(RxVMLifecycle.bindViewModel(ActorAboutViewModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    /**
     * 取消关注偶像
     */
    private void unAttention() {
        // Mirrors attention. On success it also unsubscribes the actor's push channel, saves the
        // current installation in the background, and posts UnAttentionEvent, which makes
        // AttentionViewModel reload its list.
        actorModule.unAttention(actor.getActorId())
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<BaseDTO>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseDTO>() {
                    @Override
                    public void call(BaseDTO dto) {
                        setFollowState(false);
                        isStarRun = true;
                        Tasks.handler().postDelayed(runnable, 200);
                        logger.d("starId:" + actor.getActorId());
                        PushService
                                .unsubscribe(getContext(), FanyuUtil.getPushChannel(actor.getActorId()));
                        AVInstallation.getCurrentInstallation().saveInBackground();
                        EventHub.post(new UnAttentionEvent());
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                LoadingHelper.hideMaterLoading();
            }
        })
                .compose(RxVMLifecycle.bindViewModel(ActorAboutViewModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable());
    }

    /**
     * 1：已关注
     */
    public void handlerHasAttentioned(String hasAttentioned) {
        setHasAttentioned(hasAttentioned);
        // Any value other than "1", including null or the initial "-1", counts as not followed.
        if (Strings.isEquals(hasAttentioned, "1")) {
            setFollowState(true);
        } else
            setFollowState(false);
        if (binding.fabAdd.getVisibility() == View.GONE)
            fabBehavior.show(binding.fabAdd);
    }

    private void actionFollow() {
        // The click is ignored while a previous change is still pending its snackbar, or while
        // fabBehavior.isTransY() is true.
        if (isStarRun || fabBehavior.isTransY())
            return;
        LoadingHelper.showMaterLoading(getContext(), Strings.getText(getContext(), R.string.loading));
        if (isFollow.get())
            unAttention();
        else
            attention();
    }

    public void setFollowState(boolean state) {
        isFollow.set(state);
        // addDraw marks the not-followed state and followDraw the followed one.
        if (!state)
            binding.fabAdd.setImageDrawable(addDraw);
        else
            binding.fabAdd.setImageDrawable(followDraw);

    }

    /**
     * Shows the snackbar for the state just set, then clears isStarRun so the button accepts
     * clicks again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showSnackBar();
            isStarRun = false;
        }
    };

    private void showSnackBar() {
        if (isFollow.get())
            UIHelper.snackBar(binding.cdLayout, "已关注");
        else
            UIHelper.snackBar(binding.cdLayout, "已取消关注");
    }

    private void enableFabBehavior() {
        fabBehavior = new FabBehavior();
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.fabAdd.getLayoutParams();
        // The behavior is installed through the button's layout params, so the button must sit
        // inside a CoordinatorLayout or this cast fails.
        lp.setBehavior(fabBehavior);
    }

    public void doHidePhotos() {
        // showPhotoVModel is null until initLayout has run.
        if (showPhotoVModel != null)
            showPhotoVModel.doHidePhotos();
    }


    public ShowPhotoVModel getShowPhotoVModel() {
        return showPhotoVModel;
    }

    public View.OnClickListener onFollowListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionFollow();
            }
        };
    }

    public ActorAboutPagerAdapter getAdapter() {
        return adapter;
    }

    public String getHasAttentioned() {
        return hasAttentioned;
    }

    public void setHasAttentioned(String hasAttentioned) {
        this.hasAttentioned = hasAttentioned;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.activity_actor_about;
    }


    @Subscribe
    public void onGetDataComplete(GetDataEvent event) {
        initFirstFragment();
    }

    /**
     * A tab tap goes to switchTab with isScroll false, since the pager was not moved and nothing
     * needs restoring.
     */
    @Override
    public void onCurrentItem(int index) {
        switchTab(index, false);
    }

    private void switchTab(int index, boolean isScroll){
        // Acts only for index 3 with a non-empty link, and passes the link under "data_key".
        if (!Strings.isEmpty(youzanLink) && index == 3) {
            getContext().startActivity(YouzanWebActivity.intentFor(getContext()).putExtra("data_key", youzanLink));
            // After a swipe, the pager, the tab strip scroll and the tab view are reset to
            // currentItem 800 ms later. For example, from page 1 a swipe to 3 opens the web
            // screen, then the pager returns to 1.
            if (isScroll)
                Timers.setTimeout(new Runnable() {
                    @Override
                    public void run() {
                        binding.vpActor.setCurrentItem(currentItem);
                        binding.includeTablayout.tab.scrollToTab(currentItem, 0);
                        binding.includeTablayout.tab.onResetTabView(currentItem);
                    }
                }, 800);
        }
    }

    @Override
    public boolean isCurrentItem(int index) {
        // Returns false only for index 3 while a link is known: index 3 with a link gives false,
        // and index 2, or index 3 with no link, gives true.
        return Strings.isEmpty(youzanLink) || index != 3;
    }
}
