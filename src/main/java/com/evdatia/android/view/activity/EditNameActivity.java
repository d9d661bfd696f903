/*
 * Lets the user edit a nickname. createViewModel seeds an EditNameViewModel with the "nickName"
 * intent extra. After the view attaches, initHeader builds a gradient header with a centered
 * title, a back item on the left and a text item on the right, then binds it to the layout's
 * includeHeader. The right item takes FanyuUtil.back(this) and the view model's save() as actions,
 * so saving goes through the view model.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityEditNameBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.viewmodel.EditNameViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;

/**
 * description:edit user's name
 * <p>
 * useMethod:intent for
 * <p>
 * method list:
 * <p>
 * createViewModel: return EditNameViewModel
 * onViewAttached: also call initHeader method
 * initHeader: init includeHeader
 */
public class EditNameActivity extends ViewModelActivity<ActivityEditNameBinding, EditNameViewModel> {

    /**
     * Adds no extras, so a caller that wants the current name shown must put a "nickName" string
     * extra on this intent itself.
     */
    public static Intent intentFor(Context context) {
        return new Intent(context, EditNameActivity.class);
    }

    @Override
    public EditNameViewModel createViewModel() {
        // getStringExtra yields null when that extra is missing, so the view model can start with
        // a null name.
        String name=getIntent().getStringExtra("nickName");
        return new EditNameViewModel(name);
    }

    @Override
    public void onViewAttached(EditNameViewModel viewModel) {
        // initHeader calls getViewModel(), so it runs here, after createViewModel has supplied the
        // view model.
        initHeader();
    }

    /**
     * init includeHeader
     */
    private void initHeader() {
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemCenter(
                        new HeaderItemViewModel()
                                .text("修改昵称")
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
                                .fontSize(R.dimen.font_15)
                                .textColor(R.color.white)
                                .action(getViewModel().save())
                                .padding(R.dimen.dp_13)
                )
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }


}
