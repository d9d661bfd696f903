/*
 * Shows one cheer event's details and retitles the header when loading finishes. The event id and
 * type come from intent extras and go to the view model, together with this activity as its
 * LoadCompleteListener. The first header has only a back icon. When the view model calls
 * LoadComplete with a text, the header is rebuilt with that text, cut to 13 characters, as a
 * centered title.
 */
package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityCheerDetailBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.viewmodel.CheerDetailViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;

import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class CheerDetailActivity extends ViewModelActivity<ActivityCheerDetailBinding, CheerDetailViewModel> implements CheerDetailViewModel.LoadCompleteListener {


    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());



    public static Intent intentFor(Context context) {
        return new Intent(context, CheerDetailActivity.class);
    }


    @Override
    public CheerDetailViewModel createViewModel() {
        // The extras "event_id" and "event_type" are read as strings, and a missing key gives
        // null.
        String id=getIntent().getStringExtra("event_id");
        String eventType=getIntent().getStringExtra("event_type");
        return new CheerDetailViewModel(id,eventType,this);

    }

    @Override
    public void onViewAttached(CheerDetailViewModel viewModel) {
        initHeader();
    }

    /**
     * The initial header shows only the back icon, with no title until LoadComplete supplies one.
     */
    private void initHeader() {
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemLeft(
                        new HeaderItemViewModel()
                                .drawableRes(R.drawable.ic_commoe_back)
                                .action(FanyuUtil.back(CheerDetailActivity.this))
                                .padding(R.dimen.dp_13)
                )
                .background(R.drawable.shape_gradient)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }

    @Override
    public void LoadComplete(String text) {
        String name;
        // Titles over 13 characters keep the first 13 plus "...". A 20-character title becomes 16
        // characters, while one of exactly 13 stays whole.
        if(text.length()>13){
             name = text.substring(0, 13) + "...";
        }else{
             name=text;
        }
        // The replacement header keeps the back item and gradient background set in initHeader.
        getBinding().includeHeader.setData(null);
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemLeft(
                        new HeaderItemViewModel()
                                .drawableRes(R.drawable.ic_commoe_back)
                                .action(FanyuUtil.back(CheerDetailActivity.this))
                                .padding(R.dimen.dp_13)
                )
                .appendItemCenter(
                        new HeaderItemViewModel()
                                .text(name)
                                .textColor(R.color.white)
                                .fontSize(R.dimen.font_17)
                                .padding(R.dimen.dp_13)
                )
                .background(R.drawable.shape_gradient)
                .build();
        // Rebinding after setData(null) puts the new model into the same included header.
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);
    }
}
