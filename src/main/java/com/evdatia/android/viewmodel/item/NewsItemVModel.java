/*
 * Builds the view model for one news list item, covering its photo grid, liker avatars, like and
 * share state and click handling. The constructor copies the News fields into observable fields,
 * keeps at most seven likers and turns the creation time into friendly text. When a view is
 * attached, initData works out the grid geometry from the photo count and screen width, and then
 * initViews builds one TableRow per line of photos, each photo bound to its own
 * NewsItemPhotoVModel, plus a row of avatars. A like tap is passed to LikeOnClikListener, and
 * addLikesView or removeLikesView then animate or rebuild the avatar row. A photo tap goes through
 * the lock dialog and points check before doNext opens full screen or the album.
 */
package com.evdatia.android.viewmodel.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.R;
import com.evdatia.android.anim.AnimUtils;
import com.evdatia.android.databinding.ItemLikeUserViewModelBinding;
import com.evdatia.android.databinding.ItemMoreImageOrPhotosBinding;
import com.evdatia.android.databinding.ItemNewsPhotoViewModelBinding;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.model.News;
import com.evdatia.android.model.User;
import com.evdatia.android.util.DialogUtil;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.util.LocationUtils;
import com.evdatia.android.view.activity.AlbumPhotosActivity;
import com.evdatia.android.view.activity.FullScreenActivity;
import com.evdatia.android.view.activity.WebViewActivity;
import com.evdatia.android.widget.span.TextViewClickable;
import com.evdatia.android.widget.span.TextViewImageSpan;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.core.event.OnSharesEvent;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Regs;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;
import io.galvafen.utils.util.date.BaseDate;
import io.galvafen.utils.util.date.DateTimeZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description :资讯子类
 */
public class NewsItemVModel extends BaseViewModel<AdapterInterface<ItemMoreImageOrPhotosBinding>> {
    /**
     * Taken from the attached view in initViews; every method that touches views needs
     * onViewAttached to have run first.
     */
    private ItemMoreImageOrPhotosBinding binding;
    private int itemWidth;
    private int photoMargin;
    private int photoWidth;
    private int photoHeight;
    private int likePhotoMargins;
    private int likeImageSize;
    private LayoutInflater layoutInflater;
    /**
     * Photos per grid row: 0, 1, 2 or 3, as getRowCount gives it.
     */
    private int mRowCount = 0;
    private int photoLineSize = 0;
    private News news;
    private LikeOnClikListener likeOnClikListener;
    /**
     * -1 means none was set, so getItemLayoutId falls back to the multi-photo layout.
     */
    private int layoutId = -1;//布局id
    private String testUrl = "http://www.jianshu.com/recommendations/notes";
    /**
     * Kept in the same order as the children of binding.llLikes, because addLikesView removes the
     * user at the last child's index.
     */
    private List<User> users = new ArrayList<>();//点过赞的人
    private List<String> photos = new ArrayList<>();//图片地址
    /**
     * Filled in photo-index order by getTableRowView and cleared on each attach so rebinding does
     * not pile up views.
     */
    private List<View> cachePhotoView = new ArrayList<>();//单个资讯的图片View
    private List<List<String>> photoLineData = new ArrayList<>();//根据数目分割图片数据
    private ObservableField<String> itemPhotos = new ObservableField<>();//单图地址
    private boolean isLookAround = false;  // 是否为观察者模式

    /**
     * Shared by the hide and show animations of liker avatars.
     */
    private Interpolator INTERPOLATOR_A = new AccelerateInterpolator();

    /**
     * Defaults to normal mode, not look-around.
     */
    public NewsItemVModel(News news, LikeOnClikListener likeOnClikListener) {
        this(news, likeOnClikListener, false);
    }

    public NewsItemVModel(News news, LikeOnClikListener likeOnClikListener, boolean isLookAround) {
        this.news = news;
        this.likeOnClikListener = likeOnClikListener;
        // Every field from News is copied into an observable so that later like, lock and type
        // changes made through this model reach the binding.
        this.id.set(news.getId());
        this.title.set(news.getTitle());
        this.type.set(news.getType());
        this.link.set(news.getLink());
        // Empty points count as 0, as toViewModel treats them; any other value must be numeric.
        this.points.set(Strings.isEmpty(news.getPoints()) ? 0 : Integer.valueOf(news.getPoints()));
        this.shares.set(news.getShares());
        this.looks.set(news.getLooks());
        this.likes.set(news.getLikes());
        this.lock.set(news.getLock());
        this.like.set(news.isLike());
        this.isLookAround = isLookAround;
        if (!Collections.isEmpty(news.getUsers()))
            users = news.getUsers();
        if (!Collections.isEmpty(news.getPhotos())) {
            photos = news.getPhotos();
        }
        // With no creation time, date stays empty.
        if (!Strings.isEmpty(news.getCreatedAt())) {
            BaseDate date = DateTimeZone.parseFor(DateTimeZone.FORMATTER, news.getCreatedAt());
            this.date.set(date.toFriendly(true));
        }
        // Trims users to seven before any avatar is built.
        subLikeListData();
    }


