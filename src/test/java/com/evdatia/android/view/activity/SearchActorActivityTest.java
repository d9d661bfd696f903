/*
 * Drives the actor search screen against the test server. It seeds extra actors, signs in, and
 * types keywords into the search field, submitting each with an Enter key event. It then checks
 * the list rows, the empty-state text and the intent started by tapping a row. Each assertion
 * waits on the list or the empty container instead of reading it at once, because results arrive
 * after the search is sent.
 */
package com.evdatia.android.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.model.Actor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchActorActivityTest extends JobTestBase {

    @Test
    public void keywordSearchPagesShowsNoResultsAndOpensAnActor() throws Exception {
        addStars("Nova ", 16); // "Nova" finds 17: a full page and two more
        signIn(PHONE, PASSWORD);
        SearchActorActivity search = launch(SearchActorActivity.class);
        RecyclerView list = search.getViewModel().getRecyclerView();

        search("Nova", search);
        waitForRows(list, 17);
        search("林", search);
        waitForRows(list, 1); // a new search starts from page 1
        assertEquals("林夏|", texts(list));

        search("没有这个人", search);
        waitForText(search.getViewModel().getEmptyContainer(), search.getString(R.string.empty_no_seach_data));

        search("林", search);
        waitForRows(list, 1);
        // Tapping the first visible row must start the next screen with the chosen Actor parcelled
        // under data_key.
        tapIn(list.getChildAt(0));
        assertEquals("林夏", ((Actor) nextStarted().getParcelableExtra("data_key")).getActorName());
    }

    private void search(String keyword, SearchActorActivity search) {
        EditText field = (EditText) search.findViewById(R.id.et_seach);
        field.setText(keyword);
        // Only an ACTION_DOWN Enter event is sent, so the screen has to start the search on the
        // key press alone.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
