package com.evdatia.android.viewmodel.base;

import com.evdatia.android.R;

/**
 * 功能描述: 含有 header recyclerView footer EmptyView错误View，带SwipeRefreshLayout的模板 type(为ViewModel) (顶部距离 - 142dp) <br>
 */
public abstract class HFSRecycler142VModel extends HFSRecyclerViewModel {



    /**
     * Sets the loading view's top margin to the dp_142 dimen resource.
     */
    public HFSRecycler142VModel(){
        setLoadingMarginTop(R.dimen.dp_142);
    }

}
