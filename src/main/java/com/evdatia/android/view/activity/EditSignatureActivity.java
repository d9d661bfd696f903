/*
 * Lets the user set a signature, in the same way as the nickname editor. createViewModel seeds an
 * EditSignatureViewModel with the "signature" intent extra. Once the view attaches, initHeader
 * builds a gradient header with a centered title, a back item on the left and a text item on the
 * right, then binds it to the layout's includeHeader. The right item takes FanyuUtil.back(this)
 * and the view model's save() as actions.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityEditSignatureBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.viewmodel.EditSignatureViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;

/**
 * description:use to set signature
 * <p>
 * useMethod:intent for and also a string signature must be passed in
 * <p>
 * <p>
 * method list:
 * <p>
 * createViewModel: EditSignatureViewModel
 * onViewAttached: also call initHeader method
 * initHeader: init includeHeader
 */
public class EditSignatureActivity extends ViewModelActivity<ActivityEditSignatureBinding, EditSignatureViewModel> {

    /**
     * Returns an intent with no extras, so the caller must add the "signature" string extra that
     * createViewModel reads.
     */
    public static Intent intentFor(Context context) {
        return new Intent(context, EditSignatureActivity.class);
    }

    @Override
    public EditSignatureViewModel createViewModel() {
        // Null when the caller left the extra off, and the view model then receives null.
        String signature=getIntent().getStringExtra("signature");
        return new EditSignatureViewModel(signature);
    }

    @Override
    public void onViewAttached(EditSignatureViewModel viewModel) {
      // Runs after the view model exists, which initHeader relies on when it calls getViewModel().
      initHeader();
    }

    /**
     * init includeHeader
     */
    private void initHeader(){
        HeaderViewModel headerViewModel=new HeaderViewModel.Builder()
                .appendItemCenter(
                        new HeaderItemViewModel()
                                .text("设置签名")
                                .fontSize(R.dimen.font_17)
                                .textColor(R.color.white)
                                .padding(R.dimen.dp_13)
                )
                .appendItemLeft(
                        new HeaderItemViewModel.BackItemViewModel(this)
                                .padding(R.dimen.dp_13)
                )
                .appendItemRight(
                        new HeaderItemViewModel()
                                .action(FanyuUtil.back(this))
                                .text("保存")
                                .fontSize(R.dimen.font_13)
                                .textColor(R.color.white)
                                .action(getViewModel().save())
                                .padding(R.dimen.dp_13)
                )
                .background(R.drawable.shape_gradient)
                .build();
        // Attaches the finished header model to the included header view of this layout.
        ViewModelHelper.bind(getBinding().includeHeader,headerViewModel);
    }

}
