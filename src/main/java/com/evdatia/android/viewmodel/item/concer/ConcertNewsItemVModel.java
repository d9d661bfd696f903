/*
 * Row for one concert news entry that opens either as a video or as a photo album. The constructor
 * copies the entry into observable fields and stores a thumbnail URL for the photo. A tap on a
 * locked entry (lock "1") first shows a dialog that costs points. When confirmed,
 * FanyuUtil.isBonusPoint must pass before the screen opens. The static factories also record each
 * model in a map by id, so callers can find a row again later, for example to call setLock.
 */
package com.evdatia.android.viewmodel.item.concer;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemConcertVideoBinding;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.model.ConcertNews;
import com.evdatia.android.util.DialogUtil;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.AlbumPhotosActivity;
import com.evdatia.android.view.activity.FullScreenActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConcertNewsItemVModel extends BaseViewModel<AdapterInterface<ItemConcertVideoBinding>> {
    private ConcertNews concertNews;
    private ObservableField<String> id = new ObservableField<>();
    private ObservableInt points = new ObservableInt();
    private ObservableField<String> looks = new ObservableField<>();
    private ObservableField<String> lock = new ObservableField<>();
    private ObservableField<String> photo = new ObservableField<>();
    private int layoutId = -1;
    //0 视频，1图
    private int newsType = 0;

    public ConcertNewsItemVModel(ConcertNews concertNews) {
        // With null news every field stays unset and getConcertNews returns null.
        if (concertNews != null) {
            this.concertNews = concertNews;
            this.id.set(concertNews.getId());
            this.points.set(Integer.valueOf(concertNews.getPoints()));
            this.looks.set(concertNews.getLooks());
            this.lock.set(concertNews.getLock());
            // Stores the thumbnail form of the photo URL, not the raw URL.
            this.photo.set(FanyuUtil.getThumbnailUrl(concertNews.getPhoto()));
        }
    }

    @Override
    public void onViewAttached(View view) {

    }

    public ConcertNewsItemVModel setNewsType(int newsType) {
        this.newsType = newsType;
        return this;
    }

    public ConcertNewsItemVModel setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public ConcertNews getConcertNews() {
        return concertNews;
    }

    public ObservableField<String> getId() {
        return id;
    }

    public ObservableInt getPoints() {
        return points;
    }

    public ObservableField<String> getLooks() {
        return looks;
    }

    public ObservableField<String> getLock() {
        return lock;
    }

    public ObservableField<String> getPhoto() {
        return photo;
    }

    /**
     * notifyChange refreshes every binding on this model, so isVisibleLock, which reads lock, is
     * evaluated again.
     */
    public void setLock(String lock) {
        this.lock.set(lock);
        this.notifyChange();
    }

    /**
     * Fills the look_nums string resource with the current looks text.
     */
    public String getLooksText() {
        return String.format(getString(R.string.look_nums), looks.get());
    }

    /**
     * Only the exact string "1" counts as locked. Null, "0" or any other value shows the row as
     * unlocked.
     */
    public boolean isVisibleLock() {
        return Strings.isEquals(lock.get(), "1");
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowDialog();
            }
        };
    }

    private void isShowDialog() {
        // Same test as isVisibleLock. Unlocked entries skip the dialog and open at once.
        if (Strings.isEquals("1", lock.get())) {
            // The message is lock_hint formatted with the points cost, and callback is handed to
            // DialogUtil together with both button labels.
            DialogUtil.hintDialog(getContext(), formatString(R.string.lock_hint, points.get()), getString(R.string.postive_text), getString(R.string.negative_text), callback);
        } else {
            doNext();
        }
    }

    private void doNext() {
        // 0 opens the full-screen video. Any other value opens the photo album. Both receive the
        // id, and the points only while the entry is still locked.
        int point = isVisibleLock() ? points.get() : 0;
        if (newsType == 0) {
            getContext().startActivity(FullScreenActivity.intentFor(getContext(), id.get(), ListType.Video,point));
        } else {
            getContext().startActivity(AlbumPhotosActivity.intentFor(getContext(), id.get(),ListType.Photo,point));
        }
    }

    private MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // If the points fail FanyuUtil.isBonusPoint, a snackbar is shown and nothing opens.
            if (!FanyuUtil.isBonusPoint(points.get())) {
                UIHelper.snackBar(getRootView(), getString(R.string.point_small));
            } else {
                handlerPoint();
            }
        }
    };

    private void handlerPoint() {
        if(newsType==0) {

        }
        // lock is not changed here, so doNext still sees the entry as locked and passes the points
        // value on.
        notifyChange();
        doNext();
    }


    @Override
    public int getItemLayoutId() {
        // -1 falls back to the video item layout.
        return layoutId == -1 ? R.layout.item_concert_video : layoutId;
    }

    /**
     * Uses layout -1, which becomes item_concert_video, and news type 0, the video path.
     */
    public static List<ConcertNewsItemVModel> toViewModel(List<ConcertNews> newsList, HashMap<String, ConcertNewsItemVModel> cacheMap) {
        return toViewModel(newsList, -1, 0, cacheMap);
    }

    public static List<ConcertNewsItemVModel> toViewModel(List<ConcertNews> newsList, int layoutId, int newsType, HashMap<String, ConcertNewsItemVModel> cacheMap) {
        List<ConcertNewsItemVModel> datas = new ArrayList<>();
        for (ConcertNews news : newsList) {
            ConcertNewsItemVModel vModel = new ConcertNewsItemVModel(news).setLayoutId(layoutId).setNewsType(newsType);
            // put replaces any earlier model under the same id. With duplicate ids the list keeps
            // every model, but the map keeps only the last one.
            cacheMap.put(news.getId(), vModel);
            datas.add(vModel);
        }
        return datas;
    }
}
