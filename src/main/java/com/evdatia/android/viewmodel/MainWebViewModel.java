/*
 * Hosts a web page in an activity by binding a WebViewModel, built from the constructor's url, to
 * the included web view layout when the view attaches.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityWebViewBinding;
import com.evdatia.android.viewmodel.base.WebViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class MainWebViewModel extends BaseViewModel<ActivityInterface<ActivityWebViewBinding>> {
    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    /**
     * Passed unchanged to the WebViewModel created in onViewAttached.
     */
    private String url;

    public MainWebViewModel(String url) {
        this.url = url;
    }

    @Override
    public void onViewAttached(View view) {
        ViewModelHelper.bind(getView().getBinding().includeWebView, new WebViewModel(url));
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.activity_web_view;
    }
}
