/*
 * Turns each Photo into a cell of an album grid, bound to item_album_photo. toViewModel builds one
 * model per photo and records the photo URLs, in the same order, in a list the caller supplies.
 * When the cell's view attaches, the model formats a sized image URL and loads it into the
 * binding's images view, with a grey loading drawable shown meanwhile. A click reports the cell's
 * adapter position to the ShowPhotosListener, so the caller can match that position against the
 * URL list built earlier.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemAlbumPhotoBinding;
import com.evdatia.android.listener.ShowPhotosListener;
import com.evdatia.android.model.Photo;
import com.evdatia.android.util.FanyuUtil;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoItemVMdel extends BaseViewModel<AdapterInterface<ItemAlbumPhotoBinding>> {

    private Photo photo;
    private ObservableField<String> photoUrl = new ObservableField<>();
    /**
     * Passed twice into the image_url format string on attach; it stays 0 unless the constructor
     * gives a size.
     */
    private ObservableInt itemPhotoSize = new ObservableInt(0);
    /**
     * Fetched from resources on the first attach and reused on later attaches of the same model.
     */
    private Drawable drawable;
    private ShowPhotosListener showPhotosListener;

    public AlbumPhotoItemVMdel(Photo photo, int itemSize, ShowPhotosListener showPhotosListener) {
        this.photo = photo;
        this.itemPhotoSize.set(itemSize);
        this.showPhotosListener = showPhotosListener;
        this.photoUrl.set(photo.getPhoto());
    }

    @Override
    public void onViewAttached(View view) {
        // Fills the image_url string resource with the photo URL followed by itemPhotoSize twice;
        // for example, a size of 200 puts 200 into both size slots.
        String url = formatString(R.string.image_url, photoUrl.get(), itemPhotoSize.get(), itemPhotoSize.get());
        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.shape_grey_loading);
        }
        FanyuUtil.loadImageLruCache(url, getView().getBinding().images,drawable);
    }

    public ObservableInt getItemPhotoSize() {
        return itemPhotoSize;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public ObservableField<String> getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(ObservableField<String> photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_album_photo;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the click does nothing. The position is read from the view
                // holder at click time, so it follows later inserts or removals in the adapter.
                if (showPhotosListener != null) {
                    showPhotosListener.onShowPhotosClick(getView().getViewHolder().getAdapterPosition());
                }
            }
        };
    }

    /**
     * Appends every photo URL to imagUrlList, adding to whatever it already holds rather than
     * replacing it. Returns a new list of models in the same order, all sharing one size and one
     * listener.
     */
    public static List<AlbumPhotoItemVMdel> toViewModel(List<Photo> photos, List<String> imagUrlList,
                                                        int itemSize, ShowPhotosListener showPhotosListener) {
        List<AlbumPhotoItemVMdel> result = new ArrayList<>();
        for (Photo photo : photos) {
            imagUrlList.add(photo.getPhoto());
            result.add(new AlbumPhotoItemVMdel(photo, itemSize, showPhotosListener));
        }
        return result;
    }
}
