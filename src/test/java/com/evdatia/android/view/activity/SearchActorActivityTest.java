package com.evdatia.android.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class SearchActorActivityTest extends JobTestBase {

    @Test
    public void keywordSearchPagesShowsNoResultsAndOpensAnActor() throws Exception {
        HomeCardActivityTest.addStars("Nova ", 16); // "Nova" finds 17: a full page and two more
        signIn(PHONE, PASSWORD);
        final SearchActorActivity search = launch(SearchActorActivity.class);
        final RecyclerView list = search.getViewModel().getRecyclerView();

        search("Nova", search);
        waitFor("both pages of Nova", rows(list, 17));
        search("林", search);
        waitFor("a new search from page 1", rows(list, 1));
        assertEquals("林夏|", texts(list));

        search("没有这个人", search);
        waitFor("the empty state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(search.getViewModel().getEmptyContainer())
                        .contains(search.getString(R.string.empty_no_seach_data));
            }
        });

        search("林", search);
        waitFor("林夏 again", rows(list, 1));
        HomeCardActivityTest.clickIn(list.getChildAt(0));
        assertEquals("林夏", ((com.evdatia.android.model.Actor) nextStarted().getParcelableExtra("data_key")).getActorName());
    }

    private void search(String keyword, SearchActorActivity search) {
        EditText field = (EditText) search.findViewById(R.id.et_seach);
        field.setText(keyword);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
            }
        };
    }
}
