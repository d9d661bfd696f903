/*
 * Demo screen that opens a bottom sheet list. Its two click listeners both route to showDialog and
 * differ only in whether the sheet opens fully expanded or collapsed. Each click builds a fresh
 * dialog with new random rows.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityBottomSheetDemoBinding;

import io.galvafen.library.ui.dialog.BottomRecyclerDialog;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Randoms;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class BottomSheetDemoVModel extends BaseViewModel<ActivityInterface<ActivityBottomSheetDemoBinding>> {


    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    @Override public void onViewAttached(View view) {
    }

    @Override public int getItemLayoutId() {
        return R.layout.activity_bottom_sheet_demo;
    }




    public View.OnClickListener onFullExpanded() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                showDialog(true);
            }
        };
    }

    public View.OnClickListener onShowCollapsed() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                showDialog(false);
            }
        };
    }

    /**
     * Fills the dialog's adapter with seven items of twelve random capital letters. It then
     * reports the whole range from 0 to size as inserted so the list draws them, and only after
     * that shows the sheet; isExpand true opens it fully expanded.
     */
    private void showDialog(boolean isExpand){
        BottomRecyclerDialog dialog = new BottomRecyclerDialog(getContext());
        for (int i = 0; i < 7; i++) {
            dialog.getAdapter().add(new DemoItemVModel(Randoms.getRandomCapitalLetters(12)));
        }
        dialog.getAdapter().notifyItemRangeInserted(0, dialog.getAdapter().size());
        dialog.show(isExpand);
    }
}
