/*
 * Runs a full-screen photo viewer: a ViewPager of photo items with a dot or text page indicator,
 * zoomed in from a thumbnail's screen rect and zoomed back out to the current page's thumbnail
 * when closed. onViewAttached must run first, since it caches the binding and screen size and
 * creates the rect and offset objects the other methods fill. addShowPhotoData then fills a new
 * adapter, picks the indicator, copies the thumbnail rects and starts the show animation; a tap on
 * a photo or a call to doHidePhotos starts the hide animation. Both animations share one listener,
 * and animatorType decides whether an end or cancel only clears curAnimator or tears the viewer
 * down.
 */
package com.evdatia.android.viewmodel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeShowPhotosBinding;
import com.evdatia.android.databinding.ItemShowPhotoImageBinding;
import com.evdatia.android.entity.ImageSizeInfo;
import com.evdatia.android.listener.ScrollToPositionListener;
import com.evdatia.android.listener.WindowsThemeListener;
import com.evdatia.android.util.LocationUtils;
import com.evdatia.android.util.LruCacheUtils;
import com.evdatia.android.view.adapter.pager.ShowPhotoAdapter;
import com.evdatia.android.viewmodel.item.PhotoViewModel;
import com.nineoldandroids.view.ViewHelper;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import io.galvafen.library.core.event.extend.OnPageChangeAdapter;
import io.galvafen.library.core.image.GGlide;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Systems;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 图文展示模型<br>
 * 1.角标显示<br/>
 * 2.进入动画<br>
 * 3.退出动画<br>
 */
public class ShowPhotoVModel extends BaseViewModel<ViewInterface<IncludeShowPhotosBinding>> {
    private ShowPhotoAdapter showPhotoAdapter;
    /**
     * Index of the page on screen, set by addShowPhotoData and onPageSelected; it picks the
     * thumbnail rect and image size for the hide animation and the grid column used by
     * intiHideCalculate.
     */
    private int mCurrentItem = 0;
    /**
     * Fewer photos than this get the dot indicator; this many or more get the text indicator.
     */
    private int maxIndicator = 20;
    private IncludeShowPhotosBinding binding;
    /**
     * 获取图文所在的bounds
     */
    private Rect finalBounds;
    /**
     * Filled by getGlobalVisibleRect with the container's screen position; subtracting it turns
     * screen rects into rects relative to the container's top-left corner.
     */
    private Point globalOffset;
    private boolean isImageOnRecyclerView = false;
    /**
     * 当前执行的显示/隐藏动画类型
     */
    private AnimatorType animatorType;
    /**
     * Set when an animation starts and cleared when the show animation finishes or the hide
     * animation tears down; hidePhotoAnimator cancels it if it is still set.
     */
    private AnimatorSet curAnimator;

    private WindowsThemeListener themeListener;
    /**
     * Thumbnail rects indexed by page, the hide target when no positionListener is set.
     * addShowPhotoData clears and refills this list in place, so a list handed to setRectList is
     * changed by that call.
     */
    private List<Rect> rectList = new ArrayList<>();
    private ScrollToPositionListener positionListener;
    /**
     * Grid column count passed to LocationUtils to decide how intiHideCalculate widens the
     * thumbnail rect.
     */
    private int mRowCount;
    private int screenHeight;
    private int screenWidth;
    private int statusBarH;
    private SystemBarTintManager systemBarTintManager;

    public ShowPhotoVModel() {
    }

    /**
     * The theme listener is told to enter full screen when the show animation starts and to leave
     * it when hiding begins.
     */
    public ShowPhotoVModel(WindowsThemeListener wThemeListener, boolean isOnRecycleView) {
        this.themeListener = wThemeListener;
        this.isImageOnRecyclerView = isOnRecycleView;
    }

    public SystemBarTintManager getSystemBarTintManager() {
        return systemBarTintManager;
    }

    public void setSystemBarTintManager(SystemBarTintManager systemBarTintManager) {
        this.systemBarTintManager = systemBarTintManager;
    }

