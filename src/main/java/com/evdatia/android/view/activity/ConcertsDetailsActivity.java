package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityConcertsDetailsBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.util.LruCacheUtils;
import com.evdatia.android.viewmodel.activity.ConcertsDetailsViewModel;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;
import com.evdatia.android.viewmodel.base.HeaderViewModel;
import com.evdatia.android.widget.FabBehavior;

import io.galvafen.library.core.event.extend.OnPageChangeAdapter;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.library.viewmodel.ViewModelHelper;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

/**
 * description:concert details
 * useMethod: use intentFor
 * <p>
 * method list:
 * <p>
 * createViewModel: return a ConcertsDetailsViewModel
 * onViewAttached: also call init method
 * back: finish
 * init: another some inits
 * checkDate: check the concerts date is past or not
 * initHeader: initial include header
 * setPageListener: set viewPager Listener
 * disableFabBehavior: hide fab and remove its behavior
 * enableFabBehavior: enable fab behavior
 */
public class ConcertsDetailsActivity extends ViewModelActivity<ActivityConcertsDetailsBinding, ConcertsDetailsViewModel> {

    /**
     * Read from the "data_key" extra in createViewModel. checkDate dereferences it, so the intent
     * must carry a Concert.
     */
    private Concert concert;
    /**
     * Read from the "actor_name" extra, which intentFor does not add. Callers must put it
     * themselves, or the header title text is null.
     */
    private String actorName;

    private FabBehavior fabBehavior;

    public static Intent intentFor(Context context, Concert concert) {
        Intent intent = new Intent(context, ConcertsDetailsActivity.class);
        intent.putExtra("data_key", concert);
        return intent;
    }

    @Override
    public ConcertsDetailsViewModel createViewModel() {
        // The key must match the one written in intentFor.
        concert = getIntent().getParcelableExtra("data_key");
        actorName=getIntent().getStringExtra("actor_name");
        return new ConcertsDetailsViewModel(concert);
    }

    @Override
    public void onViewAttached(ConcertsDetailsViewModel viewModel) {
        init();
    }

    /**
     * back click
     *
     * @return
     */
    private Action1<View> back() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        };
    }

    /**
     * Order matters: fabBehavior must exist before checkDate and disableFabBehavior use it. The
     * FAB starts hidden and detached whatever the date is.
     */
    private void init() {
        //create fabBehavior
        fabBehavior = new FabBehavior(true);
        //default add button is invisible
        getBinding().fabAdd.setVisibility(View.GONE);
        //check the date
        checkDate();
        //close fab behavior
        disableFabBehavior();
        //show toolbar
        initHeader();
    }

    /**
     * check the performance date
     */
    private void checkDate() {
        //get the concert date
        Date performanceDate = io.galvafen.utils.util.date.Date.parseFor(concert.getStartedAt());
        //get current date
        Date currentDate = Calendar.getInstance().getTime();
        //only an upcoming concert gets the viewPager listener
        if (currentDate.before(performanceDate)) {
            //create viewPager Listener
            setPageListener();
        }
    }


    /**
     * init includeHeader
     */
    private void initHeader() {
        // The centre shows the actor name and the left back item finishes this activity.
        HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
                .appendItemCenter(
                        new HeaderItemViewModel()
                                .text(actorName)
                                .fontSize(R.dimen.font_18)
                                .textColor(R.color.white)
                )
                .appendItemLeft(
                        new HeaderItemViewModel.BackItemViewModel(this)
                                .padding(R.dimen.dp_13)
                                .action(back())
                )
                .background(R.drawable.shape_gradient)
                .setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                .build();
        ViewModelHelper.bind(getBinding().includeHeader, headerViewModel);

    }

    /**
     * create viewPager Listener
     */
    private void setPageListener() {
        // Only added for upcoming concerts. For past concerts no listener exists, so the FAB stays
        // hidden on every page.
        getBinding().vpConcerts.addOnPageChangeListener(new OnPageChangeAdapter() {

            @Override
            public void onPageSelected(int position) {
                // Page index 2 (the third page) is the only one that shows the FAB. Selecting any
                // other page hides it and detaches the behavior again.
                if (position == 2) {
                    enableFabBehavior();
                    return;
                }
                disableFabBehavior();
            }
        });
    }

    /**
     * disable fab behavior
     */
    private void disableFabBehavior() {
        // Detaching the behavior and requesting layout makes CoordinatorLayout stop applying it
        // while the FAB is hidden.
        fabBehavior.hide(getBinding().fabAdd);
        ((CoordinatorLayout.LayoutParams) getBinding().fabAdd.getLayoutParams()).setBehavior(null);
        getBinding().fabAdd.requestLayout();
    }

    /**
     * enable fab behavior
     */
    private void enableFabBehavior() {
        fabBehavior.show(getBinding().fabAdd);
        // This cast requires fabAdd's parent to be a CoordinatorLayout; otherwise it throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) getBinding().fabAdd.getLayoutParams();
        lp.setBehavior(fabBehavior);
        getBinding().fabAdd.requestLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton cache, which HomeCardActivity also clears on destroy.
        LruCacheUtils.getInstance().clearCache();
    }

}
