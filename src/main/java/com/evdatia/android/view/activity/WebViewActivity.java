/*
 * Generic web page screen. intentFor puts a title and a URL into the intent, and createViewModel
 * reads them back, fills in defaults for empty values and builds a MainWebViewModel for the URL.
 * onViewAttached shows the title in a single-line header next to a back button. The title field
 * carries the value from createViewModel to onViewAttached, so createViewModel must run first.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityWebViewBinding;
import com.evdatia.android.viewmodel.MainWebViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.Strings;

public class WebViewActivity extends ViewModelActivity<ActivityWebViewBinding, MainWebViewModel> {
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";
    private String title;

    public static Intent intentFor(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    public MainWebViewModel createViewModel() {
        title = getIntent().getStringExtra(KEY_TITLE);
        String url = getIntent().getStringExtra(KEY_URL);
        // Empty values fall back to fixed defaults. For example, an empty title shows "web
        // viewer", and an empty url opens the built-in default address.
        if (Strings.isEmpty(title)) {
            title = "web viewer";
        }
        if (Strings.isEmpty(url)) {
            //默认地址
            url = "https://www.studio.example";
        }
        // Only the URL goes to the view model; the title is kept for the header alone.
        return new MainWebViewModel(url);
    }

    @Override
    public void onViewAttached(MainWebViewModel viewModel) {
        // The centre item uses its own item_web_view_title layout, and single-line is set on both
        // the item and the header so a long page title stays on one line.
        HeaderViewModel headerViewModel = new HeaderViewModel
                .Builder()
                .appendItemLeft(new HeaderItemViewModel
                        .BackItemViewModel(this)
                        .padding(R.dimen.dp_13))
                .appendItemCenter(new HeaderItemViewModel(R.layout.item_web_view_title)
                        .text(title)
                        .fontSize(R.dimen.font_18)
                        .textColor(R.color.white)
                        .setSingleLine(true))
                .singleLine(true)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }

}
