/*
 * Item view model for a single image cell in a list. It holds its URL in an ObservableField for
 * data binding, and toViewModel wraps each URL of a list in its own item, keeping the list order.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableField;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemNewsImageW108H108Binding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class NewsItemImageW108H108 extends BaseViewModel<AdapterInterface<ItemNewsImageW108H108Binding>> {

    /**
     * Filled once by the constructor; setImageUrl replaces the observable object itself rather
     * than its value.
     */
    private ObservableField<String> imageUrl = new ObservableField<>();

    public NewsItemImageW108H108(String imageUrl) {
        this.imageUrl.set(imageUrl);
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ObservableField<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_news_image_w108_h108;
    }


    /**
     * An empty input gives an empty list. A null URL still becomes an item, one whose field holds
     * null.
     */
    public static List<BaseViewModel> toViewModel(List<String> data) {
        List<BaseViewModel> list = new ArrayList<>();
        for (String url : data) {
            list.add(new NewsItemImageW108H108(url));
        }
        return list;
    }
}
