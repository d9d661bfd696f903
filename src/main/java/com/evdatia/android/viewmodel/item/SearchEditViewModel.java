/*
 * Search box item that forwards edits and Enter presses to the SearchActorViewModel that owns it.
 * Clearing the text hides the title bar shadow and runs the parent's clear action. Enter with text
 * hides the keyboard, shows the shadow and asks the parent to search. Enter on an empty box shows
 * a snackbar instead. The watcher and key listener are fields, so the same instances are reused on
 * every attach.
 */
package com.evdatia.android.viewmodel.item;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemEditViewModelBinding;
import com.evdatia.android.viewmodel.activity.SearchActorViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;

public class SearchEditViewModel extends BaseViewModel<ViewInterface<ItemEditViewModelBinding>> {
    private SearchActorViewModel searchActorViewModel;

    public SearchEditViewModel(SearchActorViewModel searchActorViewModel) {
        this.searchActorViewModel = searchActorViewModel;
    }

    @Override
    public void onViewAttached(View view) {
        // This runs on every attach. The watcher is removed before it is added, so the field holds it
        // once, as setOnKeyListener replaces the previous listener.
        getView().getBinding().etSeach.removeTextChangedListener(textWatcher);
        getView().getBinding().etSeach.addTextChangedListener(textWatcher);
        getView().getBinding().etSeach.setOnKeyListener(keyListener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_edit_view_model;
    }

    /**
     * Only the change to empty text is handled here. A non-empty edit does nothing until Enter is
     * pressed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (Strings.isEmpty(s.toString())) {
                searchActorViewModel.getTitlebarShadowVModel().setIsGone(true);
                // onClear returns an action, and it is invoked here with a null argument.
                searchActorViewModel.onClear().call(null);
                return;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Checking ACTION_DOWN means one Enter press, which sends a down and an up event,
            // triggers a single search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                if (isSeach(getKeyWord())) {
                    Systems.hideKeyboard(getContext());
                    searchActorViewModel.getTitlebarShadowVModel().setIsGone(false);
                    // Passes the literal 1 together with the current text of the field.
                    searchActorViewModel.seachKeyWord(1, getKeyWord());
                } else {
                    UIHelper.snackBar(getRootView(), getResources().getString(R.string.empty_keyword));
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it as
            // usual.
            return false;
        }
    };


    private boolean isSeach(String keyWord) {
        return !Strings.isEmpty(keyWord);
    }


    /**
     * Gives "" when the field is missing, so isSeach returns false and the snackbar path runs.
     */
    private String getKeyWord() {

        return getView().getBinding().etSeach != null ? getView().getBinding().etSeach.getText().toString() : "";

    }
}
