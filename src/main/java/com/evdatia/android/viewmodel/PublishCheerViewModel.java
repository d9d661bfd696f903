/*
 * Drives the cheer-publishing screen. It fills a form with a title, address, date, detail and
 * cover, uploads the cover to Qiniu, and posts the result to the server. A submit runs checkEmpty,
 * then getQiniuToken, then either the Qiniu upload, whose complete callback leads to publishCheer,
 * or publishCheer directly when an earlier cheer is being restored. The binding is captured in
 * onViewAttached, so every other method needs the view attached first. The steps share state: file
 * and isMsgResume choose the cover path, date comes from the date dialog, and tokenData and
 * msgConcertId are read back in publishCheer.
 */
package com.evdatia.android.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPublishCheerBinding;
import com.evdatia.android.entity.QiniuToken;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.model.Activities;
import com.evdatia.android.model.ActivityDetail;
import com.evdatia.android.model.Concert;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.util.PhotoLoader;
import com.evdatia.android.util.QiNiuUtil;
import com.evdatia.android.util.UUIDUtil;
import com.evdatia.android.view.dialog.SelectDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Photos;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.Date;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own SelectDialog listener for camera or gallery, its own MaterialDialog callback for
 * the date dialog and its own Qiniu upload handler, so all three results come back into this
 * object.
 */