    public void setRectList(List<Rect> rectList) {
        this.rectList = rectList;
    }

    /**
     * When set, this listener supplies the live thumbnail rect for the hide animation and is asked
     * to scroll when the page changes.
     */
    public void setScrollToPositionListener(ScrollToPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        finalBounds = new Rect();
        globalOffset = new Point();
        screenHeight = Systems.getScreenHeight(getContext());
        screenWidth = Systems.getScreenWidth(getContext());
        statusBarH = Systems.getStatusBarHeight(getContext());
        // This adapter is replaced by a new one on each addShowPhotoData call.
        showPhotoAdapter = new ShowPhotoAdapter(getContext());
        // Keeps up to three pages on each side of the current one alive.
        binding.photoPager.setOffscreenPageLimit(3);
        binding.photoPager.addOnPageChangeListener(changeAdapter);//必须在应用到viewPage上
        binding.photoPager.setAdapter(showPhotoAdapter);
    }

    /**
     * Needs onViewAttached to have run and the container to be laid out. finalBound is the tapped
     * thumbnail's screen rect and is offset and resized in place; currentPosition must be a valid
     * index into rectList for the fallback hide path.
     */
    public void addShowPhotoData(List<String> photos, List<Rect> rectList, int currentPosition, Rect finalBound, int mRowCount) {
        this.mRowCount = mRowCount;
        showPhotoAdapter = new ShowPhotoAdapter(getContext());
        // Each photo item gets imageAction, so a tap on any photo closes the viewer.
        List<PhotoViewModel<ItemShowPhotoImageBinding>> photoViewModels = PhotoViewModel.toShowPhotoViewModel(photos, R.layout.item_show_photo_image, imageAction, screenWidth);
        showPhotoAdapter.addAll(photoViewModels);
        binding.photoPager.setAdapter(showPhotoAdapter);
        mCurrentItem = currentPosition;
        binding.photoPager.setCurrentItem(currentPosition);
        // Restores the background, which the hide animation sets to fully transparent.
        ViewHelper.setAlpha(binding.viewBg, 1);
        // With a single photo, paging is locked.
        binding.photoPager.setLocked(showPhotoAdapter.getCount() == 1);
        // Reads the container's screen rect into finalBounds and its top-left into globalOffset;
        // both are shifted later, so they are re-read before each animation.
        binding.photoContainer.getGlobalVisibleRect(finalBounds, globalOffset);
        // Must come after mCurrentItem is set, because the text indicator shows mCurrentItem + 1.
        resetIndicator(photos);
        this.rectList.clear();
        this.rectList.addAll(rectList);
        showPhotoAnimator(finalBound);
    }

    /**
     * Empty or null list hides both indicators. For example 5 photos show dots bound to the pager,
     * while 25 photos with the first page current show the indicator_state text with 1 and 25.
     */
    private void resetIndicator(List<String> datas) {
        if (Collections.isEmpty(datas)) {
            binding.vpIndicator.setVisibility(View.GONE);
            binding.tvIndicator.setVisibility(View.GONE);
        } else {
            if (datas.size() < maxIndicator) {
                binding.vpIndicator.setViewPager(binding.photoPager);
                binding.vpIndicator.setVisibility(View.VISIBLE);
                binding.tvIndicator.setVisibility(View.GONE);
            } else {
                binding.vpIndicator.setVisibility(View.GONE);
                binding.tvIndicator.setVisibility(View.VISIBLE);
                binding.tvIndicator.setText(String.format(getString(R.string.indicator_state), mCurrentItem + 1, datas.size()));
            }
        }
    }