    @Override
    public void onViewAttached(View view) {
        // The point layout (ItemNewsPointStytleBinding) has no photo grid, likes or bottom bar.
        if (getItemLayoutId() == R.layout.item_news_point_stytle)
            return;
        // Geometry must be computed before initViews builds the photo views, which read
        // photoWidth, photoHeight and the margins.
        initData();
        initViews();
    }

    private void initData() {
        mRowCount = getRowCount();
        // The likers' avatars are sized whether or not there are photos.
        likePhotoMargins = getDimensionPixelSize(R.dimen.dp_2);
        likeImageSize = getDimensionPixelSize(R.dimen.dp_23);
        if (mRowCount == 0)
            return;
        // The width available to photos is the screen width less dp_13 on each side.
        itemWidth = Systems.getScreenWidth(getContext()) - getDimensionPixelSize(R.dimen.dp_13) * 2;
        photoMargin = getPhotoMargin(mRowCount);
        photoWidth = getPhotoWidth(mRowCount, itemWidth, photoMargin);
        photoHeight = getPhotoHeight(mRowCount, photoWidth);
        photoLineData.clear();
        cachePhotoView.clear();
        // Split after rowCount is known to be non-zero, because partitionPhotosData divides by it.
        photoLineData = partitionPhotosData(photos, mRowCount);
        photoLineSize = photoLineData.size();


    }

    private void initViews() {
        layoutInflater = LayoutInflater.from(getContext());
        binding = getView().getBinding();
        // Lets the clickable span that getTitleSpannable adds to the title react to taps.
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Look-around mode hides the bottom bar with the like and share controls.
        if (isLookAround())
            binding.llyBottom.setVisibility(View.GONE);
        // 点赞、
        initLikeState();
        addTabRowLayout();
        addLikesUserView();
    }


    /**
     * 计算图片边距
     */
    private int getPhotoMargin(int rowCount) {
        // A single photo or none gets no margin; two or three per row get dp_2 between them.
        return rowCount != 1 && rowCount != 0 ? getDimensionPixelSize(R.dimen.dp_2) : 0;
    }

    /**
     * 获取图片
     */
    public ObservableField<String> getItemPhotos() {
        // With no photos the binding gets an empty URL; otherwise the first photo is formatted
        // into R.string.image_url with the dp_90 sizes.
        if (photos.size() <= 0) {
            itemPhotos.set("");
        } else {
            String photo = photos.get(0);
            String url = formatString(R.string.image_url, photo, getDimensionPixelOffset(R.dimen.dp_90), getDimensionPixelSize(R.dimen.dp_90));
            // Set only when it changes: the binding reads this on every rebind, and a new string
            // would notify again and rebind without end.
            if (!Strings.isEquals(url, itemPhotos.get()))
                itemPhotos.set(url);
        }
        return itemPhotos;
    }

    public void setItemPhotos(ObservableField<String> itemPhotos) {
        this.itemPhotos = itemPhotos;
    }

    /**
     * 计算图片宽度
     *
     * @param rowCount  每行图片数
     * @param itemWidth 总宽度
     * @param margin    边距
     */
    private int getPhotoWidth(int rowCount, int itemWidth, int margin) {
        int width = itemWidth;
        if (rowCount != 1)
            width = (itemWidth - margin * rowCount) / rowCount;
        return width;
    }

    /**
     * 计算图片高度
     */
    private int getPhotoHeight(int rowCount, int photoWidth) {
        // Three per row stays square; one or two per row use fixed heights instead.
        int height = photoWidth;
        if (rowCount == 1)
            height = getDimensionPixelSize(R.dimen.dp_177);
        else if (rowCount == 2)
            height = getDimensionPixelSize(R.dimen.dp_165);
        return height;
    }