public class PublishCheerViewModel extends BaseViewModel<ActivityInterface<ActivityPublishCheerBinding>> implements
        SelectDialog.SelectListener, MaterialDialog.SingleButtonCallback, UpCompletionHandler {

    private Logger logger = LoggerFactory.getLogger(PublishCheerViewModel.class);
    private UserModule userModule = API.of(UserModule.class);
    /**
     * Cover-source chooser; created in onViewAttached and shown by the add button.
     */
    private SelectDialog dialog;
    /**
     * Photo to upload. itemOneClick sets it for the camera and deleteImg clears it; itemTwoClick
     * does not touch it, while setImg and the upload both read it.
     */
    public File file;
    private ActivityPublishCheerBinding binding;
    /**
     * Kept from the token response so publishCheer can put its domain in front of the uploaded
     * key.
     */
    private QiniuToken tokenData;
    /**
     * Year-month-day text confirmed in the date dialog. It stays null until then, which checkEmpty
     * rejects, and it is also sent as the cheer's start time.
     */
    private String date;
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int before
     * widening to long.
     */
    private long oneDay = 24 * 60 * 60 * 1000;
    /**
     * Notified once publishing succeeds; set by setImg, or to the hosting activity when restoring.
     */
    private PublishCompleteListener listener;
    /**
     * True while re-submitting an existing cheer whose stored cover is reused. deleteImg turns it
     * off, so a new cover must then be chosen and uploaded.
     */
    private boolean isMsgResume;
    private Concert concert;
    /**
     * Concert id taken from the restored detail; when set, it replaces concert.getId() in the
     * published cheer.
     */
    private String msgConcertId;

    /**
     * When isMsgResume is set, onViewAttached reloads the detail for concert's id. concert also
     * bounds the date dialog and, when restoring, supplies the cover URL.
     */
    public PublishCheerViewModel(boolean isMsgResume, Concert concert) {
        this.isMsgResume = isMsgResume;
        this.concert = concert;
    }

    public interface PublishCompleteListener {
        void complete();
    }

    @Override
    public void onViewAttached(View view) {
        dialog = new SelectDialog(getContext(), "添加封面", "拍照上传", "本地上传", this);
        binding = getView().getBinding();
        setTextWatcher();
        if (isMsgResume) {
            messageResume();
        }
    }

    private void messageResume() {
        // Fetches the existing detail after a 300 ms delay on the io scheduler, shows a loading
        // dialog while it runs, and copies the fields into the form on the main thread.
        userModule.getActivityDetail(concert.getId(), "1")
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<ActivityDetail>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.showMaterLoading(getContext(), "正在恢复...");
                    }
                })
                .doOnNext(new Action1<ActivityDetail>() {
                    @Override
                    public void call(ActivityDetail activityDetail) {
                        msgConcertId = activityDetail.getConcertId();
                        // The rebuilt concert has no date: the refused cheer's own date bounds the
                        // date dialog, and the old cover needs no picking, which hands the listener
                        // over otherwise.
                        concert.setStartedAt(activityDetail.getStartedAt());
                        // The hosting activity must implement PublishCompleteListener, or this
                        // cast throws ClassCastException.
                        listener = (PublishCompleteListener) getView().getActivity();
                        binding.etTitle.setText(activityDetail.getTitle());
                        binding.etAddress.setText(activityDetail.getAddress());
                        binding.etDetail.setText(activityDetail.getDetail());
                        binding.flCover.setVisibility(View.VISIBLE);
                        PhotoLoader.displayImage(getContext(), binding.rivCover, activityDetail.getCoverPic(), null);
                        // The add button stays disabled while a cover is shown; deleteImg enables
                        // it again.
                        binding.ibAdd.setClickable(false);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                })
                .subscribe();
    }

    private void setTextWatcher() {
        binding.etTitle.addTextChangedListener(getTextWatcher(binding.etTitle));
        binding.etAddress.addTextChangedListener(getTextWatcher(binding.etAddress));
    }

    /**
     * One watcher type serves both fields: the view id chooses which hint to toggle, and that hint
     * is visible only while its field is empty.
     */
    private TextWatcher getTextWatcher(final View view) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (view.getId()) {
                    case R.id.et_title:
                        binding.tvTitleHint.setVisibility(s.toString().length() == 0 ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.et_address:
                        binding.tvAddressHint.setVisibility(s.toString().length() == 0 ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_publish_cheer;
    }

    @Override
    public void itemOneClick(boolean isGenderMode) {
        // 照相
        String filePath = Config.getImagePath().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        // The path is the image directory, then the current millisecond count, then .jpg, so each
        // shot gets its own name; the resulting file is what setImg shows and the upload sends.
        file = Photos.takePhoto(getView().getActivity(), filePath);
    }

    @Override
    public void itemTwoClick(boolean isGenderMode) {
        // 图库
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null).setType("image/*");
        // The picked image returns to the activity's onActivityResult under request code 333; this
        // method leaves file unchanged.
        getView().getActivity().startActivityForResult(intent, 333);
    }

    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.ib_add:
                    dialog.show();
                    break;
                case R.id.ib_delete:
                    deleteImg();
                    break;
                case R.id.et_title:
                    binding.etTitle.setCursorVisible(true);
                    break;
                case R.id.tv_start:
                    showDateDialog();
                    break;
            }
        }
    };

    private void showDateDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title("应援时间")
                .customView(R.layout.dialog_birth, false)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.gray)
                .contentColorRes(R.color.black_32)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(this)
                .onNegative(this)
                .build();
        dialog.show();
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
        // The latest selectable moment is 400,000 ms (about 6.7 minutes) after the concert's start
        // as parsed by Date.parseFor.
        datePicker.setMaxDate(Date.parseFor(concert.getStartedAt()).getTime() + 400000);
        logger.d("start at:" + Date.parseFor(concert.getStartedAt()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + oneDay);
        // calendar.getTime().getMonth() gives the same 0-based month as Calendar.MONTH, which is
        // what DatePicker expects, so the picker opens on tomorrow.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.getTime().getMonth(),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                });
        // The minimum is the current time plus one day, minus 400 ms. For example, at 10:00 the
        // minimum falls just before 10:00 tomorrow, so today cannot be picked and tomorrow is the
        // earliest day.
        datePicker.setMinDate(calendar.getTime().getTime() - 400);
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Both buttons share this callback. Only the positive one reads the picker; either way the
        // dialog is dismissed.
        if (which == DialogAction.POSITIVE) {
            DatePicker picker = (DatePicker) dialog.findViewById(R.id.datePicker);
            // The picker's 0-based month and its day pass through FanyuUtil and are then joined to
            // the year with hyphens.
            date = picker.getYear() + "-" + FanyuUtil.getMonth(picker.getMonth()) + "-" + FanyuUtil.getDay(picker.getDayOfMonth());
            binding.tvStart.setText(date);
            binding.tvStart.setTextColor(getResources().getColor(R.color.black_32));
        }
        dialog.dismiss();
    }

    /**
     * Shows whatever file already holds as the cover, so file must be assigned before this call.
     * It also stores the listener for publishCheer and closes the source chooser.
     */
    public void setImg(PublishCompleteListener listener) {
        this.listener = listener;
        dialog.dismiss();
        // 加载图片
        binding.flCover.setVisibility(View.VISIBLE);
        Glide.with(getContext()).fromUri().load(Uri.fromFile(file)).into(binding.rivCover);
        binding.ibAdd.setClickable(false);
    }

    public void deleteImg() {
        binding.flCover.setVisibility(View.GONE);
        file = null;
        // Clearing this makes checkEmpty ask for a new cover and sends getQiniuToken down the
        // upload path again.
        isMsgResume = false;
        binding.ibAdd.setClickable(true);
    }

    public Action1<View> startPublish() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                checkEmpty();
            }
        };
    }

    /**
     * Fields are checked in order: title, address, date, detail, then the cover (a re-submit keeps
     * its own). Only the first missing one is reported.
     */
    private void checkEmpty() {
        if (Strings.isEmpty(binding.etTitle.getText().toString())) {
            UIHelper.snackBar(binding.llFly, "请填写标题");
        } else if (Strings.isEmpty(binding.etAddress.getText().toString())) {
            UIHelper.snackBar(binding.llFly, "请填写地址");
        } else if (Strings.isEmpty(date)) {
            UIHelper.snackBar(binding.llFly, "请选择日期");
        } else if (Strings.isEmpty(binding.etDetail.getText().toString())) {
            UIHelper.snackBar(binding.llFly, "请填写内容");
        } else if (file == null && !isMsgResume) {
            UIHelper.snackBar(binding.llFly, "请添加封面");
        } else {
            getQiniuToken();
        }
    }

    public void getQiniuToken() {
        // This submitting dialog stays up until the upload fails or publishCheer completes.
        LoadingHelper.showMaterLoading(getContext(), "提交中...");
        userModule.getQiniuToken()
                .subscribeOn(Schedulers.io())
                .compose(new SimpleHttpResponseHandler<QiniuToken>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<QiniuToken>() {
                    @Override
                    public void call(final QiniuToken data) {
                        // Restoring skips the upload and publishes with no key; tokenData is then
                        // left unset, which is fine because publishCheer uses concert's cover
                        // instead.
                        if (!isMsgResume) {
                            tokenData = data;
                            getImageTokenOnSuccess(data.getToken());
                        } else {
                            publishCheer(null);
                        }
                    }
                })
                .subscribe();
    }

    //成功获得图片七牛上传token
    private void getImageTokenOnSuccess(String token) {
        // Uploads under a random UUID name ending in .png, whatever the file's format; the result
        // comes back through complete.
        String fileName = UUIDUtil.getSimpleUUID() + ".png";
        QiNiuUtil.upLoadImage(file, fileName, token, this);
    }

    //上传图片结束回调
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Only a successful upload publishes. A failure shows a toast and removes the loading
        // dialog, while the form stays visible.
        if (info.isOK()) {
            publishCheer(key);
        } else {
            ToastHelper.showMessage(getContext(), "上传图片失败");
            LoadingHelper.hideMaterLoading();
        }
    }

    private void publishCheer(String key) {
        ActivityDetail activityDetail = new ActivityDetail();
        activityDetail.setTitle(binding.etTitle.getText().toString());
        // A new cover's URL is the token domain with the upload key appended as it is; restoring
        // ignores key and reuses concert's cover URL.
        activityDetail.setCoverPic(isMsgResume ? concert.getCoverPic() : tokenData.getDomain() + key);
        activityDetail.setStartedAt(date);
        activityDetail.setAddress(binding.etAddress.getText().toString());
        activityDetail.setDetail(binding.etDetail.getText().toString());
        activityDetail.setConcertId(msgConcertId != null ? msgConcertId : concert.getId());
        // Posted on io after a 300 ms delay. On success the form is swapped for the success view
        // and the listener, if any, is notified.
        userModule.publishCheer(activityDetail)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<Activities>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Activities>() {
                    @Override
                    public void call(Activities activities) {
                        binding.llContent.setVisibility(View.GONE);
                        binding.llSuccess.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.complete();
                        }
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                })
                .subscribe();
    }

}
