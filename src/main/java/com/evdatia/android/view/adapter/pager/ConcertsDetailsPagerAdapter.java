/*
 * Defines the icon-and-label tabs for a concert's details pager. The concert is kept at
 * construction, and no fragments are added. onBindToView is empty, so this class gives tab views
 * no binding.
 */
package com.evdatia.android.view.adapter.pager;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemTabIconBinding;
import com.evdatia.android.model.Concert;
import com.evdatia.android.model.ItemIcon;

import io.galvafen.library.ui.adapter.BasePFTabAdapter;
import io.galvafen.library.ui.fragment.BaseFragment;

import java.util.List;

public class ConcertsDetailsPagerAdapter extends BasePFTabAdapter<BaseFragment, ItemIcon, ItemTabIconBinding> {

    private Concert concert;

    public ConcertsDetailsPagerAdapter(Context context, FragmentManager fm, Concert concert) {
        super(context, fm);
        this.concert = concert;
    }

    @Override
    public void onBindToView(ItemTabIconBinding itemTabBinding, ItemIcon data) {
    }

    @Override
    public void initLayoutIds(List<ItemIcon> layoutIds) {
        // Four tabs are declared here, in the order listed. Each ItemIcon pairs a drawable
        // resource id with its label.
        layoutIds.add(new ItemIcon(R.drawable.ic_img,"图片"));
        layoutIds.add(new ItemIcon(R.drawable.ic_video,"视频"));
        layoutIds.add(new ItemIcon(R.drawable.ic_concert,"应援"));
        layoutIds.add(new ItemIcon(R.drawable.ic_material,"福利"));
    }

    @Override
    public void initFragment(List<BaseFragment> fragments) {

    }
}
