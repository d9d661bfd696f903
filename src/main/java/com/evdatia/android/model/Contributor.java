package com.evdatia.android.model;

import android.view.View;

import io.galvafen.library.ui.adapter.v7.OnItemClickListener;
import io.galvafen.utils.common.ToastHelper;

/**
 * A demo row of item_contributor: a login name; a click shows it.
 */
public class Contributor {

    private String login;

    public String getLogin() {
        return login;
    }

    public OnItemClickListener onClick() {
        return new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastHelper.showMessage(view.getContext(), login);
            }
        };
    }
}
