package io.galvafen.library.ui.adapter.v7;

import android.support.v4.app.Fragment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.model.Actor;
import com.evdatia.android.view.activity.ActorAboutActivity;
import com.evdatia.android.view.fragment.NewsFragment;
import com.evdatia.android.viewmodel.fragment.NewsViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.Store;

import io.galvafen.library.R;
import io.galvafen.library.viewmodel.BaseViewModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class ViewModelAdapterTest extends JobTestBase {

    @Test
    public void theNewsListGrowsByPagesWithTheLoadingFooterOnlyWhileAPageLoads() {
        // free items only: a locked item's row (item_news_point_stytle) cannot be bound yet
        for (Store.News item : server.store().news()) {
            item.points = "0";
        }
        signIn(PHONE, PASSWORD);
        FragmentActivity screen = launch(ActorAboutActivity.class,
                ActorAboutActivity.intentFor(RuntimeEnvironment.getApplication(), star("1")));
        NewsViewModel news = newsOf(screen);
        final ViewModelAdapter adapter = news.getAdapter();
        RecyclerView list = news.getRecyclerView();
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.size() == 15;
            }
        });
        assertEquals(15, adapter.getItemCount());
        BaseViewModel row = (BaseViewModel) adapter.get(0);
        assertEquals(row.getItemLayoutId(), adapter.getItemViewType(0));
        assertSame(screen, row.getContext());

        // scrolled to the end: the footer row is there when the next page is asked for
        final int[] atFirstLoad = new int[3];
        final int[] loads = new int[1];
        final LoadMoreListener listener = adapter.getLoadMoreListener();
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loads[0]++ == 0) {
                    atFirstLoad[0] = adapter.size();
                    atFirstLoad[1] = adapter.getItemCount();
                    atFirstLoad[2] = adapter.getItemViewType(adapter.size());
                }
                listener.onLoadMore();
            }
        });
        list.scrollToPosition(14);
        waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.size() == 17 && adapter.getItemCount() == 17;
            }
        });
        assertArrayEquals(new int[]{15, 16, R.layout.include_loading}, atFirstLoad);

        // no more pages: reaching the end again asks for nothing and shows no footer
        adapter.onFinishLoadMore(true);
        int before = loads[0];
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, loads[0]);
        assertEquals(17, adapter.getItemCount());
    }

    private static Actor star(String id) {
        Actor actor = new Actor();
        actor.setActorId(id);
        return actor;
    }

    private static NewsViewModel newsOf(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) {
                return (NewsViewModel) ((NewsFragment) fragment).getViewModel();
            }
        }
        throw new AssertionError("no news tab");
    }
}