    /**
     * 展示图文动画
     */
    private void showPhotoAnimator(Rect finalBound) {
        // Set before start so onAnimationStart sees SHOW and requests full screen.
        animatorType = AnimatorType.SHOW;
        // Both rects move into container-local coordinates; a thumbnail at screen (100, 300) with
        // the container at (0, 75) becomes (100, 225).
        finalBound.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        float startScale = getShowRatio(finalBound, finalBounds);
        //处理丢失图和裁剪图区域
        intiHideCalculate(finalBound, finalBounds, startScale);
        // A pivot of 0 makes scaling grow from the top-left corner, which is the point the X and Y
        // animators move.
        binding.photoPager.setPivotX(0);
        binding.photoPager.setPivotY(0);
        binding.photoContainer.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Moves the pager from the thumbnail's corner at startScale to the container's corner at
        // full size.
        set.play(ObjectAnimator.ofFloat(binding.photoPager, View.X, finalBound.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(binding.photoPager, View.Y, finalBound.top, getBoundTop(finalBounds)))
                .with(ObjectAnimator.ofFloat(binding.photoPager, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(binding.photoPager, View.SCALE_Y, startScale, 1f));
        set.setDuration(400);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(animatorListener);
        set.start();
    }

    /**
     * 隐藏图文消失动画
     */
    private void hidePhotoAnimator(Rect bounds) {
        // A running show animation is cancelled while animatorType is still SHOW, so its callbacks
        // only clear curAnimator and leave the viewer to the hide animation.
        if (curAnimator != null) {
            curAnimator.cancel();
        }
        // Set only after the cancel above, so the cancelled show animation's callbacks still see
        // SHOW.
        animatorType = AnimatorType.HIDE;
        binding.vpIndicator.setVisibility(View.GONE);
        // Re-reading resets finalBounds, which the show animation left offset.
        binding.photoContainer.getGlobalVisibleRect(finalBounds, globalOffset);       //Returns the global visible rect for the photo container.
        bounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        binding.photoPager.setPivotX(0);
        binding.photoPager.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        // Scale is taken from the current image's own size rather than the container, so the
        // shrunk image lines up with the thumbnail.
        float startScale = getHideRatio(bounds, showPhotoAdapter.getImageSizeInfo(mCurrentItem));
        intiHideCalculate(bounds, finalBounds, startScale);
        if (themeListener != null) {
            themeListener.onFullScreen(false);
        }
        // The background disappears at once instead of fading.
        ViewHelper.setAlpha(binding.viewBg, 0);
        // These start from the pager's current values. The set's setDuration below applies to
        // every child animator, including this X animator.
        set.play(ObjectAnimator.ofFloat(binding.photoPager, View.X, bounds.left).setDuration(100))
                .with(ObjectAnimator.ofFloat(binding.photoPager, View.Y, getBoundTop(bounds)))
                .with(ObjectAnimator.ofFloat(binding.photoPager, View.SCALE_X, 1f, startScale))
                .with(ObjectAnimator.ofFloat(binding.photoPager, View.SCALE_Y, 1f, startScale));
        set.setDuration(400);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(animatorListener);
        set.start();
    }

    /**
     * 实时获取显示图文的区域
     */

    private int getBoundTop(Rect bound) {

        // Returns the rect's top as is.
        return bound.top;
    }

    /**
     * Shared by every photo item; a tap on a photo closes the viewer.
     */
    private Action1<ItemShowPhotoImageBinding> imageAction = new Action1<ItemShowPhotoImageBinding>() {
        @Override
        public void call(ItemShowPhotoImageBinding binding) {
            doHidePhotos();
        }
    };

    /**
     * 点击关闭后的缩放动画<br/>
     */
    public void doHidePhotos() {
        Rect bounds = null;
        if (positionListener != null) {
            // The listener's rect reflects where the thumbnail is now, for example after the list
            // scrolled on page change.
            bounds = positionListener.getPostionRect(mCurrentItem);
        } else {
            // A copy: the hide animation offsets and widens its rect in place.
            bounds = new Rect(rectList.get(mCurrentItem));
        }
        hidePhotoAnimator(bounds);
    }

    /**
     * 当动画结束时
     */
    private void animationEnd() {
        // On cancel Android calls onAnimationCancel and then onAnimationEnd, so this can run twice
        // for one animator; in the SHOW case that only clears a field.
        if (animatorType == AnimatorType.SHOW) {
            curAnimator = null;
        } else {
            onHidePhotoAnimationEnd();
        }
    }

    /**
     * 隐藏动画结束或被取消时调用<br/>
     * 1.放弃原来的动画<br/>
     * 2.直接结束当前的图文浏览
     */
    private void onHidePhotoAnimationEnd() {
        // Leaves the container invisible and frees the pager's photo views and both image memory
        // caches.
        curAnimator = null;
        binding.photoContainer.clearAnimation();
        binding.photoContainer.setVisibility(View.INVISIBLE);
        binding.vpIndicator.setVisibility(View.GONE);
        binding.tvIndicator.setVisibility(View.GONE);
        showPhotoAdapter.onDestoryPhotoView();
        LruCacheUtils.getInstance().clearCache();
        GGlide.clearMemory();
    }

    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            animationEnd();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The cast holds because this listener is only added to AnimatorSets.
            curAnimator = (AnimatorSet) animation;
            /**
             * 仅在开始动画显示图文时，将主页面切换到全屏
             */
            if (animatorType == AnimatorType.SHOW && themeListener != null) {
                themeListener.onFullScreen(true);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animationEnd();
        }
    };

    /**
     * 裁剪图像<br/>
     * 如果目标宽高比例大于源宽高比例，表示目标高度已经占满屏，但目标宽度没有占满屏，按目标宽高取源图区域进行所见所得的缩放处理 <br/>
     * 如果目标宽高比例小于源宽高比例，表示目标宽度已经占满屏，但目标高度没有占满屏，按目标宽高取源图区域进行所见所得的缩放处理
     */
    private void intiHideCalculate(Rect bounds, Rect finalBounds, float startScale) {

        // Only left and top are read by the animations, so the widths and heights set here matter
        // through those edges. Rect fields are ints, so the float deltas are truncated. Example
        // with a 1080x1920 container and a 300x300 thumbnail at scale 0.278: the ratio 0.5625 is
        // not above 1, startHeight is 533, so top and bottom move out by 116, and startWidth is
        // 300, so the width is unchanged.
        if ((float) finalBounds.width() / finalBounds.height() > (float) bounds.width() / bounds.height()) {
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - bounds.width()) / 2;
            bounds.left -= deltaWidth;
            bounds.right += deltaWidth;
        } else {
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - bounds.height()) / 2;
            bounds.top -= deltaHeight;
            bounds.bottom += deltaHeight;
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - bounds.width()) / 2;
            // A right-column item in a multi-column grid keeps its right edge and moves left by
            // the full extra width; a middle item or a single-column grid is centered; a
            // left-column item keeps its left edge.
            if (mRowCount > 1 && LocationUtils.isRight(mCurrentItem, mRowCount)) {
                bounds.left -= (startWidth - bounds.width());
            } else if (!LocationUtils.isRight(mCurrentItem, mRowCount) && !LocationUtils.isLeft(mCurrentItem, mRowCount)
                    || mRowCount == 1) {
                bounds.left -= deltaWidth;
                bounds.right += deltaWidth;
            }
        }
    }


    /**
     * 点击返回时的精确计算图文应该缩放的比例,区别宽大于高和宽小于高<br/>
     * 为了裁剪后的图和最终展示的一样，所以需要调算A缩放比例和B缩放比例，如果A<B裁剪S-A的差，左右裁剪的同时上下缩放各缩放（S-A）与图片的比例。反之亦然<br/>
     */
    private float getHideRatio(Rect bounds, ImageSizeInfo imageInfo) {
        logger.d("view:info:" + imageInfo);
        // A null info or a zero width or height falls back to the container's size, so the
        // divisions below never divide by zero.
        if (imageInfo == null) {
            imageInfo = new ImageSizeInfo();
        }
        if (imageInfo.getWidth() == 0 || imageInfo.getHeight() == 0) {
            imageInfo.setWidth(binding.photoContainer.getWidth());
            imageInfo.setHeight(binding.photoContainer.getHeight());
        }
        // The image is shown fitted to the screen width, so this converts image pixels into
        // displayed pixels.
        float maxScale = (float) screenWidth / imageInfo.getWidth();   //通过宽度获取的缩放
        float startScale;
        // Wide images match the thumbnail's height first and switch to matching its width if the
        // result would be narrower than the thumbnail; tall images do the opposite. Example: a
        // 2000x1000 image on a 1000-wide screen gives maxScale 0.5; for a 300x300 thumbnail the
        // height ratio 0.6 gives a width of 600, which is not below 300, so 0.6 is kept.
        if (imageInfo.getWidth() > imageInfo.getHeight()) {
            startScale = getHeightRatio(imageInfo, bounds, maxScale);
            //在宽大于高的时候，通过宽度放大图片的宽的时候小于目标宽，通过高度放大会在这里出现问题，所以要报错重算，下面相反一致
            if (imageInfo.getWidth() * startScale * maxScale < bounds.width()) {
                startScale = getWidthRatio(imageInfo, bounds, maxScale);
            }
        } else {
            startScale = getWidthRatio(imageInfo, bounds, maxScale);
            if (imageInfo.getHeight() * startScale * maxScale < bounds.height()) {
                startScale = getHeightRatio(imageInfo, bounds, maxScale);
            }
        }
        return startScale;
    }

    /**
     * Thumbnail width over the image's displayed width.
     */
    private float getWidthRatio(ImageSizeInfo imageInfo, Rect bounds, float maxScale) {
        float startWidth = imageInfo.getWidth() * maxScale;
        return bounds.width() / startWidth;
    }

    /**
     * Thumbnail height over the image's displayed height.
     */
    private float getHeightRatio(ImageSizeInfo imageInfo, Rect bounds, float maxScale) {
        float startHeight = imageInfo.getHeight() * maxScale;
        return bounds.height() / startHeight;
    }

    /**
     * 获取显示时候的缩放比例<br/>
     * 如果目标宽高比例大于源宽高比例，因为X,Y轴缩放都是一样的，所以目标和源的比例值，等价为源高度和目标高度之比值，缩放自适应其他数据。反之同理<br/>
     * 原始等式为：源x/目标x == 源y/目标y。应该为左边的比例值，但因为是屏幕等比例尺寸缩放，显示左边的比例值和显示右边的比例值是等价的。<br/>
     * 右边表示scaleX ,scaleY的缩放
     */
    private float getShowRatio(Rect bounds, Rect finalBound) {
        // Example with a 1080x1920 container: a 300x300 thumbnail is wider than the container's
        // shape, so the scale is 300/1080 = 0.278; a 300x600 thumbnail is narrower, so it is
        // 600/1920 = 0.3125.
        float startScale;
        if ((float) finalBound.width() / finalBound.height() > (float) bounds.width() / bounds.height()) {
            startScale = (float) bounds.height() / finalBound.height();
        } else {
            startScale = (float) bounds.width() / finalBound.width();
        }
        return startScale;

    }

    private OnPageChangeAdapter changeAdapter = new OnPageChangeAdapter() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the hide target on the page now shown.
            mCurrentItem = position;
            //viewPage 跟随图文
            binding.tvIndicator.setText(String.format(getString(R.string.indicator_state), position + 1, showPhotoAdapter.getCount()));
            // 移动recycleView，同时显示界面
            if (positionListener != null) {
                // Scrolls the thumbnail list to the new page so its rect can be read when hiding.
                positionListener.scrollToPosition(mCurrentItem, null);
            }

        }
    };

    @Override
    public int getItemLayoutId() {
        return R.layout.include_show_photos;
    }

    /**
     * Read by the shared listener to tell show callbacks from hide callbacks.
     */
    private enum AnimatorType {
        SHOW, HIDE
    }
}
