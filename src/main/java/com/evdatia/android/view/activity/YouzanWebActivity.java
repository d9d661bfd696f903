/*
 * Web shop screen. The view model is built from a URL under the data_key extra, and the header
 * shows a fixed title and a back icon. The back key first steps back through the page history.
 * intentFor adds no extra, so callers must add data_key themselves or the view model gets no URL.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityYouzanWebBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.viewmodel.YouzanWebViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

/**
 * 有赞商城
 */
public class YouzanWebActivity extends ViewModelActivity<ActivityYouzanWebBinding, YouzanWebViewModel> {
    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    //登录回调请求码
    public static final int REQUEST_LOGIN = 0x00000010;

    public static Intent intentFor(Context context) {
        return new Intent(context, YouzanWebActivity.class);
    }

    @Override
    public YouzanWebViewModel createViewModel() {
        // The data_key extra is read as given, with no default, unlike WebViewActivity.
        String url = getIntent().getStringExtra("data_key");
        return new YouzanWebViewModel(url);
    }

    @Override
    public void onViewAttached(YouzanWebViewModel viewModel) {
        initHeader();
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        // The header back icon uses FanyuUtil.back(this), not onBackPressed below.
        HeaderViewModel headerViewModel = new HeaderViewModel
                .Builder()
                .appendItemCenter(new HeaderItemViewModel().text("有赞商城").textColor(R.color.white).fontSize(R.dimen.font_17).padding(R.dimen.dp_13))
                .appendItemLeft(new HeaderItemViewModel().drawableRes(R.drawable.ic_commoe_back).action(FanyuUtil.back(this)).padding(R.dimen.dp_13))
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }

    /**
     * The browser is reached through the view model's view and its binding, and the cast needs
     * that binding to be an ActivityYouzanWebBinding. pageGoBack's boolean result decides whether
     * the base back handling runs.
     */
    @Override
    public void onBackPressed() {
        // 网页能后退时先后退，否则关闭页面
        if (!((ActivityYouzanWebBinding) getViewModel().getView().getBinding()).browser.pageGoBack()) {
            super.onBackPressed();
        }
    }
}
