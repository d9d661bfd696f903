/*
 * Supplies the About screen's layout and a fixed version label to its data binding; attaching the
 * view does nothing.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityAboutBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;

public class AboutViewModel extends BaseViewModel<ActivityInterface<ActivityAboutBinding>> {

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Returns a hard-coded label rather than reading the installed package version.
     */
    public String getVersion() {
        return "版本1.20";
    }
}
