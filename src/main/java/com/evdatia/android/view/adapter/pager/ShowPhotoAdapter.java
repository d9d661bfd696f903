/*
 * Shows PhotoViewModel pages: each bound page shows the model's placeholder resource, then
 * PhotoLoader loads the thumbnail image into a bitmap target that records that bitmap's width and
 * height by position. Two SparseArrays keyed by page position hold the shared state. One holds the
 * bindings of pages whose views exist now and loses an entry when its page is destroyed. The other
 * holds loaded sizes and keeps them after a page is destroyed. onDestoryPhotoView empties both.
 */
package com.evdatia.android.view.adapter.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evdatia.android.databinding.ItemShowPhotoImageBinding;
import com.evdatia.android.entity.ImageSizeInfo;
import com.evdatia.android.util.PhotoLoader;
import com.evdatia.android.viewmodel.item.PhotoViewModel;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import java.util.List;

/**
 * Pages of the full-screen photo viewer. Each page loads its photo at screen width and remembers
 * the loaded size, which the close animation scales from.
 */
public class ShowPhotoAdapter extends BasePagerViewModelAdapter<ItemShowPhotoImageBinding, PhotoViewModel> {

    /**
     * Not touched in onDestroyItem, so a page's size outlives its view until onDestoryPhotoView.
     */
    private SparseArray<ImageSizeInfo> imageSizeInfos = new SparseArray<>();
    /**
     * Bindings of the pages that exist now; onDestoryPhotoView walks these to clear their images.
     */
    private SparseArray<ItemShowPhotoImageBinding> pageBindings = new SparseArray<>();

    public ShowPhotoAdapter(Context context) {
        super(context);
    }

    public void addAll(List<? extends PhotoViewModel> photoViewModels) {
        for (PhotoViewModel photoViewModel : photoViewModels) {
            add(photoViewModel);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemShowPhotoImageBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);
        ItemShowPhotoImageBinding binding = holder.getBinding();
        // Stored before the load starts, so the page can be cleared even if the load never
        // finishes.
        pageBindings.put(position, binding);
        PhotoViewModel photoViewModel = getItem(position);
        binding.showPhoto.setImageResource(photoViewModel.getPlaceHolder());
        PhotoLoader.displayImageTarget(binding.showPhoto, photoViewModel.getThumbnailImage(),
                new BitmapImageViewTarget(binding.showPhoto) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super puts the bitmap on the view; the size recorded is the bitmap's
                        // own, e.g. a 1080x720 bitmap records width 1080 and height 720.
                        super.setResource(resource);
                        ImageSizeInfo info = new ImageSizeInfo();
                        info.setWidth(resource.getWidth());
                        info.setHeight(resource.getHeight());
                        // position is the captured final parameter, so a late load still records
                        // under the page that started it.
                        imageSizeInfos.put(position, info);
                    }
                });
    }

    @Override
    public void onDestroyItem(ViewGroup container, int position, Object object) {
        super.onDestroyItem(container, position, object);
        // Only the binding goes; the recorded size stays available to getImageSizeInfo.
        pageBindings.remove(position);
    }

    /**
     * Size of the photo loaded on that page; null while it is not loaded.
     */
    public ImageSizeInfo getImageSizeInfo(int position) {
        return imageSizeInfos.get(position);
    }

    /**
     * Stops the pages' loads and lets their bitmaps go.
     */
    public void onDestoryPhotoView() {
        for (int i = 0; i < pageBindings.size(); i++) {
            ItemShowPhotoImageBinding binding = pageBindings.valueAt(i);
            // Cancels any request still running for this view, so it does not set an image after
            // teardown.
            Glide.clear(binding.showPhoto);
            binding.showPhoto.setImageDrawable(null);
        }
        pageBindings.clear();
        // Afterwards getImageSizeInfo returns null for every position until pages load again.
        imageSizeInfos.clear();
    }
}
