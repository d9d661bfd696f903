package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.R;

/**
 * RecyclerView adapter over bindings. A row's view type is its layout id. While a load-more runs,
 * a footer row (R.layout.include_loading) follows the data rows; it counts in getItemCount but
 * not in size().
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<ViewHolder.BaseViewHolder<B>> {

    private final Context context;
    private LoadMoreListener loadMoreListener;
    /* true once the caller says no more data may be loaded */
    private boolean noMore;
    /* true from the start of a load-more until hideLoadMore; the footer shows meanwhile */
    private boolean loading;

    private final Runnable loadMore = new Runnable() {
        @Override
        public void run() {
            if (!canLoadMore()) {
                return;
            }
            loading = true;
            notifyItemInserted(size());
            loadMoreListener.onLoadMore();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!canLoadMore() || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findLastVisibleItemPosition() >= getItemCount() - 1) {
                // Adapter changes are not allowed inside a scroll or layout pass.
                recyclerView.post(loadMore);
            }
        }
    };

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Number of data items, without the footer.
     */
    public abstract int size();

    /**
     * Layout of the data item at index.
     */
    protected abstract int getItemLayoutId(int index);

    /**
     * Binds the data item at position into the holder.
     */
    public abstract void onBindViewBinding(ViewHolder.BaseViewHolder<B> holder, int position);

    /**
     * Sets a click listener on view that passes the holder's adapter position to listener.
     */
    @BindingAdapter(value = {"onItemClick", "adapter", "vh"}, requireAll = false)
    public static void setOnClick(View view, final OnItemClickListener listener, BaseAdapter adapter, final ViewHolder.BaseViewHolder vh) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, vh == null ? -1 : vh.getAdapterPosition());
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * @param noMore true when no further page may be loaded
     */
    public void onFinishLoadMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * Removes the footer and ends the running load-more.
     */
    public void hideLoadMore() {
        if (loading) {
            loading = false;
            notifyItemRemoved(size());
        }
    }

    private boolean canLoadMore() {
        return loadMoreListener != null && !noMore && !loading && size() > 0;
    }

    private boolean isFooter(int position) {
        return loading && position == size();
    }

    @Override
    public int getItemCount() {
        return loading ? size() + 1 : size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? R.layout.include_loading : getItemLayoutId(position);
    }

    @Override
    public ViewHolder.BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ViewHolder.BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder.BaseViewHolder<B> holder, int position) {
        if (!isFooter(position)) {
            onBindViewBinding(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