    /**
     * 计算每行图片数
     */
    private int getRowCount() {
        // 0 photos gives 0, 1 gives 1, 2 gives 2, and three or more give 3, so four photos make
        // rows of 3 and 1.
        return photos.size() < 3 ? (photos.size() == 2 ? 2 : photos.size() == 1 ? 1 : 0) : 3;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    /**
     * 初始化点赞
     */
    private void initLikeState() {
        // The like button's selected state mirrors the like flag when the view is attached.
        if (like.get())
            binding.tvLikes.setSelected(true);
        else binding.tvLikes.setSelected(false);
    }

    /**
     * 减去点个的人
     */
    private void subLikeListData() {
        // Keeps the first seven users in order, the same cap that addLikesView enforces.
        if (users.size() > 7) {
            List<User> data = new ArrayList<>();
            data.addAll(users.subList(0, 7));
            users.clear();
            users.addAll(data);
        }
    }


    /**
     * 添加网格图片
     */
    private void addTabRowLayout() {
        // A recycled view may still hold rows from an earlier item, so they are removed before
        // rebuilding.
        if (binding.tabLayout.getChildCount() != 0) {
            binding.tabLayout.removeAllViewsInLayout();
        }
        // Each entry of photoLineData becomes one TableRow, top to bottom.
        for (int linePosition = 0; linePosition < photoLineSize; linePosition++) {
            List<String> stringList = photoLineData.get(linePosition);
            TableRow tableRow = getTableRowView(stringList, linePosition, mRowCount);
            binding.tabLayout.addView(tableRow);

        }

    }

    /**
     * 生成TableRow并生成行图片
     */
    private TableRow getTableRowView(List<String> stringList, int linePosition, int rowCount) {
        TableRow tableRow = new TableRow(getContext());
        for (int rowPosition = 0; rowPosition < stringList.size(); rowPosition++) {
            TableRow.LayoutParams layoutParams;
            // A lone photo takes the full width and the dp_177 height with no margins.
            if (rowCount == 1) layoutParams = new TableRow.LayoutParams(photoWidth, photoHeight);
            else
                layoutParams = getMorePhotoLayoutParams(linePosition, rowPosition, rowCount);
            View photoView = getImagePhotoView(layoutParams, rowPosition, linePosition);
            cachePhotoView.add(photoView);
            tableRow.addView(photoView);
        }
        return tableRow;
    }

    /**
     * 获取图片LayoutParams
     */
    private TableRow.LayoutParams getMorePhotoLayoutParams(int linePosition, int rowPosition, int rowCount) {
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(photoWidth, photoHeight);
        // A left cell gets only a right margin and a right cell only a left margin, while a cell
        // that LocationUtils reports as neither gets both, so gaps appear only between photos.
        if (LocationUtils.isLeft(rowPosition, rowCount))
            layoutParams.rightMargin = photoMargin;
        else layoutParams.leftMargin = photoMargin;
        if (LocationUtils.isRight(rowPosition, rowCount))
            layoutParams.leftMargin = photoMargin;
        else layoutParams.rightMargin = photoMargin;
        // Vertical margins are likewise left off the outer edges: the last line has no bottom
        // margin and the first line has no top margin.
        if (linePosition != (photoLineSize - 1))
            layoutParams.bottomMargin = photoMargin;
        if (linePosition != 0)
            layoutParams.topMargin = photoMargin;
        return layoutParams;
    }

    /**
     * 获取图片
     */
    private View getImagePhotoView(TableRow.LayoutParams layoutParams, int rowPosition, int linePosition) {
        int imagePosition = ((linePosition + 1) * mRowCount) - mRowCount + rowPosition;
        // Each photo view gets its own view model that holds its index and this item.
        NewsItemPhotoVModel newsItemPhotoVModel = new NewsItemPhotoVModel(imagePosition, this, mRowCount);
        ItemNewsPhotoViewModelBinding photosBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_news_photo_view_model, null, false);
        ViewModelHelper.bind(photosBinding, newsItemPhotoVModel);
        photosBinding.getRoot().setLayoutParams(layoutParams);
        return photosBinding.getRoot();
    }


