/*
 * Supplies four tabbed pages about one actor: news, concert, event and peripheral fragments, each
 * created for the actor passed to the constructor. Tab headers are plain TabText labels.
 * onBindToView adds no binding of its own.
 */
package com.evdatia.android.view.adapter.pager;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.evdatia.android.databinding.ItemTabBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.TabText;
import com.evdatia.android.view.fragment.ConcertFragment;
import com.evdatia.android.view.fragment.EventFragment;
import com.evdatia.android.view.fragment.NewsFragment;
import com.evdatia.android.view.fragment.PeripheralFragment;

import io.galvafen.library.ui.adapter.BasePFTabAdapter;
import io.galvafen.library.ui.fragment.BaseFragment;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.List;

public class ActorAboutPagerAdapter extends BasePFTabAdapter<BaseFragment, TabText, ItemTabBinding> {
    private Logger logger = LoggerFactory.getLogger(ActorAboutPagerAdapter.class);
    private Actor actor;

    public ActorAboutPagerAdapter(Context context, FragmentManager fm, Actor actor) {
        super(context, fm);
        this.actor = actor;
    }

    @Override
    public void onBindToView(ItemTabBinding itemTabBinding, TabText tabText) {


    }

    @Override
    public void initFragment(List<BaseFragment> fragments) {
        // Fragments and tab labels are both added in the same order, four of each, so position i
        // in one list matches position i in the other.
        fragments.add(NewsFragment.newInstance(actor));
        fragments.add(ConcertFragment.newInstance(actor));
        fragments.add(EventFragment.newInstance(actor));
        fragments.add(PeripheralFragment.newInstance(actor));
    }

    @Override
    public void initLayoutIds(List<TabText> layoutIds) {
        // Changing the number of labels here without adding or removing a fragment above breaks
        // that one-to-one match between tabs and pages.
        layoutIds.add(new TabText("资讯"));
        layoutIds.add(new TabText("演唱会"));
        layoutIds.add(new TabText("活动"));
        layoutIds.add(new TabText("周边"));
    }
}
