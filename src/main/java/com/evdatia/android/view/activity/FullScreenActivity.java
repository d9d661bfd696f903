/*
 * Plays a video full screen. intentFor packs an id, a ListType and a point into the intent,
 * createViewModel reads them back into a FullScreenViewModel, and onViewAttached clears the status
 * bar tint and switches the window to full screen.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.ActivityFullScreenBinding;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.viewmodel.FullScreenViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.utils.util.Systems;

/**
 * description:video play full screen
 * useMethod:intentFor
 * <p>
 * method list:
 * <p>
 * createViewModel: return FullScreenViewModel
 * onViewAttached: hide status bar tint and go full screen
 */
public class FullScreenActivity extends ViewModelActivity<ActivityFullScreenBinding, FullScreenViewModel> {

    private int point;
    private ListType listType;

    /**
     * The keys here must match those read in createViewModel, and the enum goes in as a
     * Serializable extra.
     */
    public static Intent intentFor(Context context, String id, ListType listType, int point) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra("data_key", id);
        intent.putExtra("data_list_type", listType);
        intent.putExtra("data_point", point);
        return intent;
    }

    @Override
    public FullScreenViewModel createViewModel() {
        String id = getIntent().getStringExtra("data_key");
        // Defaults to 0 when the extra is absent; if intentFor was bypassed, listType and id also
        // come back null.
        point = getIntent().getIntExtra("data_point", 0);
        listType = (ListType) getIntent().getSerializableExtra("data_list_type");
        return new FullScreenViewModel(point, listType, id);
    }


    @Override
    public void onViewAttached(FullScreenViewModel viewModel) {
        getBarTintManager().setTintAlpha(0);
        Systems.setWindowsFullScreen(this);
    }
}
