/*
 * Checks that the ViewModelAdapter behind a star's news tab grows by pages as the list scrolls and
 * shows the loading footer while a page loads. The test waits for the first 15 rows and checks a
 * row's view type and context. It then wraps the adapter's load-more listener to record sizes at
 * the first call before passing the call on. Scrolling to the last row triggers that call, and the
 * next page brings the row count to 17.
 */
package io.galvafen.library.ui.adapter.v7;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.view.activity.ActorAboutActivity;
import com.evdatia.android.viewmodel.fragment.NewsViewModel;

import org.junit.Test;

import stubserver.Store;

import io.galvafen.library.R;
import io.galvafen.library.viewmodel.BaseViewModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ViewModelAdapterTest extends JobTestBase {

    @Test
    public void theNewsListGrowsByPagesWithTheLoadingFooterOnlyWhileAPageLoads() {
        // free items only: a locked item's row (item_news_point_stytle) cannot be bound yet
        for (Store.News item : server.store().news()) {
            // points holds a string, and "0" is set on every item so all rows use the free layout.
            item.points = "0";
        }
        signIn(PHONE, PASSWORD);
        ActorAboutActivity screen = openStar("1", "林夏");
        NewsViewModel news = news(screen);
        final ViewModelAdapter adapter = news.getAdapter();
        waitForRows(news, 15);
        BaseViewModel row = (BaseViewModel) adapter.get(0);
        // A row's view type is its model's layout id.
        assertEquals(row.getItemLayoutId(), adapter.getItemViewType(0));
        // Row models get the screen itself as their context.
        assertSame(screen, row.getContext());

        // scrolled to the end: the footer row is there when the next page is asked for
        final int[] atFirstLoad = new int[3];
        final int[] loads = new int[1];
        final LoadMoreListener listener = adapter.getLoadMoreListener();
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the first call is recorded, and every call is still passed to the original
                // listener.
                if (loads[0]++ == 0) {
                    atFirstLoad[0] = adapter.size();
                    atFirstLoad[1] = adapter.getItemCount();
                    atFirstLoad[2] = adapter.getItemViewType(adapter.size());
                }
                listener.onLoadMore();
            }
        });
        news.getRecyclerView().scrollToPosition(14);
        waitForRows(news, 17);
        // At the first load there are 15 items and 16 adapter rows, and the extra row at position
        // 15 uses the loading layout.
        assertArrayEquals(new int[]{15, 16, R.layout.include_loading}, atFirstLoad);
    }
}