    /**
     * 分割数据
     * 根据每行图片数，分割图片数据
     * 例如，图片列表长度为9，列数为3
     * 分成3组，每组长度为3
     *
     * @param photos   图片地址
     * @param rowCount 每行图片数
     */
    private List<List<String>> partitionPhotosData(List<String> photos, int rowCount) {
        int size;
        // One extra row takes any remainder. For example, 7 photos at 3 per row give 3 rows:
        // indices 0-2, 3-5 and 6, with the end of the last sublist clamped to the list size.
        if (photos.size() % rowCount == 0)
            size = photos.size() / rowCount;
        else size = (photos.size() / rowCount) + 1;
        List<List<String>> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            List<String> list = new ArrayList<>();
            list.addAll(photos.subList(i * rowCount, (i * rowCount + rowCount) > photos.size() ? photos.size() : (i * rowCount + rowCount)));
            data.add(list);
        }
        return data;
    }


    /**
     * 添加点赞头像
     */
    private void addLikesUserView() {
        // Rebuilt from users, so the row's children match users one to one in order.
        binding.llLikes.removeAllViews();
        binding.llLikes.requestLayout();
        for (User user : users) {
            binding.llLikes.addView(getLikesView(user));
        }
    }

    /**
     * Each avatar is a fixed square of likeImageSize with dp_2 on each side, and it carries its
     * User as a tag under R.string.user_id.
     */
    private View getLikesView(User user) {
        ItemLikeUserViewModelBinding userBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_like_user_view_model, null, false);
        userBinding.setData(new LikeUserItemVModel(user));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(likeImageSize, likeImageSize);
        params.setMargins(likePhotoMargins, 0, likePhotoMargins, 0);
        userBinding.getRoot().setTag(R.string.user_id, user);
        userBinding.getRoot().setLayoutParams(params);
        return userBinding.getRoot();
    }

    /**
     * 分享点击事件
     */
    public View.OnClickListener onShareClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share event takes the first photo; an item without photos shares no image.
                EventHub.post(new OnSharesEvent(news.getId(), Collections.isEmpty(news.getPhotos()) ? null : news.getPhotos().get(0), news.getTitle()));

            }
        };
    }

    /**
     * 点赞点击事件
     */
    public View.OnClickListener onLikeOnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the current flag; the listener performs the request and updates the
                // view afterwards.
                if (like.get())
                    unLike();
                else like();
            }
        };
    }

    /**
     * 图片点击事件
     */
    public View.OnClickListener onItemClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Look-around mode shows a hint instead of opening the images.
                if (isLookAround)
                    UIHelper.snackBar(v.getRootView(), getString(R.string.login_look_images));
                else {
                    isShowDialog();
                }
            }
        };
    }

    /**
     * 是否显示提示框
     */
    private void isShowDialog() {
        // Lock "1" asks for confirmation, quoting the points in the message; any other lock value
        // opens the images directly.
        if (Strings.isEquals("1", lock.get())) {
            DialogUtil.hintDialog(getContext(), formatString(R.string.lock_hint, points.get())
                    , getString(R.string.postive_text)
                    , getString(R.string.negative_text)
                    , callback);
        } else {
            doNext();
        }
    }

    /**
     * 进行下一步操作，查看图片列表或者图片详情
     */
    private void doNext() {
        // Type "3" opens full screen and every other type opens the album. The same "3" marks
        // video in isVisibleVideo. The points go along only while the item is still locked.
        int point = Strings.isEquals("1", lock.get()) ? points.get() : 0;
        if (Strings.isEquals(type.get(), "3")) {
            getContext().startActivity(FullScreenActivity.intentFor(getContext(), id.get(), ListType.News, point));
        } else
            getContext().startActivity(AlbumPhotosActivity.intentFor(getContext(), id.get(), ListType.News, point));
    }

    /**
     * Receives the dialog button press. Without enough points, as FanyuUtil.isBonusPoint judges
     * them, a snack bar shows; otherwise handlerPoint continues.
     */
    private MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            if (!FanyuUtil.isBonusPoint(points.get()))
                UIHelper.snackBar(getRootView(), getString(R.string.point_small));
            else
                handlerPoint();
        }
    };

    /**
     * 处理积分
     */
    private void handlerPoint() {
        // Notifies the binding before leaving the screen; lock is still "1", so doNext passes the
        // points.
        notifyChange();
        doNext();
    }

    /**
     * 取消点赞
     */
    private void unLike() {
        // Both like and unLike pass this model, a null view and the likes row, and do nothing
        // without a listener.
        if (likeOnClikListener != null)
            likeOnClikListener.doUnLike(this, null, binding.llLikes);
    }

    /**
     * 点赞
     */
    private void like() {
        if (likeOnClikListener != null)
            likeOnClikListener.doLike(this, null, binding.llLikes);
    }

    /**
     * 添加点赞条目
     */
    public void addLikesView(User user, String likes) {
        // The new avatar is built first, hidden and scaled to zero.
        View addLikeView = getAddLikeView(user);
        // At the cap of seven, the last avatar is dropped from users and faded out, and the new
        // avatar is shown only after the fade ends through getRemoveListener.
        if (users.size() >= 7) {
            int index = binding.llLikes.getChildCount() - 1;
            users.remove(index);
            View view = binding.llLikes.getChildAt(index);
            if (view != null) {
                // State is updated before the animation so the count and list are right at once;
                // resetLikeState puts the user at the front.
                resetLikeState(user, likes, true);
                AnimUtils.hide(view, getRemoveListener(view, addLikeView), INTERPOLATOR_A, 200);
                return;
            }
        }
        // Below the cap, or if the last child is missing, the new avatar appears straight away.
        resetLikeState(user, likes, true);
        showAddLikeAnim(addLikeView);
    }

    /**
     * 显示
     */
    private void showAddLikeAnim(View addLikeView) {
        // Either branch places the new avatar first, matching its position at the front of users.
        if (binding.llLikes.getChildCount() > 0)
            binding.llLikes.addView(addLikeView, 0);
        else
            binding.llLikes.addView(addLikeView);
        AnimUtils.show(addLikeView, getAddListener(addLikeView), INTERPOLATOR_A, 200);
    }

    /**
     * 重置对象状态
     */
    private void resetLikeState(User user, String likes, boolean isLike) {
        // Updates the flag, the count text and the user list together, then notifies the binding
        // once.
        this.like.set(isLike);
        this.likes.set(likes);
        binding.tvLikes.setSelected(true);
        if (isLike) {
            // First, as its avatar is placed first in the row.
            users.add(0, user);
        }
        notifyChange();
    }

    /**
     * 获取点赞条目
     */
    private View getAddLikeView(User user) {
        // Starts invisible, transparent and at zero scale; getAddListener makes it visible when
        // the show animation starts.
        View view = getLikesView(user);
        view.setVisibility(View.GONE);
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
        return view;
    }


    /**
     * 移除赞
     */
    public void removeLikesView(String likes, List<User> userList) {
        // The caller supplies the full user list after an unlike, and the avatar row is rebuilt
        // from it rather than animated.
        users.clear();
        users.addAll(userList);
        binding.llLikes.removeAllViews();
        addLikesUserView();
        like.set(false);
        this.likes.set(likes);
        binding.tvLikes.setSelected(false);
        notifyChange();
        binding.llLikes.requestLayout();
    }

    /**
     * 获取移除View监听
     */
    private Animator.AnimatorListener getRemoveListener(final View view, final View addView) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The faded view leaves the row only when the animation ends, then the waiting new
                // avatar is shown.
                binding.llLikes.removeView(view);
                if (addView != null)
                    showAddLikeAnim(addView);
            }
        };
    }

    private Animator.AnimatorListener getAddListener(final View view) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        };
    }

    public boolean isVisibleVideo() {
        // Type "3" marks video and type "4" marks the text-look layout.
        return Strings.isEquals("3", getType().get());
    }

    public boolean isVisibleTextLook() {
        return Strings.isEquals("4", getType().get());
    }

    public SpannableString getTitleSpannable() {
        SpannableString spanableInfo;
        // With both a link and a title, the text becomes title + space + "icon" + detail text. The
        // image span covers the four "icon" characters, and the click span runs from the icon to
        // the end. For example, the title "Hi" puts the icon at characters 3 to 7.
        if (!Strings.isEmpty(link.get()) && !Strings.isEmpty(getTitle().get())) {
            String icon = "icon";
            String detail = getResources().getString(R.string.look_detail);
            String title = getTitle().get() + " ";
            spanableInfo = new SpannableString(title + icon + detail);
            TextViewImageSpan span = new TextViewImageSpan(getContext(), R.drawable.ic_link_icon);
            spanableInfo.setSpan(span, title.length(), title.length() + icon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new TextViewClickable(urlOnclick, getContext()), title.length(), spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanableInfo = new SpannableString(getTitle().get());
        }
        return spanableInfo;
    }

    public boolean isShare() {
        // Zero or negative points count as shareable.
        return points.get() <= 0;
    }

    private View.OnClickListener urlOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The test address shows a toast, and it is still opened below if it passes the URL
            // check.
            if (Strings.isEquals(link.get(), testUrl)) {
                ToastHelper.showMessage(getContext(), "我是测试链接");
            }
            // Only non-empty links accepted by Regs.isUrl open in WebViewActivity, titled with the
            // item's title.
            if (!Strings.isEmpty(link.get()) && Regs.isUrl(link.get()))
                getContext().startActivity(WebViewActivity.intentFor(getContext(), getTitle().get(), getLink().get()));
        }
    };

    public List<View> getCachePhotoView() {
        return cachePhotoView;
    }

    /**
     * 重置锁状态
     */
    public void setLock(String lock) {
        // Notifies so bound views re-read the lock; once it is no longer "1", doNext passes 0
        // points.
        this.lock.set(lock);
        notifyChange();
    }

    public News getNews() {
        return news;
    }

    public void setType(String type) {
        this.type.set(type);
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    private ObservableField<String> id = new ObservableField<>();
    private ObservableField<String> type = new ObservableField<>();
    private ObservableField<String> link = new ObservableField<>();
    private ObservableInt points = new ObservableInt();
    private ObservableField<String> shares = new ObservableField<>();
    private ObservableField<String> looks = new ObservableField<>();
    private ObservableField<String> lock = new ObservableField<>();
    private ObservableField<String> likes = new ObservableField<>();
    private ObservableField<String> title = new ObservableField<>();
    private ObservableBoolean like = new ObservableBoolean();
    private ObservableField<String> date = new ObservableField<>();

    /*===========  getter and setter  =========*/
    public ObservableField<String> getType() {
        return type;
    }

    public ObservableField<String> getLink() {
        return link;
    }

    public ObservableInt getPoints() {
        return points;
    }

    public ObservableField<String> getShares() {
        return shares;
    }

    public ObservableField<String> getLooks() {
        return looks;
    }

    public ObservableField<String> getLock() {
        return lock;
    }

    public ObservableField<String> getLikes() {
        // Empty counts are returned unchanged, and any other value must parse as an integer.
        if (Strings.isEmpty(this.likes.get()))
            return this.likes;
        // The "99+" check comes first so Integer.valueOf never sees that text. For example, "120"
        // becomes "99+" and "99" stays.
        if (!Strings.isEquals("99+", this.likes.get()) && Integer.valueOf(this.likes.get()) > 99) {
            this.likes.set("99+");
        }
        return this.likes;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public boolean isLookAround() {
        return isLookAround;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public ObservableField<String> getDate() {
        return date;
    }

    public void setDate(ObservableField<String> date) {
        this.date = date;
    }


    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * NewsItemVModel passes itself, a null view and binding.llLikes; addLikesView and
     * removeLikesView take the outcome back to this model.
     */
    public interface LikeOnClikListener {
        void doLike(NewsItemVModel itemVModel, View view, ViewGroup viewGroup);

        void doUnLike(NewsItemVModel itemVModel, View view, ViewGroup viewGroup);
    }

    /**
     * 得到布局ID
     */
    @Override
    public int getItemLayoutId() {
        // Points items are given item_news_point_stytle by toViewModel, which onViewAttached skips
        // entirely.
        return layoutId == -1 ? R.layout.item_more_image_or_photos : layoutId;
    }

    public static List<BaseViewModel> toViewModel(List<News> newsList, LikeOnClikListener likeOnClikListener, HashMap<String, NewsItemVModel> cache) {
        return toViewModel(newsList, likeOnClikListener, false, cache);
    }

    public static List<BaseViewModel> toViewModel(List<News> newsList, LikeOnClikListener likeOnClikListener, boolean isLookAround, HashMap<String, NewsItemVModel> cache) {
        List<BaseViewModel> itemVModels = new ArrayList<BaseViewModel>();
        for (News news : newsList) {
            NewsItemVModel newsItemVModel = new NewsItemVModel(news, likeOnClikListener, isLookAround);
            // Empty or "0" points get the multi-photo layout, and any other value gets the points
            // layout.
            if (Strings.isEmpty(news.getPoints())
                    || Strings.isEquals("0", news.getPoints())) {
                newsItemVModel.setLayoutId(R.layout.item_more_image_or_photos);
            } else newsItemVModel.setLayoutId(R.layout.item_news_point_stytle);
            itemVModels.add(newsItemVModel);
            // Each model is cached by news id, and a repeated id keeps the later model.
            cache.put(news.getId(), newsItemVModel);
        }
        return itemVModels;
    }
}
