/*
 * Drives the detail page of an activity, where eventType "1" selects the 应援 labels and flow and
 * any other value selects the 福利 ones. Attaching the view fetches the detail once; the handler
 * fills the title, points, link and start date, reports the title to the LoadCompleteListener and
 * rebuilds the row of participant avatars. Tapping the participate button then opens the
 * activity's web link, calls participateActivity directly, or first asks the user to confirm
 * spending points. A successful participation adds the user's avatar, passes the points to
 * AppContext and switches the button to its joined state.
 */
package com.evdatia.android.viewmodel;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityCheerDetailBinding;
import com.evdatia.android.databinding.ItemLikeUserViewModelBinding;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.ActivityDetail;
import com.evdatia.android.model.Participate;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.util.DialogUtil;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.WebViewActivity;
import com.evdatia.android.viewmodel.item.LikeUserItemVModel;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.Date;
import io.galvafen.utils.util.date.DateUtils;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheerDetailViewModel extends BaseViewModel<ActivityInterface<ActivityCheerDetailBinding>> {
    private Logger logger = LoggerFactory.getLogger(CheerDetailViewModel.class);
    private String activityId;
    private LayoutInflater layoutInflater;
    public ActivityDetail activity;
    private UserModule userModule = API.of(UserModule.class);
    private ActivityCheerDetailBinding binding;
    private int likePhotoMargins;
    private int likeImageSize;
    /**
     * Placeholder start date that getFrom formats until the detail arrives and setFrom replaces
     * it.
     */
    private String from = "0000-01-01";
    private String title = "";
    private String detailType;
    private String eventType;
    private String link;
    /**
     * Set by upDateStatus; once it is true, the participate button only opens the web link.
     */
    private boolean isParticipated;
    /**
     * Point cost read from the detail. A value of 0 means participating needs no confirmation, and
     * doParticipate resets it to 0 after passing it on.
     */
    private int points = 0;
    private LoadCompleteListener listener;

    public CheerDetailViewModel(String activityId, String eventType, LoadCompleteListener listener) {
        this.activityId = activityId;
        this.listener = listener;
        this.eventType = eventType;
    }

    @Override
    public void onViewAttached(View view) {
        layoutInflater = LayoutInflater.from(getContext());
        // Pixel sizes are looked up once here and reused by getLikesView for every avatar.
        likePhotoMargins = getDimensionPixelSize(R.dimen.dp_2);
        likeImageSize = getDimensionPixelSize(R.dimen.dp_24);
        binding = getView().getBinding();
        getActivityDetail();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_cheer_detail;
    }

    private void getActivityDetail() {
        userModule.getActivityDetail(activityId, null)
                .delay(0, TimeUnit.SECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ActivityDetail>() {
                    @Override
                    public void call(ActivityDetail activityDetail) {
                        // setActivity must come first: setTitle reads activity, and
                        // addParticipates and setFrom both call into it, so any other order would
                        // hit a null activity on the first load.
                        setActivity(activityDetail);
                        setTitle(activity.getTitle());
                        setPoints(activityDetail.getPoints());
                        link = activityDetail.getLink();
                        listener.LoadComplete(activityDetail.getTitle());
                        addParticipates();
                        setFrom(activityDetail.getStartedAt());
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // The loading overlay is hidden only when the stream completes, after the
                        // handler above has filled the page.
                        binding.loadingView.setVisibility(View.GONE);
                    }
                }).subscribe();
    }

    /**
     * Leaves points unchanged for an empty string; otherwise the string must be a decimal integer,
     * e.g. "20" sets 20.
     */
    private void setPoints(String point) {
        if (!Strings.isEmpty(point)) {
            points = Integer.parseInt(point);
        }
    }


    private void setActivity(ActivityDetail activity) {
        this.activity = activity;
        this.notifyChange();
    }


    public String getFrom() {
        // Reformats the stored from string into a month-day label with the 月 and 日 markers.
        return DateUtils.format("MM月dd日", Date.parseFor(from));
    }

    public void setFrom(String from) {
        // Keeps the activity object and the local copy in step, so activity must already be set
        // when this runs.
        activity.setStartedAt(from);
        this.from = from;
        this.notifyChange();
    }

    public String getTitle() {
        // For example, eventType "1" with title "X" gives "应援：X", while eventType "2" gives
        // "福利：X".
        return Strings.isEquals(eventType, "1")?"应援：" + title:"福利：" + title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.notifyChange();
    }

    public String getDetailType() {
        return Strings.isEquals(eventType, "1")?"应援详情：" :"福利详情：";
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
        this.notifyChange();
    }

    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Only tv_participate is handled; any other view using this listener does nothing.
            switch (v.getId()) {
                case R.id.tv_participate:
                    // After joining, a tap only opens the web link; before joining, it starts the
                    // participation flow.
                    if (isParticipated) {
                        actionWebWeals();
                    } else {
                        isDoParticiPate();
                    }

                    break;
            }
        }
    };

    private void addParticipates() {
        // The row is cleared first so that reloading the detail does not duplicate avatars.
        binding.llParticipates.removeAllViews();
        binding.llParticipates.requestLayout();

        boolean joined = false;
        for (Participate participate : activity.getParticipates()) {
            binding.llParticipates.addView(getLikesView(participate.getUser()));
            // Marks joined when any participant's user id equals the logged-in user's id.
            if (participate.getUserId().equals(AppContext.getMe().getLoginUser().getId())) {
                joined = true;
            }
        }
        // If the current user is among the participants, the button switches to the joined
        // state, once every avatar is in the row that upDateStatus counts.
        if (joined) {
            upDateStatus();
        }
        // When FanyuUtil.checkDate accepts the start date, the bottom bar is shown with a gray,
        // disabled button labelled 已过期. This runs after upDateStatus, so it overrides the joined
        // label.
        if (FanyuUtil.checkDate(activity.getStartedAt())) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.rlParticipate.setBackgroundColor(getResources().getColor(R.color.gray_99));
            binding.tvParticipate.setText("已过期");
            binding.tvParticipate.setEnabled(false);
        }
    }

    /**
     * Sets isParticipated and copies the avatar count into the activity's number, so the user's
     * own avatar must be in the row before this is called.
     */
    private void upDateStatus() {
        isParticipated = true;
        activity.setNumber(String.valueOf(binding.llParticipates.getChildCount()));
        // The "1" kind, or the "2" kind without a link, has nothing left to do, so the button
        // turns gray and reads 参与成功. The "2" kind with a link keeps 我要参与, and a tap then opens the
        // link.
        if ((Strings.isEquals("2", eventType) && Strings.isEmpty(link)) || Strings.isEquals(eventType, "1")) {
            binding.rlParticipate.setBackgroundColor(getResources().getColor(R.color.gray_99));
            binding.tvParticipate.setText("参与成功");
        } else {
            binding.tvParticipate.setText("我要参与");
        }

        this.notifyChange();

    }

    private View getLikesView(User user) {
        ItemLikeUserViewModelBinding userBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.item_like_user_view_model, null, false);
        userBinding.setData(new LikeUserItemVModel(user));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(likeImageSize,
                likeImageSize);
        params.setMargins(likePhotoMargins, 0, likePhotoMargins, 0);
        // The user object is attached to the avatar view under the R.string.user_id key.
        userBinding.getRoot().setTag(R.string.user_id, user);
        userBinding.getRoot().setLayoutParams(params);
        return userBinding.getRoot();
    }

    private void isDoParticiPate() {
        // The "1" kind never asks about points, so it joins at once; every other kind goes through
        // the points check.
        if (Strings.isEquals(eventType, "1")) {
            doParticipate();
        } else {
            isShowDialog();
        }
    }

    private void isShowDialog() {
        if (points <= 0) {
            doParticipate();
        } else {
            doPointWeals();
        }
    }

    private void doPointWeals() {
        // The confirmation dialog appears only when the activity's participate flag is "0" and
        // points remain. Otherwise the link is opened, e.g. a flag of "1" with points 5 skips the
        // dialog.
        if (Strings.isEquals(activity.getParticipate(), "0") && points > 0) {
            DialogUtil.hintDialog(getContext(), formatString(R.string.lock_hint, points), getString
                    (R.string
                            .postive_text_partake), getString(R.string.negative_text), callback);

        } else {
            actionWebWeals();
        }
    }

    private void actionWebWeals() {
        if (!Strings.isEquals("1", eventType) && !Strings.isEmpty(link)) {
            getContext().startActivity(WebViewActivity.intentFor(getContext(), activity.getTitle(), link));
        }
    }


    /**
     * Runs on the dialog's positive button. If FanyuUtil.isBonusPoint rejects points, a
     * point_small snackbar is shown and no request is sent.
     */
    private MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            if (!FanyuUtil.isBonusPoint(points)) {
                UIHelper.snackBar(getRootView(), getString(R.string.point_small));
            } else {
                doParticipate();
            }
        }
    };

    private void doParticipate() {
        LoadingHelper.showMaterLoading(getContext(), getString(R.string.loading));
        // Errors go to getErrorAction, and the loading dialog shown above is hidden in
        // doOnCompleted.
        userModule.participateActivity(activityId)
                .compose(new SimpleHttpResponseHandler<>().onActionError(getErrorAction()))
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object response) {
                        // The user's own avatar is inserted at index 0 before upDateStatus runs,
                        // so the participant count it records includes the user.
                        binding.llParticipates.addView(getLikesView(AppContext.getMe().getLoginUser()), 0);
                        activity.setParticipate("1");
                        UIHelper.snackBar(getRootView(), "参与成功");
                        AppContext.getMe().bonusPoint("", points, ListType.CheerDetail);
                        // points is zeroed after being passed to bonusPoint, so a later pass
                        // through isShowDialog joins without asking again.
                        points = 0;
                        upDateStatus();
                        actionWebWeals();
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                }).subscribe();
    }

    /**
     * Compares the throwable's message with the text "10007"; any other error produces no message
     * here.
     */
    public void doError(Throwable throwable) {
        // 10007: not enough points
        if (Strings.isEquals(throwable.getMessage(), String.valueOf(10007))) {
            UIHelper.snackBar(getRootView(), getString(R.string.not_enough_points));
        }


    }

    public Action1<Throwable> getErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                doError(throwable);
            }
        };
    }

    /**
     * Called once per successful detail load, with the activity's title.
     */
    public interface LoadCompleteListener {
        void LoadComplete(String title);
    }


}
