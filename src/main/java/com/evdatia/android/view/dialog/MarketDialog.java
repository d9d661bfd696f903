/*
 * Dialog that shows a list of MarketBean entries in a vertical RecyclerView through a
 * MarketAppAdapter. The list comes in through the constructor but reaches the adapter only in
 * initData. That works only because initView has already created the adapter and attached it to
 * the RecyclerView. No click listeners are set here.
 */
package com.evdatia.android.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evdatia.android.R;
import com.evdatia.android.entity.MarketBean;
import com.evdatia.android.view.adapter.MarketAppAdapter;

import io.galvafen.library.ui.dialog.BaseDialog;

import java.util.List;

public class MarketDialog extends BaseDialog {
    private RecyclerView rvContent;
    private MarketAppAdapter marketAppAdapter;
    private List<MarketBean> marketBeans;
    public MarketDialog(Context context, List<MarketBean> marketBeans) {
        // Uses the customDialog style instead of the default dialog theme.
        super(context, R.style.customDialog);
        this.marketBeans=marketBeans;
    }

    @Override
    public void beforeInitView() {
        setContentView(R.layout.dialog_market);
    }

    @Override
    public void initView() {
        rvContent=(RecyclerView)findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        marketAppAdapter = new MarketAppAdapter(getContext());
        rvContent.setAdapter(marketAppAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        marketAppAdapter.addAll(marketBeans);
        // The whole list arrives at once, so load-more is hidden and marked finished before the
        // redraw, and no further pages are requested.
        marketAppAdapter.hideLoadMore();
        marketAppAdapter.onFinishLoadMore(true);
        marketAppAdapter.notifyDataSetChanged();
    }
}
