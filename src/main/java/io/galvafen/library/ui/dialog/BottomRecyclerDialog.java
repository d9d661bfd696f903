/*
 * Builds a bottom sheet whose content is a RecyclerView with a vertical LinearLayoutManager over a
 * ViewModelAdapter. Callers fill the adapter through getAdapter and open the sheet with
 * show(expanded).
 */
package io.galvafen.library.ui.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

/**
 * Bottom sheet holding a vertical list of view models.
 */
public class BottomRecyclerDialog extends BottomSheetDialog {

    private final RecyclerView recyclerView;
    private final ViewModelAdapter adapter;

    public BottomRecyclerDialog(Context context) {
        super(context);
        adapter = new ViewModelAdapter(context);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // BottomSheetDialog places the list inside its sheet view, which carries the
        // BottomSheetBehavior that show looks up.
        setContentView(recyclerView);
    }

    public ViewModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the sheet expanded, or collapsed to its peek height.
     */
    public void show(boolean expanded) {
        show();
        // The list's parent is that sheet view. BottomSheetBehavior.from throws when the view's
        // params hold no such behavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) recyclerView.getParent());
        behavior.setState(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }
}
