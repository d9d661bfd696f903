/*
 * Shows one user's avatar in a list row bound to item_like_user_view_model, with ic_common exposed
 * as the placeholder drawable. toViewModel maps users to rows in list order.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemLikeUserViewModelBinding;
import com.evdatia.android.model.User;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class LikeUserItemVModel extends BaseViewModel<AdapterInterface<ItemLikeUserViewModelBinding>> {
    private ObservableField<String> imageUrl = new ObservableField<>();
    @DrawableRes
    private int placeHolder = R.drawable.ic_common;
    private User user;

    /**
     * Only the avatar URL is copied; a null user leaves imageUrl holding null.
     */
    public LikeUserItemVModel(User user) {
        if (user != null) {
            imageUrl.set(user.getAvatar());
        }
    }

    @Override
    public void onViewAttached(View view) {

    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_like_user_view_model;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }


    /**
     * A null entry in users still produces a row, one with no avatar.
     */
    public static List<LikeUserItemVModel> toViewModel(List<User> users) {
        List<LikeUserItemVModel> result = new ArrayList<>();
        for (User user : users) {
            result.add(new LikeUserItemVModel(user));
        }
        return result;
    }
}
