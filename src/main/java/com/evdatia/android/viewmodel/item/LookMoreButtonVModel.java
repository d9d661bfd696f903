/*
 * Backs a "look more" button bound to item_look_more_btn. It holds no state, and every click
 * starts LoginActivity from the model's context.
 */
package com.evdatia.android.viewmodel.item;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemLookMoreBtnBinding;
import com.evdatia.android.view.activity.login.LoginActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class LookMoreButtonVModel extends BaseViewModel<ViewInterface<ItemLookMoreBtnBinding>> {



    @Override
    public void onViewAttached(View view) {

    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_look_more_btn;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(LoginActivity.intentFor(getContext()));
            }
        };
    }

}
